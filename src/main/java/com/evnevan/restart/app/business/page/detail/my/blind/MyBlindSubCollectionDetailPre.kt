/*
 * Loads the blind box detail by ub_id, passes it to the page and keeps utID, treasure_id and the
 * owner's number for later dialogs and market actions. Until getDetail succeeds, those values stay
 * at 0, so showCirculation, downMarket and putMarket should run after a load. A successful delist
 * reloads the detail. Listing first fetches the wallet list and either routes to the put-market
 * page or opens the wallet dialog.
 */
package com.evnevan.restart.app.business.page.detail.my.blind

import android.os.Bundle
import com.evnevan.restart.app.business.bean.MarketBean
import com.evnevan.restart.app.business.bean.WalletBean
import com.evnevan.restart.app.business.helper.RouterHelper
import com.evnevan.restart.app.business.helper.WalletHelper
import com.evnevan.restart.app.business.net.MarketNet
import com.evnevan.restart.app.business.net.WalletNet
import com.evnevan.restart.app.business.page.dialog.DialogAllNumber
import com.evnevan.restart.app.business.page.dialog.DialogCirculation
import com.evnevan.restart.app.business.utils.StringUtils
import com.evnevan.restart.app.frame.IPagePresenter
import com.evnevan.restart.app.frame.network.iml.DataListener

class MyBlindSubCollectionDetailPre(page: MyBlindSubCollectionDetailPage) : IPagePresenter<MyBlindSubCollectionDetailPage>(page) {
    /**
     * Holds the owner's number from the last load and passes it to the circulation dialog.
     */
    private var number = 0
    private var utID = 0
    var treasure_id = 0
    private var blindBoxID = 0
    private val allNumberDialog by lazy {
        DialogAllNumber(page, treasure_id)
    }
    /**
     * Built on the first showCirculation call with the treasure_id of that moment, so later
     * changes to treasure_id never reach it.
     */
    private val circulationDialog by lazy {
        DialogCirculation(page, treasure_id)
    }

    fun getDetail(utID: String, treasureID: String) {
        // toInt throws on non-numeric input. The page's "0" default parses to 0.
        treasure_id = treasureID.toInt()
        this.utID = utID.toInt()
        val map = HashMap<String, Any>()
        map["ub_id"] = utID
        page.showProgressDialog()
        MarketNet.getMarketBlindDetail(map, object : DataListener<MarketBean> {
            override fun onSuccess(data: MarketBean) {
                page.hideProgressDialog()
                page.initView(data)
                // A treasure_id of 0 means none was passed. For example, a missing "treasureID"
                // becomes "0", then 0, and is then replaced by data.id.
                if (treasure_id == 0) {
                    treasure_id = data.id.toInt()
                }
                data.owner?.let {
                    number = it.number
                }
            }

            override fun onFail(code: String, msg: String) {
                page.hideProgressDialog()
                StringUtils.showToast(msg)
            }
        })
    }

    fun showAllNumber() {
        // A new dialog is built on every call, so it uses treasure_id after any fallback from the
        // detail.
        DialogAllNumber(page, treasure_id).showDialog(true)
    }

    fun showCirculation() {
        circulationDialog.showDialog(number, utID.toString(), true)
    }

    fun downMarket() {
        val map = HashMap<String, Any>()
        map["ub_id"] = utID
        // Sends consign_state -1 along with ub_id in the update request.
        map["consign_state"] = -1
        page.showProgressDialog()
        MarketNet.updateMarket(true, map, object : DataListener<Any> {
            override fun onSuccess(data: Any) {
                page.hideProgressDialog()
                StringUtils.showToast("下架成功")
                // Reloads the detail so the page recomputes hasMarket and the button labels after
                // the delist.
                getDetail(utID.toString(), treasure_id.toString())
            }

            override fun onFail(code: String, msg: String) {
                page.hideProgressDialog()
                StringUtils.showToast(msg)
            }
        })
    }

    fun checkWallet() {
        page.showProgressDialog()
        WalletNet.getMyWallet(object : DataListener<List<WalletBean>> {
            override fun onSuccess(data: List<WalletBean>) {
                page.hideProgressDialog()
                // A non-empty wallet list leads to the put-market page; an empty list opens the
                // wallet dialog.
                if (data.isNotEmpty()) {
                    putMarket()
                } else {
                    showOpenDialog()
                }
            }

            override fun onFail(code: String, msg: String) {
                page.hideProgressDialog()
                StringUtils.showToast(msg)
            }
        })
    }

    private fun showOpenDialog() {
        WalletHelper.openWalletDialog(page)
    }

    fun putMarket() {
        // The target page reads these keys; "id" carries treasure_id and "ut_id" carries the box's
        // ub_id.
        val bundle = Bundle()
        bundle.putBoolean("isBlind", true)
        bundle.putString("id", treasure_id.toString())
        bundle.putString("ut_id", utID.toString())
        RouterHelper.goPutMarketPage(page, bundle)
    }
}
