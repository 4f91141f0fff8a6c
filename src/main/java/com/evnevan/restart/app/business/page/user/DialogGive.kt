/*
 * Runs a two-stage transfer of a treasure item, driven from bottom dialogs. showGive builds the
 * first dialog and enables its confirm button only while both a recipient ID and a phone are
 * typed. clickSure looks the recipient up through GiveNet and shows either a recipient panel or an
 * error panel. Confirming that panel closes the first dialog and opens a second, where the user
 * enters their own phone and an SMS code; getCode requests the code and starts a 60-second
 * countdown. verifyCode submits the code, recipient ID and treasure ID, and on success routes to a
 * result page.
 */
package com.evnevan.restart.app.business.page.user

import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.evnevan.restart.app.R
import com.evnevan.restart.app.business.bean.GiveTreasureBean
import com.evnevan.restart.app.business.bean.UserBean
import com.evnevan.restart.app.business.helper.RouterHelper
import com.evnevan.restart.app.business.iml.ResultCallBack
import com.evnevan.restart.app.business.net.GiveNet
import com.evnevan.restart.app.business.net.UserNet
import com.evnevan.restart.app.business.utils.StringUtils
import com.evnevan.restart.app.frame.core.BasePage
import com.evnevan.restart.app.frame.network.iml.DataListener
import com.evnevan.restart.app.frame.pagestack.MOnclickListener
import com.evnevan.restart.app.widget.MyCustomDialog

/**
 * One instance is the click listener for both dialogs, so the typed values held in its fields
 * carry across the two stages.
 */
class DialogGive(private val page: BasePage<*>) : MOnclickListener() {

    private var mDialog: MyCustomDialog? = null
    private var msgDialog: MyCustomDialog? = null
    private var callback: DataListener<Any>? = null
    private var shardID: String = ""
    private var treasureID: String = ""
    /**
     * Recipient ID and phone typed in the first dialog; giveID is sent again as to_user_id when
     * the transfer is submitted.
     */
    private var giveID: String = ""
    private var givePhone: String = ""
    /**
     * Typed in the second dialog: myPhone is where getCode sends the SMS, and msgCode is converted
     * to Int on submit.
     */
    private var myPhone: String = ""
    private var msgCode: String = ""
    /**
     * Held so the countdown callbacks can update the code button after showSendMsgDialog has
     * returned.
     */
    private var tvCode: TextView? = null
    /**
     * Set by showDown; destroyTimer cancels it and sets it back to null.
     */
    private var timer: CountDownTimer? = null

    /**
     * Builds a new first-stage dialog on every call and replaces mDialog. Outside touches and the
     * back key do not close it, so only the clicks handled in doClick dismiss it.
     */
    private fun initDialog() {
        mDialog = MyCustomDialog.Builder(page.context)
            .setCancelTouchEnable(false)
            .setCancelableBack(false)
            .setLightLev(0.6f)
            .setMatchWidth(true)
            .setGravity(Gravity.BOTTOM)
            .setView(R.layout.dialog_give)
            .addViewClickListener(R.id.iv_close, this)
            .addViewClickListener(R.id.tv_sure, this)
            .addViewClickListener(R.id.tv_cancel, this)
            .addViewClickListener(R.id.tv_dis_1, this)
            .addViewClickListener(R.id.tv_dis_2, this)
            .addViewClickListener(R.id.tv_sure_2, this)
            .addViewClickListener(R.id.tv_cancel_2, this)
            .build()
    }

    /**
     * Stores the IDs that verifyCode later sends, rebuilds the dialog, then attaches the watchers
     * before showing it.
     */
    fun showGive(shardID: String, treasureID: String, callback: DataListener<Any>?) {
        this.callback = callback
        this.shardID = shardID
        this.treasureID = treasureID
        initDialog()
        val etId = mDialog!!.view.findViewById<TextView>(R.id.et_id)
        val etPhone = mDialog!!.view.findViewById<TextView>(R.id.et_phone)
        val tvSure = mDialog!!.view.findViewById<TextView>(R.id.tv_sure)
        mDialog!!.view.findViewById<TextView>(R.id.tv_cur_show).text = "作品HASH：${shardID}"
        // Each watcher copies its text into state and re-runs checkBtn, so the button follows both
        // inputs; clearing the phone disables it again.
        etId.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                giveID = s.toString()
                checkBtn(tvSure)
            }
        })
        etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                givePhone = s.toString()
                checkBtn(tvSure)
            }
        })
        mDialog?.show()
    }

    /**
     * Uses the same layout but hides ll_top and shows ll_no_times with tip as its message.
     * shardID, treasureID and the input watchers are left untouched.
     */
    fun showNotGiveDialog(tip: String) {
        initDialog()
        if (mDialog != null) {
            mDialog!!.view.findViewById<View>(R.id.ll_top).visibility = View.GONE
            mDialog!!.view.findViewById<View>(R.id.ll_no_times).visibility = View.VISIBLE
            mDialog!!.view.findViewById<TextView>(R.id.tv_err_tip).text = tip
            mDialog?.show()
        }
    }

    /**
     * TextUtils.isEmpty is true only for null or zero length, so an input of spaces still counts
     * as filled.
     */
    private fun checkBtn(tvSure: TextView) {
        tvSure.isEnabled = !TextUtils.isEmpty(giveID) && !TextUtils.isEmpty(givePhone)
    }

    /**
     * Ids from dialog_give act on mDialog, while tv_verify, tv_code and iv_close_msg come from
     * dialog_give_msg.
     */
    override fun doClick(v: View) {
        when (v.id) {
            R.id.tv_cancel_2, R.id.tv_dis_1, R.id.tv_dis_2 -> {
                mDialog?.dismiss()
            }

            // The first dialog is closed before the second one is built.
            R.id.tv_sure_2 -> {
                mDialog?.dismiss()
                showSendMsgDialog()
            }

            R.id.tv_sure -> {
                clickSure()
            }

            R.id.iv_close, R.id.tv_cancel -> {
                mDialog?.dismiss()
            }

            R.id.tv_verify -> {
                verifyCode()
            }

            R.id.tv_code -> {
                getCode()
            }

            R.id.iv_close_msg -> {
                destroyTimer()
                msgDialog?.dismiss()
            }
        }
    }

    /**
     * On success the first returned user must carry exactly the typed phone, e.g. typed 138
     * against returned 139 gives the not-found toast and leaves the form as it is. A request
     * failure switches to the error panel instead.
     */
    private fun clickSure() {
        page.showProgressDialog()
        val map = hashMapOf<String, String>()
        map["id"] = giveID
        map["mobile"] = givePhone
        GiveNet.checkGiveUserInfo(map, object : DataListener<List<UserBean>> {
            override fun onSuccess(data: List<UserBean>) {
                page.hideProgressDialog()
                if (data.isNotEmpty() && data[0].mobile == givePhone) {
                    // 可以授予
                    dealCheckGiveUser(true)
                } else {
                    StringUtils.showToast("未查询到该用户")
                }
            }

            override fun onFail(errCode: String, errMsg: String) {
                page.hideProgressDialog()
                dealCheckGiveUser(false)
            }

        })
    }

    /**
     * Hides the confirm and cancel buttons and reveals one of two panels. It relies on the mDialog
     * built by showGive, and the buttons stay hidden until a new showGive call.
     */
    private fun dealCheckGiveUser(isSuccess: Boolean) {
        mDialog!!.view.findViewById<View>(R.id.tv_sure).visibility = View.GONE
        mDialog!!.view.findViewById<View>(R.id.tv_cancel).visibility = View.GONE
        if (isSuccess) {
            mDialog!!.view.findViewById<View>(R.id.ll_show_user).visibility = View.VISIBLE
            mDialog!!.view.findViewById<TextView>(R.id.tv_give_id).text = "被授予人ID：${giveID}"
        } else
            mDialog!!.view.findViewById<View>(R.id.ll_error).visibility = View.VISIBLE
    }

    /**
     * Builds a new second dialog on each call. myPhone and msgCode are not reset here, so earlier
     * values stay until the new fields change.
     */
    private fun showSendMsgDialog() {
        msgDialog = MyCustomDialog.Builder(page.context)
            .setCancelTouchEnable(false)
            .setCancelableBack(false)
            .setLightLev(0.6f)
            .setMatchWidth(true)
            .setGravity(Gravity.BOTTOM)
            .setView(R.layout.dialog_give_msg)
            .addViewClickListener(R.id.iv_close_msg, this)
            .addViewClickListener(R.id.tv_verify, this)
            .addViewClickListener(R.id.tv_code, this)
            .build()
        val tvVerify = msgDialog!!.view.findViewById<TextView>(R.id.tv_verify)
        tvCode = msgDialog!!.view.findViewById<TextView>(R.id.tv_code)
        val etPhone = msgDialog!!.view.findViewById<TextView>(R.id.et_phone)
        // Both watchers recompute the same rule: verify is enabled only when the phone and the
        // code are both non-empty.
        etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                myPhone = s.toString()
                tvVerify.isEnabled = !TextUtils.isEmpty(myPhone) && !TextUtils.isEmpty(msgCode)
            }
        })
        val etCode = msgDialog!!.view.findViewById<TextView>(R.id.et_code)
        etCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                msgCode = s.toString()
                tvVerify.isEnabled = !TextUtils.isEmpty(myPhone) && !TextUtils.isEmpty(msgCode)
            }
        })
        msgDialog?.show()
    }

    /**
     * Requests an SMS of type transfer for myPhone; the countdown starts only when UserNet invokes
     * the callback.
     */
    private fun getCode() {
        UserNet.getCode(myPhone, "transfer", object : ResultCallBack {
            override fun callback() {
                showDown()
            }
        })
    }

    /**
     * Disables the code button and counts 60000 ms in 1000 ms steps. onTick shows whole seconds,
     * e.g. 59400 ms left shows 59 after integer division, and onFinish re-enables the button and
     * restores its label.
     */
    private fun showDown() {
        tvCode?.isEnabled = false
        timer = object : CountDownTimer(60 * 1000, 1000) {
            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long) {
                tvCode?.text = "${millisUntilFinished / 1000}秒"
            }

            override fun onFinish() {
                tvCode?.isEnabled = true
                tvCode?.text = "获取验证码"
            }

        }
        timer?.start()
    }

    /**
     * When no timer is set, this does nothing.
     */
    private fun destroyTimer() {
        timer?.let {
            it.cancel()
            timer = null
        }
    }

    /**
     * sms_code is converted with toInt(), so the code field must hold only digits.
     */
    private fun verifyCode() {
        page.showProgressDialog()
        val map = hashMapOf<String, Any>()
        map["sms_code"] = msgCode.toInt()
        map["to_user_id"] = giveID
        map["user_treasure_id"] = treasureID
        GiveNet.giveTreasure(map, object : DataListener<GiveTreasureBean> {
            // On success the timer is stopped, the dialog closes, and user_grant_shard_id is
            // passed to the result page. On failure the dialog stays open with the timer running
            // and the server message is shown.
            override fun onSuccess(data: GiveTreasureBean) {
                page.hideProgressDialog()
                destroyTimer()
                msgDialog?.dismiss()
                val hash = data.user_grant_shard_id
                RouterHelper.goGiveResultPage(hash, page.requireActivity())
            }

            override fun onFail(errCode: String, errMsg: String) {
                page.hideProgressDialog()
                StringUtils.showToast(errMsg)
            }

        })
    }
}
