/*
 * Lets the user switch between the online and test environments. Tapping the online or debug view
 * opens a confirmation dialog. On confirmation, the user info is cleared, the choice is saved
 * under the "modeCache" preference key and the process exits. The close view only finishes the
 * hosting activity.
 */
package com.evnevan.restart.app.business.page.other.mode

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.evnevan.restart.app.R
import com.evnevan.restart.app.business.helper.DialogHelper
import com.evnevan.restart.app.business.helper.UserHelper
import com.evnevan.restart.app.business.iml.ResultCallBack
import com.evnevan.restart.app.frame.IPagePresenter
import com.evnevan.restart.app.frame.pagestack.CommonBasePage
import com.evnevan.restart.app.frame.pagestack.MTitleBar
import com.evnevan.restart.app.frame.tools.PreferencesUtils
import kotlin.system.exitProcess

class ChangeModePage : CommonBasePage<IPagePresenter<*>>() {

    override fun getLayoutId(): Int {
        return R.layout.dialog_change_mode
    }

    override fun newPresenter(): IPagePresenter<*>? {
        return null
    }

    override fun initTitleBar(titleBar: MTitleBar) {
        // The layout has its own close view, so the shared title bar is hidden.
        titleBar.visibility = View.GONE
    }

    override fun onCreated(bundle: Bundle?, isBack: Boolean) {
    }

    override fun doClick(view: View): Boolean {
        when (view.id) {
            R.id.iv_close -> {
                requireActivity().finish()
            }
            R.id.tv_online -> {
                changeMode(true)
            }
            R.id.tv_debug -> {
                changeMode(false)
            }
        }
        return false
    }

    /**
     * The prompt names the target environment and adds a second line warning that the app will be
     * killed. For example, online produces the online notice followed by that warning.
     */
    private fun changeMode(online: Boolean) {
        var title = if (online)
            "即将切换到线上环境"
        else
            "即将切换到测试环境"
        title += "\n切换后将杀死应用"
        DialogHelper.showSureDialog(requireActivity(), title, object : ResultCallBack {
            override fun callback() {
                //清空用户信息
                UserHelper.clearUserInfo()
                // The value is 1 for online and 0 for debug. It is written before exitProcess
                // because nothing on this page runs after the process ends.
                PreferencesUtils.putInt("modeCache", if (online) 1 else 0)//0debug,1online
                exitProcess(0)
            }
        })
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
