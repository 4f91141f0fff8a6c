/*
 * Loads the activity list for ActivityPage and opens an activity by id once the user is signed in.
 * getCollection wraps the request in the page's progress dialog and hands the page either the list
 * or null on failure. openAct routes straight to the compose web page when a login exists,
 * otherwise it shows the login dialog and routes from its callback.
 */
package com.evnevan.restart.app.business.page.home.act

import com.evnevan.restart.app.business.bean.ActivityBean
import com.evnevan.restart.app.business.helper.RouterHelper
import com.evnevan.restart.app.business.helper.UserHelper
import com.evnevan.restart.app.business.iml.ResultCallBack
import com.evnevan.restart.app.business.net.UserCollectionNet
import com.evnevan.restart.app.business.page.user.DialogLogin
import com.evnevan.restart.app.frame.IPagePresenter
import com.evnevan.restart.app.frame.network.iml.DataListener
import com.evnevan.restart.app.frame.pagestack.CommonBaseActivity

class ActivityPre(page: ActivityPage) : IPagePresenter<ActivityPage>(page) {

    fun getCollection() {
        page.showProgressDialog()
        UserCollectionNet.getActivityList(object : DataListener<List<ActivityBean>> {
            override fun onSuccess(data: List<ActivityBean>) {
                page.hideProgressDialog()
                page.showCollection(data)
            }

            override fun onFail(code: String, msg: String) {
                page.hideProgressDialog()
                page.showCollection(null)
            }
        })
    }

    fun openAct(id: String) {
        //登录
        if (UserHelper.hasLogin()) {
            RouterHelper.goComposeWeb(page.requireActivity(), id)
        } else {
            // The host activity must be a CommonBaseActivity; any other host throws
            // ClassCastException on this cast.
            DialogLogin(page.requireActivity() as CommonBaseActivity).showLogin(object : ResultCallBack {
                override fun callback() {
                    RouterHelper.goComposeWeb(page.requireActivity(), id)
                }
            })
        }

    }

}
