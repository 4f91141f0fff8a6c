/*
 * Mutable record pairing a string id with an integer etype.
 */
package com.evnevan.restart.app.business.bean

data class
ComposeInfoBean constructor(
        var id: String,
        var etype: Int

)
