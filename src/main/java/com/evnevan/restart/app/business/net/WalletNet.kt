/*
 * Wraps the wallet and purchase endpoints of the shared HTTP API so callers get typed results
 * through a DataListener. Each method takes an observable from RequestUtils, builds a Gson
 * TypeToken for the BaseData envelope around the expected payload, and hands both to
 * DaoRequest.commonRequest. The DaoRequestListener built there only forwards onSuccess and onFail
 * to the caller's listener, so parsing and error mapping stay inside DaoRequest. No state is kept
 * between calls, so the methods can be called in any order.
 */
package com.evnevan.restart.app.business.net

import com.evnevan.restart.app.business.bean.BuyOrderBean
import com.evnevan.restart.app.business.bean.WalletBean
import com.evnevan.restart.app.frame.network.DaoRequest
import com.evnevan.restart.app.frame.network.RequestUtils
import com.evnevan.restart.app.frame.network.gson.BaseData
import com.evnevan.restart.app.frame.network.iml.DaoRequestListener
import com.evnevan.restart.app.frame.network.iml.DataListener
import com.google.gson.reflect.TypeToken
import java.util.HashMap

object WalletNet {

    fun getMyWallet(listener: DataListener<List<WalletBean>>) {
        val observable = RequestUtils.getInstance().httpApi.myWallet
        // The anonymous TypeToken subclass keeps the full generic type BaseData<List<WalletBean>>,
        // which Gson needs to read each list element as a WalletBean.
        val type = object : TypeToken<BaseData<List<WalletBean>>>() {}.type
        DaoRequest.commonRequest(observable, object : DaoRequestListener<List<WalletBean>>(type) {
            override fun onSuccess(data: List<WalletBean>) {
                listener.onSuccess(data)
            }

            override fun onFail(code: String, msg: String) {
                listener.onFail(code, msg)
            }
        })
    }

    fun openWallet(listener: DataListener<String>) {
        val observable = RequestUtils.getInstance().httpApi.openWallet()
        val type = object : TypeToken<BaseData<String>>() {}.type
        DaoRequest.commonRequest(observable, object : DaoRequestListener<String>(type) {
            override fun onSuccess(data: String) {
                listener.onSuccess(data)
            }

            override fun onFail(code: String, msg: String) {
                listener.onFail(code, msg)
            }
        })
    }

    fun manageWallet(listener: DataListener<String>) {
        val observable = RequestUtils.getInstance().httpApi.manageWallet()
        val type = object : TypeToken<BaseData<String>>() {}.type
        DaoRequest.commonRequest(observable, object : DaoRequestListener<String>(type) {
            override fun onSuccess(data: String) {
                listener.onSuccess(data)
            }

            override fun onFail(code: String, msg: String) {
                listener.onFail(code, msg)
            }
        })
    }

    /**
     * The same request map goes to one of two purchase endpoints: isBlind true calls
     * buyBlindMarket, false calls buyTreasureMarket, and both replies are read as a BuyOrderBean.
     */
    fun payWallet(isBlind: Boolean, map: HashMap<String, Any>, listener: DataListener<BuyOrderBean>) {
        val observable =
            if (isBlind) RequestUtils.getInstance().httpApi.buyBlindMarket(map) else RequestUtils.getInstance().httpApi.buyTreasureMarket(map)
        val type = object : TypeToken<BaseData<BuyOrderBean>>() {}.type
        DaoRequest.commonRequest(observable, object : DaoRequestListener<BuyOrderBean>(type) {
            override fun onSuccess(data: BuyOrderBean) {
                listener.onSuccess(data)
            }

            override fun onFail(code: String, msg: String) {
                listener.onFail(code, msg)
            }
        })
    }

    fun getLianPayInfo(listener: DataListener<WalletBean?>) {
        val observable = RequestUtils.getInstance().httpApi.lianPayInfo
        // The token is for a non-null WalletBean while the caller's listener accepts WalletBean?,
        // so the parsed value passes straight through.
        val type = object : TypeToken<BaseData<WalletBean>>() {}.type
        DaoRequest.commonRequest(observable, object : DaoRequestListener<WalletBean>(type) {
            // A success without data arrives as onFail, so data is never null here.
            override fun onSuccess(data: WalletBean) {
                listener.onSuccess(data)
            }

            override fun onFail(code: String, msg: String) {
                listener.onFail(code, msg)
            }
        })
    }
}
