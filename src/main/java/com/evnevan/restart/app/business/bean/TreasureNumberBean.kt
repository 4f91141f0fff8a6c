/*
 * Holds one numbered treasure record immutably and derives a display number and a market check
 * from its fields.
 */
package com.evnevan.restart.app.business.bean

import com.evnevan.restart.app.business.utils.DaoConstant
import com.evnevan.restart.app.business.utils.StringUtils

data class TreasureNumberBean(
        val consign_price: Int,
        val current_price: Int,
        val consign_state: Int,
        val count: Int,
        val grant_shard_id: Int,
        val gtype: Int,
        val id: String,
        val is_locked: Boolean,
        val is_rights_buy: Boolean,
        val number: Int,
        val order_id: String,
        val portfolio_id: Int,
        val quantity: Int,
        val rights_id: Int,
        val status: Int,
        val ticket: String,
        val treasure_id: Int,
        val blind_box_id: Int,
        val blind_box_name: String,
        val user: Int
) {
    /**
     * Recomputed on each read via StringUtils.getNO; being outside the constructor, it is left out
     * of equals, hashCode and copy.
     */
    val no: String
        get() = StringUtils.getNO(this.number, this.quantity)

    /**
     * True only when consign_state equals DaoConstant.STATUS.S_IN_MARKET.
     */
    fun hasMarket() = consign_state == DaoConstant.STATUS.S_IN_MARKET
}
