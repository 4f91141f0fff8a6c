/*
 * Read-only record combining string ids and time strings with an integer treasure id and a
 * transfer flag.
 */
package com.evnevan.restart.app.business.bean

data class GiveInfoBean(
    val create_time: String,
    val id: String,
    val reminder: Int,
    val shard_id: String,
    val transfer_allowed: Boolean,
    val treasure_id: Int,
    val update_time: String
)
