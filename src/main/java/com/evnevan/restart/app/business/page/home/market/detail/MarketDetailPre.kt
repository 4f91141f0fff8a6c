/*
 * Loads one market item for MarketDetailPage and opens the page's pay, all-number and circulation
 * dialogs. getData records the ids and the blind flag, then calls either the normal detail
 * endpoint or the blind-box endpoint; both success paths pass the bean to the page's showData. The
 * dialog fields are built lazily from these stored values, so getData must run before any dialog
 * is shown.
 */
package com.evnevan.restart.app.business.page.home.market.detail

import com.evnevan.restart.app.business.bean.MarketBean
import com.evnevan.restart.app.business.net.MarketNet
import com.evnevan.restart.app.business.page.dialog.DialogAllNumber
import com.evnevan.restart.app.business.page.dialog.DialogCirculation
import com.evnevan.restart.app.business.page.dialog.DialogPayType
import com.evnevan.restart.app.business.utils.StringUtils
import com.evnevan.restart.app.frame.IPagePresenter
import com.evnevan.restart.app.frame.network.iml.DataListener

class MarketDetailPre(page: MarketDetailPage) : IPagePresenter<MarketDetailPage>(page) {
    /**
     * Kept as a string; the dialogs convert it with toInt when they are built.
     */
    var treasureID: String = "0"
    private var ubID: Int = 0
    private var utID: Int = 0
    private var isBlind:Boolean = false

    /**
     * Built on the first showPayType call, so it captures the isBlind value that getData has
     * already set.
     */
    private val payDialog by lazy {
        DialogPayType(isBlind,page)
    }

    private val allNumberDialog by lazy {
        DialogAllNumber(page, treasureID.toInt())
    }

    private val circulationDialog by lazy {
        DialogCirculation(page, treasureID.toInt())
    }

    /**
     * Stores the flag, utID and id before branching. ubID is stored only on the blind-box path,
     * inside getBlindData.
     */
    fun getData(id: String, utID: Int, ubID: Int,isBlind:Boolean) {
        this.isBlind = isBlind
        this.utID = utID
        this.treasureID = id
        if (isBlind){
            getBlindData(ubID)
        }else{
            val body = hashMapOf<String, Any>(
                "treasure_id" to id,
                "ut_id" to utID,
            )

            // A progress dialog is shown before the request and hidden in both onSuccess and
            // onFail.
            getPage().showProgressDialog()

            MarketNet.getMarketDetail(body, object : DataListener<MarketBean> {
                override fun onSuccess(data: MarketBean) {
                    getPage().hideProgressDialog()
                    getPage().showData(data)
                }

                override fun onFail(code: String, msg: String) {
                    getPage().hideProgressDialog()
                    StringUtils.showToast(msg)
                }
            })
        }
    }

    private fun getBlindData(ubId: Int) {
        ubID = ubId;
        val body = hashMapOf<String, Any>(
            "ub_id" to ubID,
        )

        getPage().showProgressDialog()
        MarketNet.getMarketBlindDetail(body, object : DataListener<MarketBean> {
            override fun onSuccess(data: MarketBean) {
                getPage().hideProgressDialog()
                getPage().showData(data)
            }

            override fun onFail(code: String, msg: String) {
                getPage().hideProgressDialog()
                StringUtils.showToast(msg)
            }
        })

    }

    fun showPayType(number:Int,price:Int) {
        // The pay dialog gets the blind-box id in blind mode and the ut id otherwise; for example,
        // ubID 7 is sent as "7".
        val id = if (isBlind) ubID else utID

        payDialog.showDialog(number,price,treasureID,id.toString())
    }

    fun showAllNumber(){
        // Builds a new dialog on every call instead of reusing the lazy allNumberDialog.
        DialogAllNumber(getPage(),treasureID.toInt()).showDialog(isBlind)
    }

    fun showCirculation(number:Int){
        // Passes utID as a string in both modes, together with the flag.
        circulationDialog.showDialog(number,utID.toString(),isBlind)
    }
}
