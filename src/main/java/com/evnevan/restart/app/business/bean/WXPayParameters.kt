package com.evnevan.restart.app.business.bean

/**
 * The signed fields of a WeChat app payment, copied into PayReq by PayManager.
 */
class WXPayParameters {
    var sign: String = ""
    var nonce_str: String = ""
    var timeStamp: String = ""
    var prepay_id: String = ""
}
