/*
 * Presenter behind PutMarketPage: it loads the details needed for listing and sends the listing
 * request. getData records whether the item is a blind box, and putMarket later relies on that
 * flag to choose the request keys and the endpoint, so getData has to run first. Each request
 * shows the progress dialog and hides it on both success and failure. A listing goes from a
 * confirm dialog through putMarket to a result dialog, which leaves the page only on success.
 */
package com.evnevan.restart.app.business.page.home.market.put

import com.evnevan.restart.app.business.bean.MarketBean
import com.evnevan.restart.app.business.helper.DialogHelper
import com.evnevan.restart.app.business.iml.ResultCallBack
import com.evnevan.restart.app.business.net.MarketNet
import com.evnevan.restart.app.business.utils.DaoConstant
import com.evnevan.restart.app.business.utils.StringUtils
import com.evnevan.restart.app.frame.IPagePresenter
import com.evnevan.restart.app.frame.network.iml.DataListener
import com.evnevan.restart.app.widget.MyCustomDialog

import java.util.HashMap

class PutMarketPre(page: PutMarketPage) : IPagePresenter<PutMarketPage>(page) {

    private var isBlind = false //是否是盲盒
    /**
     * The confirm dialog is kept here so that showResult can dismiss it once the request ends.
     */
    private var mDialog: MyCustomDialog? = null

    //获取详细信息
    fun getData(isBlind: Boolean, id: String, utID: String) {
        this.isBlind = isBlind
        if (isBlind) {
            getBlindData(id, utID)
        } else {
            val map: HashMap<String, Any> = HashMap()
            map["treasure_id"] = id
            map["ut_id"] = utID
            page.showProgressDialog()
            // On success the page fills its views and fee values. On failure only a toast appears,
            // and the views keep what they showed before.
            MarketNet.getMarketDetail(map, object : DataListener<MarketBean> {
                override fun onSuccess(data: MarketBean) {
                    page.hideProgressDialog()
                    page.showData(data)
                }

                override fun onFail(code: String, msg: String) {
                    page.hideProgressDialog()
                    StringUtils.showToast(msg)
                }
            })
        }
    }

    //获取盲盒详细信息
    private fun getBlindData(id: String, utID: String) {
        val map: HashMap<String, Any> = HashMap()
        // Blind boxes use ub_id and blind_box_id instead of ut_id and treasure_id.
        map["ub_id"] = utID
        map["blind_box_id"] = id
        page.showProgressDialog()
        MarketNet.getMarketBlindDetail(map, object : DataListener<MarketBean> {
            override fun onSuccess(data: MarketBean) {
                page.hideProgressDialog()
                page.showData(data)
            }

            override fun onFail(code: String, msg: String) {
                page.hideProgressDialog()
                StringUtils.showToast(msg)
            }
        })
    }



    fun showOpenDialog(id: String, utID: String, money: Int) {
        // The listing is sent only when the user confirms in this dialog. money is the price in
        // cents passed in from the page.
        mDialog = DialogHelper.showPutMarketDialog(page.requireContext(), "是否确认上架？", object : ResultCallBack {
                override fun callback() {
                    putMarket(id, utID, money)
                }
            })
    }

    //上架到市场
    fun putMarket(id: String, utID: String, money: Int) {
        val map: HashMap<String, Any> = HashMap()
        // Blind boxes send only ub_id, while other items send treasure_id and ut_id, matching the
        // keys used to load their details.
        if (isBlind) {
            map["ub_id"] = utID
        } else {
            map["treasure_id"] = id
            map["ut_id"] = utID
        }
        map["consign_state"] = DaoConstant.STATUS.S_IN_MARKET
        // consign_price is in whole cents, for example 1234 for 12.34.
        map["consign_price"] = money
        page.showProgressDialog()
        MarketNet.updateMarket(isBlind, map, object : DataListener<Any> {
            override fun onSuccess(data: Any) {
                page.hideProgressDialog()
                showResult(id, utID, true, "上架成功")
            }

            override fun onFail(code: String, msg: String) {
                page.hideProgressDialog()
                showResult(id, utID, false, msg)
            }
        })
    }

    private fun showResult(id: String, utID: String, isSuccess: Boolean, msg: String) {
        mDialog?.dismiss()
        // On success the button label offers to view the items on sale, and tapping it goes back
        // from the page. On failure the server message is shown, and the callback does nothing
        // further.
        val ok = if (isSuccess) "查看售卖藏品" else "确认"
        DialogHelper.showSucFailDialog(page.requireContext(), isSuccess, false, msg, ok,
            object : ResultCallBack {
                override fun callback() {
                    if (isSuccess) {
                        page.pageSwitcher.goBack(page)
                    }
                }
            }
        )
    }
}
