/*
 * Presenter behind the settings page, with one method per user action. changePhone and authUser
 * read the current user from UserHelper and do nothing when it is null. Otherwise each either
 * opens a dialog or shows a toast that the step is already done. logout runs its steps only after
 * the user confirms a dialog. updateName opens the name editor and toasts only on failure.
 */
package com.evnevan.restart.app.business.page.home.collection

import com.evnevan.restart.app.business.bean.MsgEvent
import com.evnevan.restart.app.business.bean.UserBean
import com.evnevan.restart.app.business.helper.DialogHelper
import com.evnevan.restart.app.business.helper.PushHelper
import com.evnevan.restart.app.business.helper.UserHelper
import com.evnevan.restart.app.business.page.user.DialogAuth
import com.evnevan.restart.app.business.page.user.DialogEditName
import com.evnevan.restart.app.business.page.user.DialogLogin
import com.evnevan.restart.app.business.utils.DaoConstant
import com.evnevan.restart.app.business.utils.EventUtils
import com.evnevan.restart.app.business.utils.StringUtils
import com.evnevan.restart.app.frame.IPagePresenter
import com.evnevan.restart.app.frame.network.iml.DataListener
import com.evnevan.restart.app.frame.pagestack.CommonBaseActivity

class SettingPre(page: SettingPage) : IPagePresenter<SettingPage>(page) {

    /**
     * The login dialog opens only for a logged-in user whose mobile is null or empty; if a number
     * is already bound, the toast says changes go through customer service.
     */
    fun changePhone() {
        if (UserHelper.getUser() != null) {
            if (UserHelper.getUser()!!.mobile.isNullOrEmpty()) {
                DialogLogin(page.requireActivity() as CommonBaseActivity).showLogin {

                }
            } else {
                StringUtils.showToast("您已完成手机号码绑定，如需变更请联系客服")
            }
        }
    }

    fun logout() {
        // Inside the confirmed block the stored user and push binding are cleared before C_LOGOUT
        // is posted, and the hosting activity is finished last.
        DialogHelper.showSureDialog(page.requireContext(), "退出登录", "您确定退出登录吗？") {
            UserHelper.clearUserInfo()
            PushHelper.unbindPush()
            EventUtils.postEvent(MsgEvent(DaoConstant.C_LOGOUT))
            page.requireActivity().finish()
        }
    }

    fun updateName() {
        // A successful edit does nothing here; a failure shows the msg passed to onFail.
        DialogEditName(page.requireActivity()).showEditName(object : DataListener<UserBean> {
            override fun onSuccess(bean: UserBean) {

            }

            override fun onFail(code: String, msg: String) {
                StringUtils.showToast(msg)
            }
        })
    }

    fun authUser() {
        if (UserHelper.getUser() != null) {
            // If user_identity is true, real-name verification is done and only a toast appears;
            // otherwise DialogAuth is opened on the page itself.
            if (UserHelper.getUser()!!.user_identity) {
                StringUtils.showToast("您已完成实名认证，如需变更，请联系客服")
            } else {
                DialogAuth(page).showAuth {

                }
            }
        }
    }
}
