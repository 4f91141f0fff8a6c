/*
 * Settings page that shows the app version and sends the nickname, phone, auth and logout entries
 * to SettingPre. The avatar entry shows only a notice, and the back icon finishes the activity.
 * The title bar is hidden, so the layout supplies its own back control.
 */
package com.evnevan.restart.app.business.page.home.collection

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.evnevan.restart.app.R
import com.evnevan.restart.app.business.utils.PhoneInfoUtil
import com.evnevan.restart.app.business.utils.StringUtils
import com.evnevan.restart.app.frame.pagestack.CommonBasePage
import com.evnevan.restart.app.frame.pagestack.MTitleBar

class SettingPage : CommonBasePage<SettingPre>() {
    override fun newPresenter(): SettingPre = SettingPre(this)

    override fun initTitleBar(titleBar: MTitleBar) {
        titleBar.visibility = View.GONE
    }

    override fun getLayoutId(): Int = R.layout.page_setting

    override fun onCreated(savedInstanceState: Bundle?, isBack: Boolean) {
        if (!isBack) {
            // The version from PhoneInfoUtil is set once on first creation, prefixed with "v".
            findViewById<TextView>(R.id.tv_version)!!.text = ("当前版本：v"+ PhoneInfoUtil.getVersionName())
        }
    }

    override fun doClick(view: View): Boolean {
        // Each branch either delegates to SettingPre, shows a toast or closes the activity.
        // Unlisted ids do nothing, and false is returned in every case.
        when(view.id){
            R.id.tv_logout -> {
                getPresenter().logout()
            }
            R.id.iv_back -> {
                requireActivity().finish()
            }
            R.id.tv_edit_name -> {  //修改昵称
                getPresenter().updateName()
            }
            R.id.tv_header -> {  //修改头像
                // Changing the avatar only shows this notice; nothing is edited.
                StringUtils.showToast("待开放，敬请期待！")
            }
            R.id.tv_phone -> {  //修改手机号
                getPresenter().changePhone()
            }
            R.id.tv_auth -> {  //用户认证
                getPresenter().authUser()
            }
        }
        return false
    }

    override fun onPaused() {
    }

    override fun onResumed() {
    }

    override fun onResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }

    override fun onDestroyed() {
    }

}
