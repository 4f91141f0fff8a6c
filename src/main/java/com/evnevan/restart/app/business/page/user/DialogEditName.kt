/*
 * Shows a bottom dialog for editing the user's nickname. A text watcher copies the input into name
 * and enables the sure view only while it is non-empty. Sure sends the name as nick_name through
 * UserNet.updateName, while close and cancel just dismiss the dialog. Results go to the
 * DataListener given to showEditName. On success the dialog is dismissed first, then the returned
 * UserBean is passed on. On failure the code and message are passed on and the dialog stays open.
 */
package com.evnevan.restart.app.business.page.user

import android.app.Activity
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import com.evnevan.restart.app.R
import com.evnevan.restart.app.business.bean.UserBean
import com.evnevan.restart.app.business.net.UserNet
import com.evnevan.restart.app.business.utils.StringUtils
import com.evnevan.restart.app.frame.network.iml.DataListener
import com.evnevan.restart.app.frame.pagestack.MOnclickListener
import com.evnevan.restart.app.widget.MyCustomDialog
import java.util.HashMap

class DialogEditName(private val activity: Activity):MOnclickListener() {

    private var mDialog: MyCustomDialog? = null

    private var callback:DataListener<UserBean>? = null

    /**
     * Each call builds a new dialog and replaces the callback. A null callback means results are
     * not reported anywhere.
     */
    fun showEditName(callback:DataListener<UserBean>?) {

        this.callback = callback

        mDialog = MyCustomDialog.Builder(activity)
                .setCancelTouchEnable(false)
                .setCancelableBack(false)
                .setLightLev(0.6f)
                .setMatchWidth(true)
                .setGravity(Gravity.BOTTOM)
                .setView(R.layout.dialog_edit_name)
                .addViewClickListener(R.id.iv_close, this)
                .addViewClickListener(R.id.tv_sure, this)
                .addViewClickListener(R.id.tv_cancel, this)
                .build()
        val etName = mDialog!!.view.findViewById<AppCompatEditText>(R.id.et_name)
        val tvSure = mDialog!!.view.findViewById<TextView>(R.id.tv_sure)

        etName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                name = s.toString()
                tvSure.isEnabled = !TextUtils.isEmpty(name)
                // The sure view's colour follows its enabled state: c_FF88652B when enabled,
                // c_9988652B when disabled.
                tvSure.setTextColor(activity.resources.getColor(if (tvSure.isEnabled) R.color.c_FF88652B else R.color.c_9988652B))
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        mDialog?.show()
    }

    override fun doClick(v: View) {
        when(v.id){
            // Close and cancel dismiss the dialog without sending a request or calling the
            // callback.
            R.id.iv_close,R.id.tv_cancel->{
                mDialog?.let {
                    mDialog!!.dismiss()
                }
            }
            R.id.tv_sure->{
                updateName()
            }
        }
    }

    private var name = ""
    private fun updateName() {
        mDialog?.let {
            // This repeats the button's rule, so a tap that arrives with an empty name only shows
            // a toast.
            if(!TextUtils.isEmpty(name)){
                var map = HashMap<String,String>()
                map["nick_name"] = name
                UserNet.updateName(map,object:DataListener<UserBean> {
                    override fun onSuccess(data: UserBean) {
                        mDialog?.let {
                            mDialog!!.dismiss()
                        }
                        callback?.let {
                            callback!!.onSuccess(data)
                        }
                    }

                    // No toast is shown here. Reporting the failure is left to the caller's
                    // listener.
                    override fun onFail(code: String, msg: String) {
                        callback?.let {
                            callback!!.onFail(code,msg)
                        }
                    }

                }
                )
            }else{
                StringUtils.showToast("请输入昵称")
            }
        }
    }
}
