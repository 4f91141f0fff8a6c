/*
 * Turns each market-related HTTP call into a callback call. Each method takes an
 * Observable<ResponseBody> from the shared httpApi that RequestUtils provides, builds a Gson Type
 * for BaseData wrapping the expected payload, and passes both to DaoRequest.commonRequest with an
 * anonymous DaoRequestListener. That listener sends onSuccess data and onFail code and message
 * straight on to the caller's DataListener, unchanged. Two methods choose between a blind and a
 * non-blind endpoint with a boolean; the object keeps no state of its own.
 */
package com.evnevan.restart.app.business.net

import com.evnevan.restart.app.business.bean.CategoryBean
import com.evnevan.restart.app.business.bean.CirculationBean
import com.evnevan.restart.app.business.bean.FilterTypeBean
import com.evnevan.restart.app.business.bean.MarketBean
import com.evnevan.restart.app.frame.network.DaoRequest
import com.evnevan.restart.app.frame.network.RequestUtils
import com.evnevan.restart.app.frame.network.gson.BaseData
import com.evnevan.restart.app.frame.network.iml.DaoRequestListener
import com.evnevan.restart.app.frame.network.iml.DataListener
import com.google.gson.reflect.TypeToken
import io.reactivex.Observable
import okhttp3.ResponseBody

object MarketNet {
    /**
     * Takes no query parameters, and the payload is expected as a plain list of strings.
     */
    fun getSearchHistory(listener: DataListener<List<String>>) {
        val observable = RequestUtils.getInstance().httpApi.searchHistory
        // The anonymous TypeToken subclass keeps the full generic type BaseData<List<String>> at
        // runtime, which a class literal would lose to erasure. It goes to DaoRequestListener's
        // constructor, so it must match the listener's type argument.
        val type = object : TypeToken<BaseData<List<String>>>(){}.type
        // Only the observable and the typed listener go to DaoRequest.commonRequest; this method
        // adds nothing between the request and the caller's callbacks.
        DaoRequest.commonRequest(observable,object :DaoRequestListener<List<String>>(type){
            override fun onSuccess(data: List<String>) {
                listener.onSuccess(data)
            }

            // Failures reach the caller with the same code and message, with no retry or mapping
            // here.
            override fun onFail(code: String, msg: String) {
                listener.onFail(code, msg)
            }
        })
    }

    fun delSearchHistory(listener: DataListener<Any>) {
        val observable = RequestUtils.getInstance().httpApi.delSearchHistory()
        // The payload is typed as Any because neither this method nor its callback reads its
        // content.
        val type = object : TypeToken<BaseData<Any>>(){}.type
        DaoRequest.commonRequest(observable,object :DaoRequestListener<Any>(type){
            override fun onSuccess(data: Any) {
                listener.onSuccess(data)
            }

            override fun onFail(code: String, msg: String) {
                listener.onFail(code, msg)
            }
        })
    }

    fun getTreasureList(map: HashMap<String, Any>, listener: DataListener<List<FilterTypeBean>>) {
        // The caller's map goes to the endpoint as is, so its keys and values must already be in
        // the form the server expects.
        val observable = RequestUtils.getInstance().httpApi.getMarketTreasureList(map)
        val type = object : TypeToken<BaseData<List<FilterTypeBean>>>(){}.type
        DaoRequest.commonRequest(observable,object :DaoRequestListener<List<FilterTypeBean>>(type){
            override fun onSuccess(data: List<FilterTypeBean>) {
                listener.onSuccess(data)
            }

            override fun onFail(code: String, msg: String) {
                listener.onFail(code, msg)
            }
        })
    }

    fun getMarketList(map: HashMap<String, Any>, listener: DataListener<List<MarketBean>>) {
        val observable = RequestUtils.getInstance().httpApi.getMarketList(map)
        // Same parse type as getMarketBlindList; the two methods differ only in the httpApi
        // endpoint they call.
        val type = object : TypeToken<BaseData<List<MarketBean>>>(){}.type
        DaoRequest.commonRequest(observable,object :DaoRequestListener<List<MarketBean>>(type){
            override fun onSuccess(data: List<MarketBean>) {
                listener.onSuccess(data)
            }

            override fun onFail(code: String, msg: String) {
                listener.onFail(code, msg)
            }
        })
    }

    fun getMarketBlindList(map: HashMap<String, Any>, listener: DataListener<List<MarketBean>>) {
        val observable = RequestUtils.getInstance().httpApi.getMarketBlindList(map)
        val type = object : TypeToken<BaseData<List<MarketBean>>>(){}.type
        DaoRequest.commonRequest(observable,object :DaoRequestListener<List<MarketBean>>(type){
            override fun onSuccess(data: List<MarketBean>) {
                listener.onSuccess(data)
            }

            override fun onFail(code: String, msg: String) {
                listener.onFail(code, msg)
            }
        })
    }

    fun getTransactionRecord(
        map: HashMap<String, Any>,
        isBlind: Boolean,
        listener: DataListener<List<CirculationBean>>
    ) {
        // The endpoint depends on isBlind: true calls getBlindOpenRecord and false calls
        // getTransactionRecord. Both results are parsed as List<CirculationBean> below, so both
        // endpoints must return that shape.
        var observable: Observable<ResponseBody>
        if (isBlind){
            observable = RequestUtils.getInstance().httpApi.getBlindOpenRecord(map)
        }else{
            observable = RequestUtils.getInstance().httpApi.getTransactionRecord(map)
        }
        val type = object : TypeToken<BaseData<List<CirculationBean>>>(){}.type
        DaoRequest.commonRequest(observable,object :DaoRequestListener<List<CirculationBean>>(type){
            override fun onSuccess(data: List<CirculationBean>) {
                listener.onSuccess(data)
            }

            override fun onFail(code: String, msg: String) {
                listener.onFail(code, msg)
            }
        })
    }

    fun getMarketDetail(map: HashMap<String, Any>, listener: DataListener<MarketBean>) {
        val observable = RequestUtils.getInstance().httpApi.getMarketDetail(map)
        // The detail calls parse a single MarketBean, not a list, so the listener gets one object.
        val type = object : TypeToken<BaseData<MarketBean>>(){}.type
        DaoRequest.commonRequest(observable,object :DaoRequestListener<MarketBean>(type){
            override fun onSuccess(data: MarketBean) {
                listener.onSuccess(data)
            }

            override fun onFail(code: String, msg: String) {
                listener.onFail(code, msg)
            }
        })
    }

    fun getMarketBlindDetail(map: HashMap<String, Any>, listener: DataListener<MarketBean>) {
        val observable = RequestUtils.getInstance().httpApi.getMarketBlindDetail(map)
        val type = object : TypeToken<BaseData<MarketBean>>(){}.type
        DaoRequest.commonRequest(observable,object :DaoRequestListener<MarketBean>(type){
            override fun onSuccess(data: MarketBean) {
                listener.onSuccess(data)
            }

            override fun onFail(code: String, msg: String) {
                listener.onFail(code, msg)
            }
        })
    }

    fun updateMarket(isBlind: Boolean, map: HashMap<String, Any>, listener:DataListener<Any>) {
        // The endpoint depends on isBlind in the same way as getTransactionRecord: true calls
        // updateBlindMarket and false calls updateMarket, with the caller's map passed through
        // unchanged.
        var observable:Observable<ResponseBody>
        if (isBlind){
            observable = RequestUtils.getInstance().httpApi.updateBlindMarket(map)
        }else{
            observable = RequestUtils.getInstance().httpApi.updateMarket(map)
        }
        // The update result is typed as Any, so callers can only tell success from failure.
        val type = object : TypeToken<BaseData<Any>>(){}.type
        DaoRequest.commonRequest(observable,object :DaoRequestListener<Any>(type){
            override fun onSuccess(data: Any) {
                listener.onSuccess(data)
            }

            override fun onFail(code: String, msg: String) {
                listener.onFail(code, msg)
            }
        })
    }

    fun getMarketFilter(isBlind: Boolean, listener: DataListener<List<CategoryBean>>) {
        // A new empty map is built on each call, so this request sends no parameters.
        val map = hashMapOf<String, Any>()
        val observable = RequestUtils.getInstance().httpApi.getMarketFilter(map)
        val type = object : TypeToken<BaseData<List<CategoryBean>>>(){}.type
        DaoRequest.commonRequest(observable,object :DaoRequestListener<List<CategoryBean>>(type){
            override fun onSuccess(data: List<CategoryBean>) {
                listener.onSuccess(data)
            }

            override fun onFail(code: String, msg: String) {
                listener.onFail(code, msg)
            }
        })
    }

}
