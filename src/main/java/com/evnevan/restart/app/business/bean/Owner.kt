/*
 * Holds integer ids, a username, an owner flag, and a consignment state and price.
 */
package com.evnevan.restart.app.business.bean

data class Owner(
    val number: Int,
    val user_id: Int,
    val username: String,
    val ut_id: Int,
    val ub_id: Int,
    val is_owner: Boolean,
    val consign_state: Int,
    val consign_price: Int
)
