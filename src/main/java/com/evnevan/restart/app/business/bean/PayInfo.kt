/*
 * Holds payment response strings: order id, pay URL, response code, uuid and customer id.
 */
package com.evnevan.restart.app.business.bean

data class PayInfo(
    val mer_cust_id: String,
    val order_id: String,
    val pay_url: String,
    val resp_code: String,
    val uuid: String
)
