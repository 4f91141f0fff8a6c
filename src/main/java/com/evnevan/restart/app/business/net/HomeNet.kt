/*
 * Wraps the home-screen HTTP calls. Each method gets an observable from the shared httpApi and
 * builds a Gson TypeToken for the BaseData envelope around the expected payload. It passes both to
 * DaoRequest.commonRequest along with an anonymous DaoRequestListener, which relays onSuccess and
 * onFail straight to the caller's DataListener, so callers receive only the unwrapped payload or a
 * code and message. Three methods take an isBlind flag that switches between two endpoints sharing
 * one response type. getConfig has no caller listener: it stores its result through UserHelper and
 * ignores failures, and the object keeps no fields of its own.
 */
package com.evnevan.restart.app.business.net

import com.evnevan.restart.app.business.bean.BannerBean
import com.evnevan.restart.app.business.bean.PortfolioBean
import com.evnevan.restart.app.business.bean.TreasureBoxBean
import com.evnevan.restart.app.business.bean.TreasureNumberBean
import com.evnevan.restart.app.business.bean.ConfigBean
import com.evnevan.restart.app.business.helper.UserHelper
import com.evnevan.restart.app.frame.network.DaoRequest
import com.evnevan.restart.app.frame.network.RequestUtils
import com.evnevan.restart.app.frame.network.gson.BaseData
import com.evnevan.restart.app.frame.network.iml.DaoRequestListener
import com.evnevan.restart.app.frame.network.iml.DataListener
import com.google.gson.reflect.TypeToken

object HomeNet {

    fun getBanner(listener: DataListener<List<BannerBean>>) {//获取banner
        val observable = RequestUtils.getInstance().httpApi.getBanner()
        // The anonymous TypeToken subclass is needed because a generic type like
        // BaseData<List<BannerBean>> is erased at runtime; subclassing captures the full
        // parameterized type so it can be handed to DaoRequestListener, and every method here
        // repeats this pattern.
        val type = object : TypeToken<BaseData<List<BannerBean>>>() {

        }.type
        DaoRequest.commonRequest(
            observable,
            object : DaoRequestListener<List<BannerBean>>(type) {
                override fun onSuccess(data: List<BannerBean>) {
                    listener.onSuccess(data)
                }

                override fun onFail(code: String, msg: String) {
                    listener.onFail(code, msg)
                }
            })
    }

    fun getHomeListData(page: Int, listener: DataListener<List<PortfolioBean>>) {
        // The page number is sent as a string under the key "page"; the map is built inline, so
        // this is the only parameter the request carries.
        val observable = RequestUtils.getInstance().httpApi.getHomeData(hashMapOf("page" to page.toString()))
        val type = object : TypeToken<BaseData<List<PortfolioBean>>>() {

        }.type
        DaoRequest.commonRequest(
            observable,
            object : DaoRequestListener<List<PortfolioBean>>(type) {
                override fun onSuccess(data: List<PortfolioBean>) {
                    listener.onSuccess(data)
                }

                override fun onFail(code: String, msg: String) {
                    listener.onFail(code, msg)
                }
            })
    }

    fun getBlindListData(listener: DataListener<List<PortfolioBean>>) {
        // Unlike getHomeListData this sends no page parameter, yet it decodes into the same
        // List<PortfolioBean> type.
        val observable = RequestUtils.getInstance().httpApi.getHomeBlindData()
        val type = object : TypeToken<BaseData<List<PortfolioBean>>>() {

        }.type
        DaoRequest.commonRequest(
            observable,
            object : DaoRequestListener<List<PortfolioBean>>(type) {
                override fun onSuccess(data: List<PortfolioBean>) {
                    listener.onSuccess(data)
                }

                override fun onFail(code: String, msg: String) {
                    listener.onFail(code, msg)
                }
            })
    }

    fun getTreasureData(
        id: String,
        isBlind: Boolean,
        listener: DataListener<List<TreasureBoxBean>>
    ) {
        // The id goes into one map used by whichever endpoint isBlind selects, so both variants
        // receive the same "id" parameter.
        val map: HashMap<String, String> = HashMap();
        map["id"] = id
        // isBlind picks getBlindTreasure when true and getTreasure when false; either way the
        // response is read as a list of TreasureBoxBean.
        val observable = if (isBlind) {
            RequestUtils.getInstance().httpApi.getBlindTreasure(map)
        } else {
            RequestUtils.getInstance().httpApi.getTreasure(map)
        }
        val type = object : TypeToken<BaseData<List<TreasureBoxBean>>>() {
        }.type
        DaoRequest.commonRequest(
            observable,
            object : DaoRequestListener<List<TreasureBoxBean>>(type) {
                override fun onSuccess(data: List<TreasureBoxBean>) {
                    listener.onSuccess(data)
                }

                override fun onFail(code: String, msg: String) {
                    listener.onFail(code, msg)
                }
            })
    }

    fun getPortfolioData(
        id: String,
        isBlind: Boolean,
        listener: DataListener<List<PortfolioBean>>
    ) {
        val map: HashMap<String, String> = HashMap();
        map["id"] = id
        // This is the same switch as in getTreasureData: true calls getBlindPortfolioDetail, false
        // calls getPortfolioDetail, and both results are read as List<PortfolioBean>.
        val observable = if (isBlind) {
            RequestUtils.getInstance().httpApi.getBlindPortfolioDetail(map)
        } else {
            RequestUtils.getInstance().httpApi.getPortfolioDetail(map)
        }
        val type = object : TypeToken<BaseData<List<PortfolioBean>>>() {

        }.type
        DaoRequest.commonRequest(
            observable,
            object : DaoRequestListener<List<PortfolioBean>>(type) {
                override fun onSuccess(data: List<PortfolioBean>) {
                    listener.onSuccess(data)
                }

                override fun onFail(code: String, msg: String) {
                    listener.onFail(code, msg)
                }
            })
    }

    /**
     * The caller builds the whole query map, with values of any type, and it is passed on
     * unchanged; isBlind chooses getShardBlindList over getTreasureAllNumber, and both are decoded
     * as List<TreasureNumberBean>.
     */
    fun getTreasureAllNumber(
        map: HashMap<String, Any>,
        isBlind: Boolean,
        listener: DataListener<List<TreasureNumberBean>>
    ) {
        val observable = if (isBlind) {
            RequestUtils.getInstance().httpApi.getShardBlindList(map)
        } else {
            RequestUtils.getInstance().httpApi.getTreasureAllNumber(map)
        }
        val type = object : TypeToken<BaseData<List<TreasureNumberBean>>>() {

        }.type
        DaoRequest.commonRequest(
            observable,
            object : DaoRequestListener<List<TreasureNumberBean>>(type) {
                override fun onSuccess(data: List<TreasureNumberBean>) {
                    listener.onSuccess(data)
                }

                override fun onFail(code: String, msg: String) {
                    listener.onFail(code, msg)
                }
            })
    }

    /**
     * There is no caller callback, so the only effect of success is UserHelper.setConfig; a caller
     * cannot tell when, or whether, the request finished.
     */
    fun getConfig() {
        val observable = RequestUtils.getInstance().httpApi.getConfig()
        val type = object : TypeToken<BaseData<ConfigBean>>() {
        }.type
        DaoRequest.commonRequest(
            observable,
            object : DaoRequestListener<ConfigBean>(type) {
                override fun onSuccess(data: ConfigBean) {
                    UserHelper.setConfig(data)
                }

                // Failures are dropped here, so setConfig is not called and no error is reported
                // to anyone.
                override fun onFail(code: String, msg: String) {
                }
            })
    }

}
