/*
 * Fetches the logged-in user's gift transfers from GiveNet one page at a time, starting at page 1.
 * Each successful reply advances pageIndex. isInit picks the callback: showData with a progress
 * dialog for the first load, addMoreData without one for later loads.
 */
package com.evnevan.restart.app.business.page.user.gift

import com.evnevan.restart.app.business.bean.UserGiftBean
import com.evnevan.restart.app.business.helper.UserHelper
import com.evnevan.restart.app.business.net.GiveNet
import com.evnevan.restart.app.business.utils.StringUtils
import com.evnevan.restart.app.frame.IPagePresenter
import com.evnevan.restart.app.frame.network.iml.DataListener

class MyGiftPre(page: MyGiftPage) : IPagePresenter<MyGiftPage>(page) {

    private var pageIndex = 1

    fun getData(isInit: Boolean) {
        // With no logged-in user nothing is requested and the page gets no callback.
        val user =
            UserHelper.getUser() ?: return
        if (isInit) {
            page.showProgressDialog()
        }
        GiveNet.getGiveList(pageIndex, user.id.toString(), object : DataListener<List<UserGiftBean>> {
            override fun onSuccess(data: List<UserGiftBean>) {
                if (isInit) {
                    page.hideProgressDialog()
                }
                // Advances even when the page came back empty; a failure leaves it unchanged, so
                // the next call retries the same page, e.g. pages 1 then 2 when both succeed.
                pageIndex++
                if (isInit) {
                    page.showData(data)
                } else {
                    page.addMoreData(data)
                }
            }

            override fun onFail(code: String, msg: String) {
                // Only the initial load showed a progress dialog, so only it hides one; load-more
                // failures just toast the message.
                if (isInit) {
                    page.hideProgressDialog()
                }
                StringUtils.showToast(msg)
            }
        })
    }
}
