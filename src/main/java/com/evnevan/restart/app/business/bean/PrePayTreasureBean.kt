/*
 * Holds an immutable record of counts, ids, lock state, string timestamps and a nested
 * OrderInfoBean.
 */
package com.evnevan.restart.app.business.bean

/**
 * Every property is non-null and has no default, so each must be supplied at construction;
 * generated equality compares all of them, including order_info.
 */
data class PrePayTreasureBean (
    val count: Int,
    val create_time: String,
    val grant_shard_id: Int,
    val gtype: Int,
    val id: String,
    val is_locked: Boolean,
    val is_rights_buy: Boolean,
    val locked_release_time: String,
    val number: Int,
    val order_id: String,
    val portfolio_id: Int,
    val rights_id: Int,
    val status: Int,
    val ticket: String,
    val treasure_id: Int,
    val update_time: String,
    val order_info: OrderInfoBean,
    val user: Int
)
