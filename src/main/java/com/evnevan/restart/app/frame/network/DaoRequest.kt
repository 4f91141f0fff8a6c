package com.evnevan.restart.app.frame.network

import com.evnevan.restart.app.frame.network.iml.DaoRequestListener

import io.reactivex.Observable

object DaoRequest {
    /**
     * 网络请求
     *
     * @param observable     Observable<T>
     * @param listener       网络请求回调
     * @param T              数据对象泛形
     */
    fun <T> commonRequest(
        observable: Observable<*>,
        listener: DaoRequestListener<T>
    ) {
        // The Observable is untyped, so matching its items to T is left to the caller and the
        // listener.
        RequestUtils.getInstance().toRequest(observable, listener)
    }
}
