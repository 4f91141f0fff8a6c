/*
 * Immutable pair of a name and a portfolio string, compared by value.
 */
package com.evnevan.restart.app.business.bean

data class TreasureNameBean(val name: String, val portfolio: String)
