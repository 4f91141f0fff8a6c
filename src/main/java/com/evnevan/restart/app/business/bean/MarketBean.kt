/*
 * Holds one market listing's fields and derives display values from them, such as the circulating
 * count, a number label, a share item, the author name and the effective buy price. Each derived
 * value reads the nested owner, cost and artist_info objects on every access and caches nothing.
 */
package com.evnevan.restart.app.business.bean

import com.evnevan.restart.app.business.utils.DaoConstant
import com.evnevan.restart.app.business.utils.ShareUtils
import com.evnevan.restart.app.business.utils.StringUtils

data class MarketBean(
    val artist_id: Int,
    val asset_id: String,
    val brand: String,
    val buying_end_time: String,
    val buying_start_time: String,
    val content: String,
    val create_time: String,
    val id: String,
    val inner_quantity: Int,
    val issuer: String,
    val name: String,
    val portfolio_id: Int,
    val price: Int,
    val quantity: Int,
    val consign_price: Int,
    val consign_state: Int,
    val real_stock: Int,
    val seq: Int,
    val serial_number: String,
    val status: Int,
    val stock: Int,
    val thumbnail: String,
    val update_time: String,
    val publish_time: String,
    val upfile: String,
    val publish_desc: String,
    val owner: Owner,
    val cost: CostBean,
    val artInfo: ArtistInfoBean,
    val artist_info: ArtistInfoBean,
    val chain: ChainBean
) {
    /**
     * Counts issued items no longer in stock, clamped at zero: quantity 100 and stock 30 give 70,
     * while stock 120 gives 0.
     */
    val circularNum: Int get() {
        return if (quantity - stock > 0) quantity - stock else 0
    }

    /**
     * Passes the owner's number if it is positive, otherwise 0, to StringUtils.getNO along with
     * quantity.
     */
    val no: String get() {
        if (owner != null && owner.number > 0) {
            return StringUtils.getNO(owner.number, quantity)
        }
        return StringUtils.getNO(0, quantity)
    }

    val shareItem: ShareItem? get() {
        return ShareUtils.getShareItem(name, id)
    }

    fun checkHasMarket(): Boolean {
        return owner != null && owner.consign_state == DaoConstant.STATUS.S_IN_MARKET
    }

    fun getAuthorName(): String {
        return if (artist_info != null) artist_info.name else ""
    }

    /**
     * Later checks override earlier ones: a positive owner consign_price beats a positive cost
     * buy_price, which beats price, so price 50, buy_price 80 and consign_price 0 yield 80.
     */
    val byPrice: Int get() {
        var buyPrice = price
        if (cost != null && cost.buy_price > 0) {
            buyPrice = cost.buy_price
        }
        if (owner != null && owner.consign_price > 0) {
            buyPrice = owner.consign_price
        }
        return buyPrice
    }

    fun isMySell(): Boolean {
        return owner?.is_owner ?: false
    }
}
