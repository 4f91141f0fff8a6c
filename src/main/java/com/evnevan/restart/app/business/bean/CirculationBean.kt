/*
 * Immutable record of one circulation entry. It holds prices, counts, status codes and most
 * identifiers as plain Ints, times as unparsed Strings, plus nested treasure and owner beans.
 */
package com.evnevan.restart.app.business.bean

data class
/**
 * The generated equals and hashCode use all 23 properties, nested beans included.
 */
CirculationBean constructor(
        val buy_price: Int,
        val consign_online_time: String,
        val consign_price: Int,
        val consign_state: Int,
        val count: Int,
        val create_time: String,
        val flow_status: Int,
        val grant_shard_id: Int,
        val gtype: Int,
        val id: String,
        val number: Int,
        val order_id: String,
        val portfolio_id: Int,
        val price: Int,
        val rights_id: Int,
        val status: Int,
        val ticket:String,
        val nick_name: String,
        val treasure_id: Int,
        val update_time: String,
        val treasure_info: TreasureNameBean,
        val user_info: OwnerNameBean,
        val user: Int
)
