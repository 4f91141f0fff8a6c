/*
 * Holds one blind-box record as read-only properties, with its order, blind-box and treasure
 * details nested as separate beans.
 */
package com.evnevan.restart.app.business.bean

/**
 * As a data class, equality and copy cover all fourteen properties.
 */
data class BlindDetailBean(
    val blind_box_id: String,
    val blind_box_name: String,
    val create_time: String,
    val id: String,
    val is_opened: Boolean,
    val order_id: String,
    val portfolio_name: String,
    val status: Int,
    val user_treasure_id: Int,
    val update_time: String,
    val user: Int,
    val order_info: OrderInfoBean,
    val blind_box_info: BlindBoxInfoBean,
    val treasure_info: TreasureInfoBean
)
