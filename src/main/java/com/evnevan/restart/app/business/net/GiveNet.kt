/*
 * Wraps five gift and asset requests on the shared httpApi. Each method builds or receives a
 * parameter map, gets an observable from RequestUtils, and builds a Gson TypeToken for BaseData
 * wrapping the expected payload. It passes both to DaoRequest.commonRequest with an adapter that
 * forwards onSuccess and onFail unchanged to the caller's DataListener. The object holds no state,
 * so the calls need no particular order.
 */
package com.evnevan.restart.app.business.net

import com.evnevan.restart.app.business.bean.GiveTreasureBean
import com.evnevan.restart.app.business.bean.UserBean
import com.evnevan.restart.app.business.bean.UserGiftBean
import com.evnevan.restart.app.frame.network.DaoRequest
import com.evnevan.restart.app.frame.network.RequestUtils
import com.evnevan.restart.app.frame.network.gson.BaseData
import com.evnevan.restart.app.frame.network.iml.DaoRequestListener
import com.evnevan.restart.app.frame.network.iml.DataListener
import com.google.gson.reflect.TypeToken

object GiveNet {
    /**
     * Sends the id as shard_id. The payload type is Any, so the caller gets the parsed data
     * untyped.
     */
    fun checkGive(id: String, listener: DataListener<Any>) {
        val map = hashMapOf<String, String>()
        map["shard_id"] = id
        val observable = RequestUtils.getInstance().httpApi.checkAssetInfo(map)
        // The anonymous TypeToken subclass keeps the full generic type BaseData<Any> at runtime,
        // which a class literal loses to erasure.
        val type = object : TypeToken<BaseData<Any>>() {}.type
        DaoRequest.commonRequest(observable, object : DaoRequestListener<Any>(type) {
                    override fun onSuccess(data: Any) {
                        listener.onSuccess(data)
                    }

                    // The code and message pass through untouched, so error handling stays with
                    // the caller.
                    override fun onFail(code: String, msg: String) {
                        listener.onFail(code, msg)
                    }
                })
    }

    /**
     * Page size is fixed at 20, and pageIndex is sent as text. For example, pageIndex 3 is sent as
     * page "3" with per_page "20".
     */
    fun getGiveList(pageIndex: Int, fromUserID: String, listener: DataListener<List<UserGiftBean>>) {
        val map = hashMapOf<String, String>()
        // status__gte and gtype are fixed filters on every call. Only the sender id and the page
        // vary.
        map["status__gte"] = "0"
        map["gtype"] = "4"
        map["from_user_id"] = fromUserID
        map["per_page"] = "20"
        map["page"] = pageIndex.toString()
        val observable = RequestUtils.getInstance().httpApi.getGrantShard(map)
        val type = object : TypeToken<BaseData<List<UserGiftBean>>>() {}.type
        DaoRequest.commonRequest(observable, object : DaoRequestListener<List<UserGiftBean>>(type) {
                    override fun onSuccess(data: List<UserGiftBean>) {
                        listener.onSuccess(data)
                    }

                    override fun onFail(code: String, msg: String) {
                        listener.onFail(code, msg)
                    }
                })
    }

    /**
     * Unlike checkGive and getGiveList, the query map comes from the caller and is passed through
     * as is.
     */
    fun checkGiveUserInfo(map: HashMap<String, String>, listener: DataListener<List<UserBean>>) {
        val o = RequestUtils.getInstance().httpApi.checkUserInfo(map)
        val type = object : TypeToken<BaseData<List<UserBean>>>() {}.type
        DaoRequest.commonRequest(o, object : DaoRequestListener<List<UserBean>>(type) {
                    override fun onSuccess(data: List<UserBean>) {
                        listener.onSuccess(data)
                    }

                    override fun onFail(code: String, msg: String) {
                        listener.onFail(code, msg)
                    }
                })
    }

    /**
     * The map takes Any values rather than String, so this request can carry non-text fields.
     */
    fun giveTreasure(map: HashMap<String, Any>, listener: DataListener<GiveTreasureBean>) {
        val o = RequestUtils.getInstance().httpApi.giveTreasure(map)
        val type = object : TypeToken<BaseData<GiveTreasureBean>>() {}.type
        DaoRequest.commonRequest(o, object : DaoRequestListener<GiveTreasureBean>(type) {
                    override fun onSuccess(data: GiveTreasureBean) {
                        listener.onSuccess(data)
                    }

                    override fun onFail(code: String, msg: String) {
                        listener.onFail(code, msg)
                    }
                })
    }

    /**
     * Parses the same List<UserGiftBean> as getGiveList, but from a caller-built map instead of
     * fixed filters.
     */
    fun getGiveResult(map: HashMap<String, String>, listener: DataListener<List<UserGiftBean>>) {
        val o = RequestUtils.getInstance().httpApi.getGiveResult(map)
        val type = object : TypeToken<BaseData<List<UserGiftBean>>>() {}.type
        DaoRequest.commonRequest(o, object : DaoRequestListener<List<UserGiftBean>>(type) {
                    override fun onSuccess(data: List<UserGiftBean>) {
                        listener.onSuccess(data)
                    }

                    override fun onFail(code: String, msg: String) {
                        listener.onFail(code, msg)
                    }
                })
    }
}
