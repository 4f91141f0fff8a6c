/*
 * Immutable holder of five integer cost fields, with data-class equality and copy.
 */
package com.evnevan.restart.app.business.bean

data class CostBean(
    val bunker: Int,
    val buy_price: Int,
    val fee: Int,
    val lowest: Int,
    val real_fee: Int
)
