/*
 * Shows the outcome of a gift transfer and offers two ways back to the home screen. On first
 * creation it reads an int "id" argument and asks GiveResultPre to fetch the record, and the
 * presenter then calls showData with the first result. Both buttons route home but post different
 * events, so listeners can tell which one was tapped.
 */
package com.evnevan.restart.app.business.page.other

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.evnevan.restart.app.R
import com.evnevan.restart.app.business.bean.MsgEvent
import com.evnevan.restart.app.business.bean.UserGiftBean
import com.evnevan.restart.app.business.helper.RouterHelper
import com.evnevan.restart.app.business.utils.DaoConstant
import com.evnevan.restart.app.business.utils.EventUtils
import com.evnevan.restart.app.frame.pagestack.CommonBasePage
import com.evnevan.restart.app.frame.pagestack.MTitleBar
import kotlinx.android.synthetic.main.page_give_result.*

class GiveResultPage : CommonBasePage<GiveResultPre>() {


    override fun initTitleBar(titleBar: MTitleBar) {
        titleBar.visibility = View.GONE
    }


    override fun doClick(view: View): Boolean {
        when (view.id) {
            R.id.tv_home -> {
                RouterHelper.goHome(requireActivity())
                EventUtils.postEvent(MsgEvent(DaoConstant.C_BACK_HOME))

            }
            R.id.tv_continue -> {
                RouterHelper.goHome(requireActivity())

                EventUtils.postEvent(MsgEvent(DaoConstant.C_GO_COLLECTION))
            }
        }
        return false
    }

    override fun onResult(requestCode: Int, resultCode: Int, data: Intent?) {

    }

    override fun onPaused() {

    }

    override fun onBackPressed(): Boolean {
        return true
    }

    override fun newPresenter(): GiveResultPre = GiveResultPre(this)

    override fun onCreated(bundle: Bundle?, isBack: Boolean) {
        if (!isBack) {
            // With no arguments nothing is fetched and the labels keep the layout's text; a
            // missing "id" key falls back to 0.
            if (arguments != null) {
                val id = requireArguments().getInt("id", 0)
                presenter.getData(id)
            }
        }
    }

    fun showData(data: UserGiftBean) {
        // The four fields are filled only when user_treasure_info is present; otherwise the page
        // keeps its previous text. The recipient ID comes from the outer bean, not from the
        // treasure info.
        if (data.user_treasure_info != null) {
            var giftBean = data.user_treasure_info!!
            tv_name.text = "转赠内容：" + giftBean.treasure_name
            tv_time.text = "转赠时间：" + giftBean.create_time
            tv_order_id.text = "订单ID：" + giftBean.order_id
            tv_give_user_id.text = "被授予人ID：" + data.to_user_id

        }
    }

    override fun onResumed() {

    }

    override fun onDestroyed() {
    }

    override fun getLayoutId(): Int = R.layout.page_give_result

}
