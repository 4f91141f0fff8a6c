/*
 * Read-only record nesting OrderInfoBean and TreasureInfoBean with sender, recipient and shard
 * identifiers.
 */
package com.evnevan.restart.app.business.bean

data class GiveTreasureBean(
    val from_user_id: Int,
    val order_info: OrderInfoBean,
    val shard_id: String,
    val to_user_addr: String,
    val to_user_id: Int,
    val treasure_info: TreasureInfoBean,
    val user_grant_shard_id: Int
)
