/*
 * Holds one collectible item's listing data, with artist, sale window, price, issue counts and
 * rights entries. Derived getters turn those fields into display values: a circulating count, a
 * price string and artist details that fall back to an empty string. A share item is built from
 * the item's name and id.
 */
package com.evnevan.restart.app.business.bean

import android.content.Context
import com.evnevan.restart.app.business.utils.ShareUtils
import com.evnevan.restart.app.business.utils.StringUtils

data class TreasureBoxBean(
        //艺术家头像
        var artist_avatar: String,
        //艺术家Id
        var artist_id: Int,
        //艺术家名称
        var artist_name: String,
        var asset_id: String,
        var bos_thumb_url: String,
        var brand: String,
        //寄售结束时间
        var buying_end_time: String,
        //寄售开始时间
        var buying_start_time: String,
        //藏品内容
        var content: String,
        var id: String,
        var inner_quantity: Int,
        var is_online: Boolean,
        //是否已在线发布
        var is_published: Boolean,
        var issuer: String,
        //名称
        var name: String,
        var oss_updated: Boolean,
        var portfolio_id: Int,
        //售卖价
        var price: Int,
        var treasure_compose_event_id: Int,
        var publish_time: String,
        var pay_time: String,
        //发行量
        var quantity: Int,
        var seq: Int,
        //序列号
        var serial_number: String,
        //库存
        var stock: Int,
        var thumbnail: String,
        var update_time: String,
        var rights_info: List<RightInfoBean>,
        //卖家信息(艺术家)
        var artist_info: ArtistInfoBean,
        var upfile: String
) {

    /**
     * Circulating count is quantity minus stock, floored at zero: quantity 100 and stock 30 gives
     * 70, while stock 120 gives 0 rather than -20.
     */
    val circularNum: Int
        get() = if (quantity - stock > 0) quantity - stock else 0

    /**
     * Formatting of the integer price is left entirely to StringUtils.getPriceString.
     */
    val priceText: String
        get() = StringUtils.getPriceString(price)

    /**
     * The artist getters read artist_info with a safe call, so each returns an empty string when
     * artist_info or its field is null at runtime.
     */
    val artImg: String
        get() = artist_info?.avatar ?: ""

    val artupfile: String
        get() = artist_info?.upfile ?: ""

    val artName: String
        get() = artist_info?.name ?: ""

    val artContent: String
        get() = artist_info?.content ?: ""

    /**
     * Only name and id are passed to ShareUtils, and the nullable result is returned as is.
     */
    fun getShareItem(context: Context): ShareItem? {
        return ShareUtils.getShareItem(name, id)
    }
}
