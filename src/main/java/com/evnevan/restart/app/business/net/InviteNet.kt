/*
 * Wraps the invitation-related HTTP calls in the same way. Each method gets an observable from the
 * shared httpApi and captures a Gson TypeToken of the BaseData envelope, then lets
 * DaoRequest.commonRequest drive an anonymous DaoRequestListener that forwards the success data or
 * the failure code and message to the caller's DataListener. Both requests send an empty parameter
 * map.
 */
package com.evnevan.restart.app.business.net

import com.evnevan.restart.app.business.bean.RankBean
import com.evnevan.restart.app.frame.network.DaoRequest
import com.evnevan.restart.app.frame.network.RequestUtils
import com.evnevan.restart.app.frame.network.gson.BaseData
import com.evnevan.restart.app.frame.network.iml.DaoRequestListener
import com.evnevan.restart.app.frame.network.iml.DataListener
import com.google.gson.reflect.TypeToken

object InviteNet {

    fun getRank(listener: DataListener<List<RankBean>>) {
        // The map stays empty, so the billboard request carries no parameters even though
        // getBillboard is given one.
        val map: HashMap<String, String> = HashMap();
        val observable = RequestUtils.getInstance().httpApi.getBillboard(map)
        val type = object : TypeToken<BaseData<List<RankBean>>>() {

        }.type
        DaoRequest.commonRequest(
            observable,
            object : DaoRequestListener<List<RankBean>>(type) {
                override fun onSuccess(data: List<RankBean>) {
                    listener.onSuccess(data)
                }

                override fun onFail(code: String, msg: String) {
                    listener.onFail(code, msg)
                }
            })
    }

    /**
     * The element type is Any, so the TypeToken names no bean class and callers get untyped items
     * that they must inspect themselves; as with getRank, the parameter map is sent empty.
     */
    fun getInviteRecord(listener: DataListener<List<Any>>) {
        val map: HashMap<String, String> = HashMap();
        val observable = RequestUtils.getInstance().httpApi.getInviteRecord(map)
        val type = object : TypeToken<BaseData<List<Any>>>() {

        }.type
        DaoRequest.commonRequest(
            observable,
            object : DaoRequestListener<List<Any>>(type) {
                override fun onSuccess(data: List<Any>) {
                    listener.onSuccess(data)
                }

                override fun onFail(code: String, msg: String) {
                    listener.onFail(code, msg)
                }
            })
    }
}
