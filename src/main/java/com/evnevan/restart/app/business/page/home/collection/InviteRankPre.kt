/*
 * Loads the invite ranking through InviteNet. It shows a progress dialog while the request is
 * pending and hands the results to InviteRankPage.initView.
 */
package com.evnevan.restart.app.business.page.home.collection

import com.evnevan.restart.app.business.bean.RankBean
import com.evnevan.restart.app.business.net.InviteNet
import com.evnevan.restart.app.business.utils.StringUtils
import com.evnevan.restart.app.frame.IPagePresenter
import com.evnevan.restart.app.frame.network.iml.DataListener

class InviteRankPre(page: InviteRankPage) : IPagePresenter<InviteRankPage>(page) {

    fun getData(isMore: Boolean) {
        page.showProgressDialog()
        InviteNet.getRank(object : DataListener<List<RankBean>> {
            override fun onSuccess(data: List<RankBean>) {
                // Both the success path and the failure path hide the progress dialog shown before
                // the request.
                page.hideProgressDialog()
                page.initView(data.toMutableList())
            }

            override fun onFail(code: String, msg: String) {
                // On failure the server message appears as a toast, and the page keeps whatever
                // list it already had.
                StringUtils.showToast(msg)
                page.hideProgressDialog()
            }
        })
    }
}
