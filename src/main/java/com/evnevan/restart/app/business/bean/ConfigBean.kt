/*
 * Mutable record of a wallet_open flag and two URL strings.
 */
package com.evnevan.restart.app.business.bean

data class
ConfigBean constructor(
        var wallet_open: Boolean,
        var meta_url: String,
        var meta_entry_image_url: String

)
