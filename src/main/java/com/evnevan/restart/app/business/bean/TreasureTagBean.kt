/*
 * Holds one treasure tag's name and whether it is the primary tag.
 */
package com.evnevan.restart.app.business.bean

data class TreasureTagBean (
    var is_primary:Boolean,
    var name:String
)
