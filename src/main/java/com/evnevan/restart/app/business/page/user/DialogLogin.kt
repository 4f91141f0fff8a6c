/*
 * Shows a bottom login sheet where the user types a phone number, asks for an SMS code and logs
 * in, optionally with an invite code. showLogin builds the dialog and caches its views, and
 * doClick sends each tap to its handler. A code request first passes PayHelper.checkSmsNoLogin,
 * whose JSON reply supplies a parameter map for getCode; getCode sends it and starts a 60-second
 * countdown. A login tap runs the checks in login(), with an activity lookup when an invite code
 * is entered, and then startLogin. A successful login cancels the timer, closes the sheet and runs
 * the stored callback.
 */
package com.evnevan.restart.app.business.page.user

import android.os.CountDownTimer
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText

import com.evnevan.restart.app.R
import com.evnevan.restart.app.business.bean.ActivityBean
import com.evnevan.restart.app.business.bean.JYResponseBean
import com.evnevan.restart.app.business.bean.UserBean
import com.evnevan.restart.app.business.helper.PayHelper
import com.evnevan.restart.app.business.helper.RouterHelper
import com.evnevan.restart.app.business.helper.ViewHelper
import com.evnevan.restart.app.business.iml.ResultCallBack
import com.evnevan.restart.app.business.net.UserNet
import com.evnevan.restart.app.business.utils.CommonUtils
import com.evnevan.restart.app.business.utils.StringUtils
import com.evnevan.restart.app.frame.network.iml.DataListener
import com.evnevan.restart.app.frame.pagestack.CommonBaseActivity
import com.evnevan.restart.app.frame.pagestack.MOnclickListener
import com.evnevan.restart.app.widget.MyCustomDialog
import com.google.gson.Gson

/**
 * Each showLogin call builds a new dialog and overwrites the cached views and callback, so one
 * instance drives one visible dialog at a time.
 */
class DialogLogin(private val activity: CommonBaseActivity) : MOnclickListener() {

    /**
     * Set only by showLoginInvite, before showLogin reads it to reveal the invite field.
     */
    private var isInvite = false
    private var mDialog: MyCustomDialog? = null
    private var ivAgree: ImageView? = null
    private var etPhone: AppCompatEditText? = null
    private var tvCode: TextView? = null
    private var etInvite: AppCompatEditText? = null
    /**
     * Holds the running countdown so destroyTimer can cancel it; null when no countdown is active.
     */
    private var timer: CountDownTimer? = null
    /**
     * Stored by showLogin and invoked only from startLogin's success branch.
     */
    private var callback: ResultCallBack? = null

    fun showLoginInvite(callback: ResultCallBack?) {
        isInvite = true
        showLogin(callback)
    }

    fun showLogin(callback: ResultCallBack?) {
        this.callback = callback
        // With outside-touch and back cancelling turned off, the dismiss calls in doClick and
        // startLogin are this class's ways to close the sheet.
        mDialog = MyCustomDialog.Builder(activity)
            .setCancelTouchEnable(false)
            .setCancelableBack(false)
            .setLightLev(0.6f)
            .setMatchWidth(true)
            .setGravity(Gravity.BOTTOM)
            .setView(R.layout.dialog_login)
            .addViewClickListener(R.id.iv_close, this)
            .addViewClickListener(R.id.iv_agree, this)
            .addViewClickListener(R.id.tv_login, this)
            .addViewClickListener(R.id.tv_code, this)
            .build()
        etInvite = mDialog!!.view.findViewById(R.id.et_invite)
        // Without the invite flag, the field keeps the visibility set in the layout.
        if (isInvite && etInvite != null) {
            etInvite!!.visibility = View.VISIBLE
        }
        ivAgree = mDialog!!.view.findViewById(R.id.iv_agree)
        etPhone = mDialog!!.view.findViewById(R.id.et_phone)
        tvCode = mDialog!!.view.findViewById(R.id.tv_code)
        val tvLicense = mDialog!!.view.findViewById<TextView>(R.id.tv_license)
        ViewHelper.initLicenseView(activity, tvLicense)
        mDialog?.show()
    }

    /**
     * Last phone number read, written by getCode and by login.
     */
    private var phone: String = ""
    override fun doClick(v: View) {
        when (v.id) {
            R.id.iv_close -> {
                destroyTimer()
                mDialog?.dismiss()
            }
            R.id.iv_agree -> {
                if (ivAgree != null) {
                    ivAgree!!.isSelected = !ivAgree!!.isSelected
                }
            }
            R.id.tv_code -> {
                // The failure lambda is empty, so a failed check shows nothing; on success the
                // reply's param map is extended and sent by getCode.
                PayHelper.checkSmsNoLogin(activity, { success: Boolean, data: String ->
                    if (success) {
                        val payBean: JYResponseBean? = Gson().fromJson(data, JYResponseBean::class.java)
                        payBean?.let {
                            getCode(it.param)
                        }
                    }
                }, {

                })
            }
            R.id.tv_login -> {
                login()
            }
        }
    }

    /**
     * Mutates the map it receives by adding mobile and mtype, and starts the countdown only once
     * UserNet.getCode reports back.
     */
    private fun getCode(map: HashMap<String, Any>) {
        if (CommonUtils.checkPhoneNum(etPhone?.text.toString())) {
            phone = etPhone?.text.toString()
            map["mobile"] = phone
            map["mtype"] = "login"
            UserNet.getCode(map, object : ResultCallBack {
                override fun callback() {
                    showDown()
                }
            })
        } else {
            // An invalid number sends no request and starts no countdown.
            StringUtils.showToast("手机号码格式不对")
        }
    }

    /**
     * Disables tv_code until onFinish so repeated taps can't request more codes; each call
     * replaces the timer field with a new timer.
     */
    private fun showDown() {
        tvCode?.isEnabled = false
        timer = object : CountDownTimer(60 * 1000, 1000) {
            override fun onTick(millis: Long) {
                // Integer division truncates, e.g. 59400 ms left shows "59秒".
                val sec = millis / 1000
                tvCode?.text = "${sec}秒"
            }

            override fun onFinish() {
                tvCode?.isEnabled = true
                tvCode?.text = "获取验证码"
            }

        }.start()
    }

    /**
     * Checks run in order: empty phone, the charMode shortcut, agreement tick, empty SMS code; the
     * first failure shows a toast and stops.
     */
    private fun login() {
        phone = etPhone?.text.toString()
        val etCode = mDialog!!.view.findViewById<AppCompatEditText>(R.id.et_code)
        if (TextUtils.isEmpty(phone)) {
            StringUtils.showToast("请输入手机号")
            return
        }
        // When both fields equal charMode the change-mode page opens instead of logging in, and
        // this happens before the agreement check, so no tick is needed.
        if (phone == charMode && etCode.text.toString() == charMode) {
            checkChangeMode()
            return
        }

        if (!ivAgree!!.isSelected) {
            StringUtils.showToast("请先选择同意隐私协议")
            return
        }

        if (mDialog == null) {
            return
        }
        val inviteCode = etInvite!!.text.toString()
        if (TextUtils.isEmpty(etCode.text.toString())) {
            StringUtils.showToast("请输入手机验证码")
            return
        }
        // Only a non-empty invite code triggers the activity lookup; otherwise login goes straight
        // out with empty invite and event IDs.
        if (!TextUtils.isEmpty(inviteCode)) {
            // 查找 category 为 1 的活动，登录时一并提交其 ID
            activity.showProgressDialog()
            UserNet.getEvent("1", object : DataListener<List<ActivityBean>> {
                override fun onSuccess(data: List<ActivityBean>) {
                    // The first category-1 entry supplies the event ID; if none matches, or the
                    // list is empty, login still proceeds with an empty event ID.
                    if (data.isNotEmpty()) {
                        for (activityBean in data) {
                            if (activityBean.category == 1) {
                                startLogin(phone, etCode.text.toString(), inviteCode, activityBean.id)
                                return
                            }
                        }
                    }
                    startLogin(phone, etCode.text.toString(), inviteCode, "")
                }

                // A failed lookup hides the progress dialog and skips the login attempt entirely.
                override fun onFail(code: String, msg: String) {
                    activity.hideProgressDialog()
                    StringUtils.showToast(msg)
                }
            })
        } else {
            startLogin(phone, etCode.text.toString(), "", "")
        }
    }

    /**
     * event_id is sent only together with invite_user_id, so eventID is ignored when inviteID is
     * empty.
     */
    private fun startLogin(
        phone: String,
        msgCode: String,
        inviteID: String,
        eventID: String
    ) {
        val param = HashMap<String, String>()
        param["mobile"] = phone
        param["sms_code"] = msgCode
        if (!TextUtils.isEmpty(inviteID)) {
            param["invite_user_id"] = inviteID
            param["event_id"] = eventID
        }
        activity.showProgressDialog()
        UserNet.login(param, object : DataListener<UserBean> {
            // The sheet closes and the callback fires only here; a failure leaves the sheet open
            // for another try.
            override fun onSuccess(data: UserBean) {
                activity.hideProgressDialog()
                destroyTimer()
                mDialog?.dismiss()
                callback?.callback()
            }

            override fun onFail(code: String, msg: String) {
                activity.hideProgressDialog()
                StringUtils.showToast(msg)
            }
        })
    }

    /**
     * Safe to call repeatedly: after the first cancel the field is null and later calls do
     * nothing.
     */
    private fun destroyTimer() {
        if (timer != null) {
            timer!!.cancel()
            timer = null
        }
    }

    /**
     * Value both the phone and code fields must hold to reach the change-mode page from login().
     */
    private val charMode = "000000"
    private fun checkChangeMode() {
        RouterHelper.goChangeModePage(activity)
    }
}
