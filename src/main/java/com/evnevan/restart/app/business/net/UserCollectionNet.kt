/*
 * Wraps a set of HTTP endpoints for a user's collections, blind boxes, orders and activities, and
 * turns each raw response into typed data for the caller. Every method follows the same path: it
 * gets an observable from the httpApi of the RequestUtils singleton, builds a Gson TypeToken for
 * BaseData wrapping the expected payload, and hands both to DaoRequest.commonRequest. An anonymous
 * DaoRequestListener then passes the success payload or the failure code and message on to the
 * caller's DataListener unchanged. The object holds no fields of its own, so calls are independent
 * and need no particular order.
 */
package com.evnevan.restart.app.business.net

import com.evnevan.restart.app.business.bean.ActivityBean
import com.evnevan.restart.app.business.bean.BlindDetailBean
import com.evnevan.restart.app.business.bean.TreasureFolderBean
import com.evnevan.restart.app.business.bean.TreasureFolderSubBean
import com.evnevan.restart.app.business.bean.UserOrderBean
import com.evnevan.restart.app.business.bean.UserTreasureOrderBean
import com.evnevan.restart.app.frame.network.DaoRequest
import com.evnevan.restart.app.frame.network.RequestUtils
import com.evnevan.restart.app.frame.network.gson.BaseData
import com.evnevan.restart.app.frame.network.iml.DaoRequestListener
import com.evnevan.restart.app.frame.network.iml.DataListener
import com.google.gson.reflect.TypeToken

object UserCollectionNet {
    /**
     * 获取用户藏品列表
     */
    fun getUserCollection(
        map: HashMap<String, String>,
        listener: DataListener<List<TreasureFolderBean>>
    ) {
        // The caller's map is passed to the endpoint as it is; this method adds no keys and checks
        // none.
        val observable = RequestUtils.getInstance().httpApi.getUserCollection(map)
        // The anonymous TypeToken subclass keeps the full generic type
        // BaseData<List<TreasureFolderBean>>. A plain class literal would lose the element type to
        // erasure, and the listener would then not know it should build TreasureFolderBean items.
        val type = object :
            TypeToken<BaseData<List<TreasureFolderBean>>>() {}.type
        // The listener is built with that type and adapts the DaoRequest callback to the caller's
        // DataListener.
        DaoRequest.commonRequest(observable, object : DaoRequestListener<List<TreasureFolderBean>>(type) {
            override fun onSuccess(data: List<TreasureFolderBean>) {
                // The payload goes through without being copied, filtered or checked for an empty
                // list.
                listener.onSuccess(data)
            }

            override fun onFail(code: String, msg: String) {
                // The failure code and message are forwarded exactly as DaoRequest delivers them;
                // nothing is retried here.
                listener.onFail(code, msg)
            }
        })
    }

    /**
     * 获取用户盲盒
     */
    fun getUserBlindBox(map: HashMap<String, String>, listener: DataListener<List<TreasureFolderBean>>) {
        // The payload type is the same List<TreasureFolderBean> as getUserCollection, so callers
        // can use one handler for both results.
        val observable = RequestUtils.getInstance().httpApi.getUserBlindBox(map)
        val type = object :
            TypeToken<BaseData<List<TreasureFolderBean>>>() {}.type
        DaoRequest.commonRequest(observable, object : DaoRequestListener<List<TreasureFolderBean>>(type) {
            override fun onSuccess(data: List<TreasureFolderBean>) {
                listener.onSuccess(data)
            }

            override fun onFail(code: String, msg: String) {
                listener.onFail(code, msg)
            }
        })
    }
    /**
     * 获取用户藏品子列表
     */
    fun getUserCollectionSub(map: HashMap<String, String>,
                             listener: DataListener<List<TreasureFolderSubBean>>){
        // This endpoint returns TreasureFolderSubBean items, unlike the TreasureFolderBean lists
        // from the two calls above.
        val observable = RequestUtils.getInstance().httpApi.getUserCollectionSub(map)
        val type = object :
            TypeToken<BaseData<List<TreasureFolderSubBean>>>() {}.type
        DaoRequest.commonRequest(observable, object : DaoRequestListener<List<TreasureFolderSubBean>>(type) {
            override fun onSuccess(data: List<TreasureFolderSubBean>) {
                listener.onSuccess(data)
            }

            override fun onFail(code: String, msg: String) {
                listener.onFail(code, msg)
            }
        })
    }
    /**
     * 获取用户盲盒子列表
     */
    fun getUserBlindSub(map: HashMap<String, Any>,
                        listener: DataListener<List<TreasureFolderSubBean>>){
        // The map takes Any values, so callers can pass numbers or other non-string parameters to
        // this endpoint.
        val observable = RequestUtils.getInstance().httpApi.getUserBlindSub(map)
        val type = object :
            TypeToken<BaseData<List<TreasureFolderSubBean>>>() {}.type
        DaoRequest.commonRequest(observable, object : DaoRequestListener<List<TreasureFolderSubBean>>(type) {
            override fun onSuccess(data: List<TreasureFolderSubBean>) {
                listener.onSuccess(data)
            }

            override fun onFail(code: String, msg: String) {
                listener.onFail(code, msg)
            }
        })
    }
    /**
     * 获取用户盲盒子列表明细
     */
    fun getUserBlindSubDetail(map: HashMap<String, Any>,
                        listener: DataListener<List<BlindDetailBean>>){
        // This calls the same httpApi.getUserBlindSub endpoint as getUserBlindSub and
        // getUserBlindList. Only the TypeToken differs, so the response here is parsed as
        // BlindDetailBean items rather than TreasureFolderSubBean items.
        val observable = RequestUtils.getInstance().httpApi.getUserBlindSub(map)
        // Changing this type alone changes how the shared endpoint's response is read, without
        // changing the request that is sent.
        val type = object :
            TypeToken<BaseData<List<BlindDetailBean>>>() {}.type
        DaoRequest.commonRequest(observable, object : DaoRequestListener<List<BlindDetailBean>>(type) {
            override fun onSuccess(data: List<BlindDetailBean>) {
                listener.onSuccess(data)
            }

            override fun onFail(code: String, msg: String) {
                listener.onFail(code, msg)
            }
        })
    }
    /**
     * 获取藏品订单详情
     */
    fun getUserSubCollectionOrder(
        map: HashMap<String, String>,
        listener: DataListener<List<UserTreasureOrderBean>>
    ) {
        // The order details come from the httpApi.getOrder endpoint as a list, even for a single
        // collection item.
        val observable = RequestUtils.getInstance().httpApi.getOrder(map)
        val type = object :
            TypeToken<BaseData<List<UserTreasureOrderBean>>>() {}.type
        DaoRequest.commonRequest(observable, object : DaoRequestListener<List<UserTreasureOrderBean>>(type) {
            override fun onSuccess(data: List<UserTreasureOrderBean>) {
                listener.onSuccess(data)
            }

            override fun onFail(code: String, msg: String) {
                listener.onFail(code, msg)
            }
        })
    }

    /**
     *  获取用户各种状态商品列表集合
     */
    fun getUserOrderList(map:HashMap<String, Any>,
                         listener: DataListener<List<UserOrderBean>>){
        // The parameter map takes Any values and goes straight to httpApi.getUserOrder; the
        // caller's keys decide which order states are listed.
        val observable = RequestUtils.getInstance().httpApi.getUserOrder(map)
        val type = object :
            TypeToken<BaseData<List<UserOrderBean>>>() {}.type
        DaoRequest.commonRequest(observable, object : DaoRequestListener<List<UserOrderBean>>(type) {
            override fun onSuccess(data: List<UserOrderBean>) {
                listener.onSuccess(data)
            }

            override fun onFail(code: String, msg: String) {
                listener.onFail(code, msg)
            }
        })
    }

    /**
     *  获取活动列表数据
     */
    fun getActivityList(listener: DataListener<List<ActivityBean>>){
        // A fresh map is built on every call, so concurrent callers never share or change one
        // another's parameters.
        val map= HashMap<String, String>()
        // The category parameter is fixed here, and this method offers no way for a caller to
        // request a different category or add other keys.
        map["category"]="2"
        val observable = RequestUtils.getInstance().httpApi.getActivityList(map)
        val type = object :
            TypeToken<BaseData<List<ActivityBean>>>() {}.type
        DaoRequest.commonRequest(observable, object : DaoRequestListener<List<ActivityBean>>(type) {
            override fun onSuccess(data: List<ActivityBean>) {
                listener.onSuccess(data)
            }

            override fun onFail(code: String, msg: String) {
                listener.onFail(code, msg)
            }
        })
    }

    /**
     * 开盲盒
     */
    fun openBlindBox(map: HashMap<String, Any>,
                     listener: DataListener<List<BlindDetailBean>>){
         // The open request yields a list of the same BlindDetailBean type used by
         // getUserBlindSubDetail, so the same display code can handle both results.
         val observable = RequestUtils.getInstance().httpApi.openBlindBox(map)
        val type = object : TypeToken<BaseData<List<BlindDetailBean>>>() {}.type
        DaoRequest.commonRequest(observable, object : DaoRequestListener<List<BlindDetailBean>>(type) {
            override fun onSuccess(data: List<BlindDetailBean>) {
                listener.onSuccess(data)
            }

            override fun onFail(code: String, msg: String) {
                listener.onFail(code, msg)
            }
        })
    }

    //获取用户藏品详情
    fun getUserSubTreasure(map: HashMap<String, String>,
                          listener: DataListener<TreasureFolderSubBean>){
        // Unlike most methods here, this one returns a single object rather than a list.
        val observable = RequestUtils.getInstance().httpApi.getUserTreasure(map)
        // The TypeToken has no List layer, so the response data must be one object for this to
        // parse.
        val type = object : TypeToken<BaseData<TreasureFolderSubBean>>() {}.type
        DaoRequest.commonRequest(observable, object : DaoRequestListener<TreasureFolderSubBean>(type) {
            override fun onSuccess(data: TreasureFolderSubBean) {
                listener.onSuccess(data)
            }

            override fun onFail(code: String, msg: String) {
                listener.onFail(code, msg)
            }
        })
    }
    /**
     * 获取用户盲盒列表
     */
    fun getUserBlindList(map: HashMap<String, Any>,
                         listener: DataListener<List<TreasureFolderSubBean>>){
        // This uses the same endpoint and payload type as getUserBlindSub, so for the same map
        // both methods send the same request and deliver the same kind of result.
        val observable = RequestUtils.getInstance().httpApi.getUserBlindSub(map)
        val type = object : TypeToken<BaseData<List<TreasureFolderSubBean>>>() {}.type
        DaoRequest.commonRequest(observable, object : DaoRequestListener<List<TreasureFolderSubBean>>(type) {
            override fun onSuccess(data: List<TreasureFolderSubBean>) {
                listener.onSuccess(data)
            }

            override fun onFail(code: String, msg: String) {
                listener.onFail(code, msg)
            }
        })
    }

    /**
     * 获取我卖出的订单
     */
    fun getMySell(map: HashMap<String, Any>,
                  listener: DataListener<List<UserOrderBean>>){
        // Sold orders use the same List<UserOrderBean> payload as getUserOrderList, but they come
        // from the separate httpApi.getMySell endpoint.
        val observable = RequestUtils.getInstance().httpApi.getMySell(map)
        val type = object : TypeToken<BaseData<List<UserOrderBean>>>() {}.type
        DaoRequest.commonRequest(observable, object : DaoRequestListener<List<UserOrderBean>>(type) {
            override fun onSuccess(data: List<UserOrderBean>) {
                listener.onSuccess(data)
            }

            override fun onFail(code: String, msg: String) {
                listener.onFail(code, msg)
            }
        })
    }

    /**
     * 查看明细
     */
    fun getLookOrderDetail(map: HashMap<String, Any>,
                         listener: DataListener<UserOrderBean>){
        // This fetches a single order's detail from httpApi.getLookOrderDetail.
        val observable = RequestUtils.getInstance().httpApi.getLookOrderDetail(map)
        // The payload is one UserOrderBean rather than a list, matching the single-item
        // DataListener this method takes.
        val type = object : TypeToken<BaseData<UserOrderBean>>() {}.type
        DaoRequest.commonRequest(observable, object : DaoRequestListener<UserOrderBean>(type) {
            override fun onSuccess(data: UserOrderBean) {
                // The parsed UserOrderBean goes to the caller as it arrives, with no extra
                // handling in this object.
                listener.onSuccess(data)
            }

            override fun onFail(code: String, msg: String) {
                listener.onFail(code, msg)
            }
        })
    }

}
