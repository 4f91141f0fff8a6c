/*
 * Holds a redirect URL, response code and description, and a customer id, all as strings.
 */
package com.evnevan.restart.app.business.bean

data class OpenWalletInfo(
    val redirect_url: String,
    val resp_code: String,
    val resp_desc: String,
    val mer_cust_id: String
)
