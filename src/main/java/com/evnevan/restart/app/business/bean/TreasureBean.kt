/*
 * Holds one treasure record as a mutable data class and adds a display price text derived from its
 * integer price.
 */
package com.evnevan.restart.app.business.bean

import com.evnevan.restart.app.business.utils.StringUtils

/**
 * The generated equals, hashCode, copy and toString cover only these constructor properties.
 */
data class TreasureBean(
    var artist_avatar: String,
    var artist_id: Int,
    var status: Int,
    var artist_name: String,
    var asset_id: String,
    var bos_thumb_url: String,
    var brand: String,
    var buying_end_time: String,
    var buying_start_time: String,
    var content: String,
    var id: String,
    var inner_quantity: Int,
    var is_online: Boolean,
    var is_published: Boolean,
    var issuer: String,
    var name: String,
    var oss_updated: Boolean,
    var portfolio_id: Int,
    var price: Int,
    var publish_time: String,
    var quantity: Int,
    var seq: Int,
    var serial_number: String,
    var stock: Int,
    var thumbnail: String,
    var update_time: String,
    var rights_info: List<RightInfoBean>,
    var upfile: String,
) {
    /**
     * Computed on every read from the current price, so it follows later changes to the mutable
     * price, and it stays out of equality and copies.
     */
    val priceText: String
        get() = StringUtils.getPriceString(price)
}
