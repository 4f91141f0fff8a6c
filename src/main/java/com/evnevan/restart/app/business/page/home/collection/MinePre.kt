/*
 * Presenter for MinePage. It runs the user and wallet network calls and pushes the results back
 * through showUserInfo and showWallet. It also handles copying the ID and choosing where the
 * wallet entry leads. Requests report back through DataListener callbacks, and a failure shows the
 * server message as a toast.
 */
package com.evnevan.restart.app.business.page.home.collection

import com.evnevan.restart.app.business.bean.UserBean
import com.evnevan.restart.app.business.bean.WalletBean
import com.evnevan.restart.app.business.helper.UserHelper
import com.evnevan.restart.app.business.helper.WalletHelper
import com.evnevan.restart.app.business.iml.ResultCallBack
import com.evnevan.restart.app.business.net.UserNet
import com.evnevan.restart.app.business.net.WalletNet
import com.evnevan.restart.app.business.page.user.DialogAuth
import com.evnevan.restart.app.business.utils.CommonUtils
import com.evnevan.restart.app.business.utils.StringUtils
import com.evnevan.restart.app.frame.IPagePresenter
import com.evnevan.restart.app.frame.network.DaoRequest
import com.evnevan.restart.app.frame.network.RequestUtils
import com.evnevan.restart.app.frame.network.gson.BaseData
import com.evnevan.restart.app.frame.network.iml.DaoRequestListener
import com.evnevan.restart.app.frame.network.iml.DataListener
import com.google.gson.reflect.TypeToken

class MinePre(page: MinePage) : IPagePresenter<MinePage>(page) {

    /**
     * 获取用户信息
     */
    fun getUserInfo() {
        // When not logged in, nothing happens and no dialog appears.
        if (UserHelper.hasLogin()) {
            // The progress dialog is hidden in both callbacks, so success and failure each close
            // it.
            getPage().showProgressDialog()
            UserNet.getUserInfo(object : DataListener<UserBean> {
                override fun onSuccess(data: UserBean) {
                    getPage().hideProgressDialog()
                    // The returned bean is not passed on; showUserInfo reads the user from
                    // UserHelper instead.
                    getPage().showUserInfo()
                }

                override fun onFail(code: String, msg: String) {
                    getPage().hideProgressDialog()
                    StringUtils.showToast(msg)
                }
            })
        }
    }

    /**
     * 获取钱包信息
     */
    fun getWalletInfo() {
        // No login check or progress dialog here. The caller checks login, and on failure the page
        // keeps its previous wallet state.
        WalletNet.getMyWallet(object : DataListener<List<WalletBean>> {
            override fun onSuccess(data: List<WalletBean>) {
                // An empty list switches the page to its "open" state.
                getPage().showWallet(data.toMutableList())
            }

            override fun onFail(code: String, msg: String) {
                StringUtils.showToast(msg)
            }
        })
    }

    /**
     * 复制ID
     */
    fun copyID(id: String) {
        // The toast appears only when copyText returns true; a failed copy is silent.
        if (CommonUtils.copyText(id)) {
            StringUtils.showToast("复制ID成功")
        }
    }

    fun checkIDcard(isOpen: Boolean) {
        val user = UserHelper.getUser()
        // Only a user whose user_identity is true goes to the wallet home. No user, or false,
        // falls through to the auth dialog, whose callback does nothing.
        if (user != null) {
            if (user.user_identity) {  //去开户
                WalletHelper.goWalletHome(getPage().requireActivity())
                return
            }
        }
        DialogAuth(getPage()).showAuth(object : ResultCallBack {
            override fun callback() {
            }
        })
    }
    /**
     * 点击钱包
     */
    fun clickWallet(isOpen: Boolean) {
        // true goes to managing the wallet; false starts opening one, with an empty completion
        // callback.
        if (isOpen) {
            //查看钱包
            WalletHelper.manageWallet(getPage())
        } else {
            WalletHelper.startOpen(getPage(), object :
                ResultCallBack {
                override fun callback() {

                }
            })

        }
    }

    /**
     * 测试推送
     */
    fun testPush() {
        // The response is parsed as BaseData<Any>, and neither callback acts on it.
        DaoRequest.commonRequest(
            RequestUtils.getInstance().httpApi.testPush(),
            object : DaoRequestListener<Any>(object : TypeToken<BaseData<Any>>() {}.type) {
                override fun onSuccess(data: Any) {

                }

                override fun onFail(code: String, msg: String) {

                }
            }
        )
    }
}
