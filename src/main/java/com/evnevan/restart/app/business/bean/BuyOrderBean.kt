/*
 * Read-only record of a purchase order, with counts, states and consign price as integers and
 * payment details nested in PayInfo.
 */
package com.evnevan.restart.app.business.bean

data class BuyOrderBean(
    val consign_price: Int,
    val consign_state: Int,
    val count: Int,
    val gtype: Int,
    val id: String,
    val pay_info: PayInfo,
    val portfolio_id: Int,
    val status: Int,
    val treasure_id: Int,
    val user: Int
)
