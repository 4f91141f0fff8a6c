/*
 * Shows a bottom dialog that collects a name and an ID card number for identity authentication.
 * Two text watchers copy the inputs into name and idCard and enable the commit view only while
 * both are non-empty. The agree image toggles its selected state, which serves as the privacy
 * consent flag. Commit checks that flag, then sends both values through UserNet.auth behind a
 * progress dialog. On success it dismisses the dialog and fires the callback given to showAuth; on
 * failure it keeps the dialog open and toasts the server message.
 */
package com.evnevan.restart.app.business.page.user

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.evnevan.restart.app.R
import com.evnevan.restart.app.business.bean.UserBean
import com.evnevan.restart.app.business.helper.ViewHelper
import com.evnevan.restart.app.business.iml.ResultCallBack
import com.evnevan.restart.app.business.net.UserNet
import com.evnevan.restart.app.business.utils.StringUtils
import com.evnevan.restart.app.business.utils.Utils
import com.evnevan.restart.app.frame.core.BasePage
import com.evnevan.restart.app.frame.network.iml.DataListener
import com.evnevan.restart.app.frame.pagestack.MOnclickListener
import com.evnevan.restart.app.widget.MyCustomDialog
import java.util.HashMap

/**
 * The dialog's close, agree and commit views all use this object as their click listener, and each
 * tap is routed through doClick.
 */
class DialogAuth(private val page: BasePage<*>) : MOnclickListener() {
    private var mDialog: MyCustomDialog?=null

    private var callback: ResultCallBack?=null

    /**
     * Call this before any click reaches doClick, because it creates mDialog and looks up ivAgree.
     * Each call builds a new dialog and replaces the stored callback.
     */
    fun showAuth(callback:ResultCallBack?){
        this.callback = callback
        // Tapping outside and the back key cannot cancel this dialog. Only the close view or a
        // successful commit dismisses it.
        mDialog = MyCustomDialog.Builder(page.getContext())
                .setCancelTouchEnable(false)
                .setCancelableBack(false)
                .setLightLev(0.6f)
                .setMatchWidth(true)
                .setGravity(Gravity.BOTTOM)
                .setView(R.layout.dialog_auth)
                .addViewClickListener(R.id.iv_close, this)
                .addViewClickListener(R.id.iv_agree, this)
                .addViewClickListener(R.id.tv_commit, this)
                .build()

        ivAgree = mDialog!!.view.findViewById<ImageView>(R.id.iv_agree)
        val tvLicense = mDialog!!.view.findViewById<TextView>(R.id.tv_license)
        val tvCommit = mDialog!!.view.findViewById<TextView>(R.id.tv_commit)
        ViewHelper.initLicenseView(page.requireActivity(), tvLicense)

        mDialog!!.view.findViewById<TextView>(R.id.et_name).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                name = s.toString()
                checkCommit(tvCommit)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        mDialog!!.view.findViewById<TextView>(R.id.et_idcrad).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                idCard = s.toString()
                checkCommit(tvCommit)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        // The soft keyboard is hidden however the dialog is dismissed, so it does not stay over
        // the page.
        mDialog!!.setOnDismissListener {
            Utils.hideKeyboard(page.requireActivity())
        }
        mDialog?.show()
    }

    private var ivAgree:ImageView?=null

    private var name = ""
    private var idCard = ""

    /**
     * This runs after every edit to either field. Both must be non-empty: a filled name with an
     * empty ID keeps the view disabled and coloured c_9988652B.
     */
    private fun checkCommit(tvCommit: TextView) {
        tvCommit?.setEnabled(!TextUtils.isEmpty(name) && !TextUtils.isEmpty(idCard))
        tvCommit?.setTextColor(page.resources.getColor(if (tvCommit!!.isEnabled) R.color.c_FF88652B else R.color.c_9988652B))
    }

    override fun doClick(v: View) {
        when (v.id) {
            R.id.iv_close -> {
                mDialog?.let {
                    it.dismiss()
                }
            }
            R.id.iv_agree -> {
                //是否选择同意隐私协议
                ivAgree?.let {
                    ivAgree!!.setSelected(!ivAgree!!.isSelected)
                }
            }
            R.id.tv_commit -> {
                commit()
            }
        }
    }

    private fun commit() {
        //验证数据合理性
        if (!ivAgree!!.isSelected) {
            StringUtils.showToast("请先选择同意隐私协议")
            return
        }

        mDialog?.let {
            var map = HashMap<String, String>()
            map["username"] = name
            map["id_card"] = idCard

            // The progress dialog is hidden on both the success and the failure path.
            page.showProgressDialog()
            UserNet.auth(map, object : DataListener<UserBean> {
                override fun onSuccess(data: UserBean) {
                    page.hideProgressDialog()
                    mDialog?.let {
                        mDialog!!.dismiss()
                    }
                    callback?.let {
                        callback!!.callback()
                    }
                }

                // The auth dialog stays open here, so the user can correct the input and commit
                // again.
                override fun onFail(code: String, msg: String) {
                    page.hideProgressDialog()
                    StringUtils.showToast(msg)
                }

            }
            )
        }
    }
}
