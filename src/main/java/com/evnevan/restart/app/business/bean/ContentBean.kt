/*
 * Immutable record of string dates, integer stock and purchase limit, and string portfolio and
 * treasure ids.
 */
package com.evnevan.restart.app.business.bean

data class
ContentBean constructor(
        val end_date: String,
        val portfolio_id: String,
        val purchase_limit: Int,
        val released_stock: Int,
        val start_date: String,
        val treasure_id: String
)
