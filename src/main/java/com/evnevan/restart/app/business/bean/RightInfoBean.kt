/*
 * Pairs a nested ContentBean with immutable name, rights_id, rtype and is_sold_out values.
 */
package com.evnevan.restart.app.business.bean

data class RightInfoBean(
    val content: ContentBean,
    val name: String,
    val rights_id: Int,
    val rtype: Int,
    val is_sold_out: Boolean
)
