/*
 * Gates tab switches on authorization: if UserHelper.hasAuth() is true the callback runs at once;
 * otherwise the callback is passed to a DialogAuth for this page.
 */
package com.evnevan.restart.app.business.page.home.collection

import com.evnevan.restart.app.business.helper.UserHelper
import com.evnevan.restart.app.business.iml.ResultCallBack
import com.evnevan.restart.app.business.page.user.DialogAuth
import com.evnevan.restart.app.frame.IPagePresenter

class InvitePre(page: InvitePage) : IPagePresenter<InvitePage>(page) {

    fun checkAuth(listener: ResultCallBack) {
        if (UserHelper.hasAuth()) {
            listener.callback()
        } else {
            DialogAuth(page).showAuth(listener)
        }

    }
}
