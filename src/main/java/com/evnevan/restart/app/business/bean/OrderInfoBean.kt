/*
 * Holds order and payment fields as mutable strings plus an integer price, and maps some of them
 * into WXPayParameters.
 */
package com.evnevan.restart.app.business.bean

data class OrderInfoBean(
    var pay_time: String,
    var pay_id: String,
    var price: Int,
    var id: String,
    var mweb_url: String,
    var sign: String,
    var nonce: String,
    var trade_type: String,
    var nonce_str: String,
    var timestamp: String,
    var prepay_id: String
) {
    val wXParam: WXPayParameters
        get() {
            val param = WXPayParameters()
            param.sign = sign
            // The value comes from nonce, not nonce_str, and each read of wXParam builds a new
            // object.
            param.nonce_str = nonce
            param.timeStamp = timestamp
            param.prepay_id = prepay_id
            return param
        }
}
