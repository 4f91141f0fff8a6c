/*
 * Holds one treasure-vault entry and derives display values from it on each read: a serial label,
 * purchase date, thumbnail URL, price and status text. These come from the nested info beans,
 * falling back to fixed text when data is missing. Price and status formatting go to StringUtils,
 * and the destroyed check compares against DaoConstant.
 */
package com.evnevan.restart.app.business.bean

import android.text.TextUtils
import com.evnevan.restart.app.business.utils.DaoConstant
import com.evnevan.restart.app.business.utils.StringUtils

/**
 *Description: 宝库列表
 */

data class TreasureFolderSubBean(
        var treasure_name: String,
        var blind_box_name: String,
        var order_id: String,
        var blind_box_id: String,
        var update_time: String,
        var create_time: String,
        var treasure_id: Int,
        var consign_state: Int,
        var consign_price: Int,
        var count: Int,
        var number: Int,
        var price: Int,
        var id: String,
        var is_locked: Boolean,
        var status: Int,
        var gtype: Int,
        var treasure_info: TreasureInfoBean,
        var order_info: OrderInfoBean,
        var blind_box_info: BlindBoxInfoBean,
        var grant_shard_info: GrantShardBean,
) {
    val no: String
        get() {
            // Shows number out of treasure_info.quantity, so number 3 with quantity 100 gives
            // DAO#3/100; a number of zero or less gives the fixed placeholder label.
            if (treasure_info != null && number > 0) {
                return "DAO#${number}/${treasure_info.quantity}"
            }
            return "上链中"
        }

    val byTime: String
        get() {
            if (order_info != null && !TextUtils.isEmpty(order_info.pay_time)) {
                // Keeps only the text before the first space, dropping any time-of-day part; with
                // no space the whole string is returned.
                return order_info.pay_time.split(" ")[0]
            }
            return ""
        }

    fun getImageUrl(isBlind: Boolean): String {
        // An empty thumbnail gives an empty string; it never falls back to the other source.
        if (isBlind) {
            if (blind_box_info != null && !TextUtils.isEmpty(blind_box_info.thumbnail)) {
                return blind_box_info.thumbnail
            }
        } else {
            if (treasure_info != null && !TextUtils.isEmpty(treasure_info.thumbnail)) {
                return treasure_info.thumbnail
            }
        }
        return ""
    }

    val priceText: String
        get() {
            var price = this.price
            // Later sources override earlier ones: a positive order price replaces the base price,
            // then a positive consign_price replaces both, so price 50, order 80, consign 0 gives
            // 80.
            if (order_info != null && order_info.price > 0) {
                price = order_info.price
            }
            if (consign_price > 0) price = consign_price
            val result = StringUtils.getPriceString(price)
            return result
        }

    //是否已销毁
    fun hasDestroy(): Boolean {
        return status == DaoConstant.STATUS.S_DESTROY
    }

    fun getStatusText(): String {
        return StringUtils.getOrderStatus(status, gtype)
    }
}
