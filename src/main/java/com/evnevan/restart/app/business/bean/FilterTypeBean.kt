/*
 * Mutable id and name pair; both fields can be reassigned after construction.
 */
package com.evnevan.restart.app.business.bean

data class FilterTypeBean(
    var id: Int,
    var name: String
)
