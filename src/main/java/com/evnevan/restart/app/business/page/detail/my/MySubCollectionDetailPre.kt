/*
 * Presenter for the page of one owned collection item. getDetail stores the ut_id and treasure id,
 * loads the market detail while the page's progress dialog shows, and hands the result to
 * page.initView. The stored ids and the owner number are state that later actions read: the
 * all-number and circulation dialogs, taking the item off the market (which then reloads), and the
 * wallet check that opens either the put-on-market page or the wallet dialog. getDetail therefore
 * has to run before any of those actions.
 */
package com.evnevan.restart.app.business.page.detail.my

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

/**
 * The non-blind twin of MyBlindSubCollectionDetailPre: the item is one user treasure (ut_id) of a
 * treasure, loaded from the market detail endpoint.
 */
class MySubCollectionDetailPre(page: MySubCollectionDetailPage) : IPagePresenter<MySubCollectionDetailPage>(page) {
    /**
     * Owner's number from the loaded detail. It stays 0 until a detail with an owner arrives, and
     * showCirculation passes 0 if it runs before that.
     */
    private var number = 0
    /**
     * Both ids stay "0" until getDetail stores them. reGet and the dialogs read these stored
     * values rather than the page's arguments.
     */
    private var utID = "0"
    private var treasureID = "0"
    /**
     * Lazy, so treasureID is read on first use, which comes after the detail has loaded.
     */
    private val circulationDialog by lazy {
        DialogCirculation(page, treasureID.toInt())
    }

    fun getDetail(utID: String, treasureID: String) {
        this.utID = utID
        this.treasureID = treasureID
        val map = HashMap<String, Any>()
        map["treasure_id"] = treasureID
        map["ut_id"] = utID
        page.showProgressDialog()
        MarketNet.getMarketDetail(map, object : DataListener<MarketBean> {
            override fun onSuccess(data: MarketBean) {
                page.hideProgressDialog()
                // A treasure id of "0" means none was passed in, so the id from the response is
                // used.
                if (this@MySubCollectionDetailPre.treasureID == "0") {
                    this@MySubCollectionDetailPre.treasureID = data.id
                }
                // A detail without an owner leaves number at its previous value, so a reload keeps
                // the number already shown.
                data.owner?.let {
                    number = it.number
                }
                page.initView(data)
            }

            override fun onFail(code: String, msg: String) {
                page.hideProgressDialog()
                StringUtils.showToast(msg)
            }
        })
    }

    /*回到页面时用保存的id重新加载*/
    fun reGet() {
        getDetail(utID, treasureID)
    }

    fun showAllNumber() {
        // treasureID must parse as an Int here. Before any detail has loaded it is still "0", so
        // the dialog gets 0.
        DialogAllNumber(page, treasureID.toInt()).showDialog(false)
    }

    fun showCirculation() {
        circulationDialog.showDialog(number, utID, false)
    }

    fun downMarket() {
        val map = HashMap<String, Any>()
        map["ut_id"] = utID
        map["consign_state"] = -1
        page.showProgressDialog()
        MarketNet.updateMarket(false, map, object : DataListener<Any> {
            override fun onSuccess(data: Any) {
                page.hideProgressDialog()
                StringUtils.showToast("下架成功")
                // Reload so the page's button reflects the changed consign state.
                reGet()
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
                // An empty wallet list means the user has no wallet yet, so the wallet dialog
                // opens instead of the listing page.
                if (data.isNotEmpty()) {
                    putMarket()
                } else {
                    WalletHelper.openWalletDialog(page)
                }
            }

            override fun onFail(code: String, msg: String) {
                page.hideProgressDialog()
                StringUtils.showToast(msg)
            }
        })
    }

    private fun putMarket() {
        val bundle = Bundle()
        // The listing page is told this is not a blind box, and it gets both the treasure id and
        // the user's copy id.
        bundle.putBoolean("isBlind", false)
        bundle.putString("id", treasureID)
        bundle.putString("ut_id", utID)
        RouterHelper.goPutMarketPage(page, bundle)
    }
}
