/*
 * Wraps the app's account, payment and event HTTP calls so that each one hands back a typed result
 * through a callback. Every method builds a parameter map, gets an Observable<ResponseBody> from
 * RequestUtils' httpApi, and passes it to DaoRequest.commonRequest along with a Gson TypeToken for
 * the BaseData envelope it expects. Login, identity-card submission and name updates all finish by
 * calling getUserInfo, so the caller's listener receives a freshly fetched UserBean rather than
 * the immediate response. getUserInfo also saves that user through UserHelper and binds the push
 * device before notifying the listener.
 */
package com.evnevan.restart.app.business.net

import com.evnevan.restart.app.business.bean.ActivityBean
import com.evnevan.restart.app.business.bean.OrderInfoBean
import com.evnevan.restart.app.business.bean.PrePayTreasureBean
import com.evnevan.restart.app.business.bean.UserBean
import com.evnevan.restart.app.business.helper.PushHelper
import com.evnevan.restart.app.business.helper.UserHelper
import com.evnevan.restart.app.business.iml.ResultCallBack
import com.evnevan.restart.app.business.utils.StringUtils
import com.evnevan.restart.app.frame.network.DaoRequest
import com.evnevan.restart.app.frame.network.RequestUtils
import com.evnevan.restart.app.frame.network.gson.BaseData
import com.evnevan.restart.app.frame.network.iml.DaoRequestListener
import com.evnevan.restart.app.frame.network.iml.DataListener
import com.google.gson.reflect.TypeToken
import io.reactivex.Observable
import okhttp3.ResponseBody

/**
 * Stateless singleton: it keeps nothing between calls, and every result goes back only through the
 * listener or callback passed in.
 */
object UserNet {

    /**
     * 获取验证码
     */
    fun getCode(phone: String, mtype: String, callback: ResultCallBack) {
        val hashMap = HashMap<String, Any>()
        hashMap["mobile"] = phone
        // An empty mtype is left out of the request entirely rather than sent as a blank value, so
        // getCode("138…", "") sends only "mobile".
        if (mtype.isNotEmpty()) {
            hashMap["mtype"] = mtype
        }
        getCode(hashMap, callback)
    }

    fun getCode(map: HashMap<String, Any>, callback: ResultCallBack) {
        val ob: Observable<ResponseBody> = RequestUtils.getInstance().httpApi.getSmsCode(map)
        // The SMS response body is parsed as BaseData<Any>, so its payload is never read; only the
        // success or failure outcome matters here.
        val type = object : TypeToken<BaseData<Any>>() {}.type
        DaoRequest.commonRequest(ob, object : DaoRequestListener<Any?>(type) {
            override fun onSuccess(data: Any) {
                StringUtils.showToast("获取验证码成功")
                // The callback takes no arguments and runs only on success; on failure the server
                // message is shown as a toast and the caller gets no notification.
                callback.callback()
            }

            override fun onFail(code: String, msg: String) {
                StringUtils.showToast(msg)
            }
        })
    }

    /**
     * 登录
     */
    fun login(map: HashMap<String, String>, listener: DataListener<UserBean>) {
        val ob: Observable<ResponseBody> = RequestUtils.getInstance().httpApi.login(map)
        val type = object : TypeToken<BaseData<UserBean>>() {}.type
        DaoRequest.commonRequest(ob, object : DaoRequestListener<UserBean?>(type) {
            override fun onSuccess(data: UserBean) {
                // The login response is stored first, and the listener is then fed by getUserInfo;
                // a failure in that second request reaches the listener as a login failure even
                // though the user was already saved.
                UserHelper.saveUserInfo(data)
                getUserInfo(listener)
            }

            override fun onFail(code: String, msg: String) {
                listener.onFail(code, msg)
            }
        })
    }

    /**
     * 提交身份证信息
     */
    fun auth(map: HashMap<String, String>, listener: DataListener<UserBean>) {
        val ob: Observable<ResponseBody> = RequestUtils.getInstance().httpApi.authIDCard(map)
        // The submission response is ignored, and the updated profile comes from the follow-up
        // getUserInfo call.
        val type = object : TypeToken<BaseData<Any>>() {}.type
        DaoRequest.commonRequest(ob, object : DaoRequestListener<Any?>(type) {
            override fun onSuccess(data: Any) {
                getUserInfo(listener)
            }

            override fun onFail(code: String, msg: String) {
                listener.onFail(code, msg)
            }
        })
    }

    /**
     * 更新用户名字
     */
    fun updateName(map: HashMap<String, String>, listener: DataListener<UserBean>) {
        val ob: Observable<ResponseBody> = RequestUtils.getInstance().httpApi.updateUserInfo(map)
        val type = object : TypeToken<BaseData<Any>>() {}.type
        DaoRequest.commonRequest(ob, object : DaoRequestListener<Any?>(type) {
            override fun onSuccess(data: Any) {
                // As with auth, success is reported only after the profile is re-fetched, so the
                // listener sees the new name as the server returns it.
                getUserInfo(listener)
            }

            override fun onFail(code: String, msg: String) {
                listener.onFail(code, msg)
            }
        })
    }

    /**
     *  获取用户信息并保存
     */
    fun getUserInfo(listener: DataListener<UserBean>) {
        val ob: Observable<ResponseBody> = RequestUtils.getInstance().httpApi.userInfo
        val type = object : TypeToken<BaseData<UserBean>>() {}.type
        DaoRequest.commonRequest(ob, object : DaoRequestListener<UserBean?>(type) {
            override fun onSuccess(data: UserBean) {
                // The user is saved and the push device is bound before the listener runs, so code
                // inside onSuccess can read the stored user.
                UserHelper.saveUserInfo(data)
                PushHelper.bindPushDevice()
                listener.onSuccess(data)
            }

            override fun onFail(code: String, msg: String) {
                listener.onFail(code, msg)
            }
        })
    }

    /**
     * 正常付款
     */
    fun startTreasurePay(map: HashMap<String, Any>, listener: DataListener<PrePayTreasureBean>) {
        // This writes into the caller's own map, so the map passed in carries pay_type="APP" after
        // the call returns.
        map["pay_type"] = "APP"

        val ob: Observable<ResponseBody> = RequestUtils.getInstance().httpApi.startPay(map)

        val type = object : TypeToken<BaseData<PrePayTreasureBean>>() {}.type

        DaoRequest.commonRequest(ob, object : DaoRequestListener<PrePayTreasureBean>(type) {
            override fun onSuccess(data: PrePayTreasureBean) {
                listener.onSuccess(data)
            }

            override fun onFail(code: String, msg: String) {
                listener.onFail(code, msg)
            }
        })
    }

    /**
     * 付款
     */
    fun startBlindPay(map: HashMap<String, Any>, listener: DataListener<PrePayTreasureBean>) {
        // Same mutation of the caller's map as startTreasurePay; only the httpApi endpoint
        // differs.
        map["pay_type"] = "APP"

        val ob: Observable<ResponseBody> = RequestUtils.getInstance().httpApi.startPayBlind(map)

        val type = object : TypeToken<BaseData<PrePayTreasureBean>>() {}.type

        DaoRequest.commonRequest(ob, object : DaoRequestListener<PrePayTreasureBean>(type) {
            override fun onSuccess(data: PrePayTreasureBean) {
                listener.onSuccess(data)
            }

            override fun onFail(code: String, msg: String) {
                listener.onFail(code, msg)
            }
        })
    }

    /**
     * 检验是否购买过商品
     */
    fun checkRightsBuy(rightsID: String, listener: DataListener<Any>) {
        val map = HashMap<String, Any>()
        map["rights_id"] = rightsID

        val ob: Observable<ResponseBody> = RequestUtils.getInstance().httpApi.checkRightsBuy(map)

        val type = object : TypeToken<BaseData<Any>>() {}.type

        // The payload is passed through untyped as Any, so callers must interpret it themselves; a
        // server-side failure arrives through onFail.
        DaoRequest.commonRequest(ob, object : DaoRequestListener<Any?>(type) {
            override fun onSuccess(data: Any) {
                listener.onSuccess(data)
            }

            override fun onFail(code: String, msg: String) {
                listener.onFail(code, msg)
            }
        })
    }


    /**
     *  通过用户ID获取用户信息
     */
    fun getUserFromID(userId: Int, listener: DataListener<UserBean>) {
        val map = HashMap<String, String>()
        map["id"] = userId.toString()
        // The lookup is delegated to GiveNet.checkGiveUserInfo with the id sent as a string, for
        // example userId 42 becomes "42".
        GiveNet.checkGiveUserInfo(map, object : DataListener<List<UserBean>> {
            override fun onSuccess(data: List<UserBean>) {
                // Only the first match is used; any further users in the list are dropped.
                if (data.isNotEmpty()) {
                    listener.onSuccess(data[0])
                } else {
                    // An empty list is turned into a failure with the local code "-1", so
                    // listeners cannot tell it apart from a server error by type alone.
                    listener.onFail("-1", "未获取到用户信息")
                }
            }

            override fun onFail(code: String, msg: String) {
                listener.onFail(code, msg)
            }
        })
    }

    /**
     * 查询订单信息
     */
    fun checkPrePay(orderID: String, listener: DataListener<OrderInfoBean>) {
        val map = HashMap<String, Any>()
        // The order id is sent as "order_id", and the response is decoded into OrderInfoBean.
        map["order_id"] = orderID

        val ob: Observable<ResponseBody> = RequestUtils.getInstance().httpApi.checkPrePay(map)

        val type = object : TypeToken<BaseData<OrderInfoBean>>() {}.type

        DaoRequest.commonRequest(ob, object : DaoRequestListener<OrderInfoBean>(type) {
            override fun onSuccess(data: OrderInfoBean) {
                listener.onSuccess(data)
            }

            override fun onFail(code: String, msg: String) {
                listener.onFail(code, msg)
            }
        })
    }

    /**
     * 获取活动信息
     */
    fun getEvent(eventID: String, listener: DataListener<List<ActivityBean>>) {
        val map = HashMap<String, String>()
        // The eventID argument is sent under the "category" key, and the response is decoded as a
        // list of ActivityBean.
        map["category"] = eventID

        val ob: Observable<ResponseBody> = RequestUtils.getInstance().httpApi.getEvent(map)

        val type = object : TypeToken<BaseData<List<ActivityBean>>>() {}.type

        DaoRequest.commonRequest(ob, object : DaoRequestListener<List<ActivityBean>>(type) {
            override fun onSuccess(data: List<ActivityBean>) {
                listener.onSuccess(data)
            }

            override fun onFail(code: String, msg: String) {
                listener.onFail(code, msg)
            }
        })
    }

}
