/*
 * Holds immutable id, mobile, name, nick_name, invite_count and score values; generated equality
 * compares all six.
 */
package com.evnevan.restart.app.business.bean

data class RankBean (
    val id: Int,
    val invite_count: Int,
    val mobile: String,
    val name: String,
    val nick_name: String,
    val score: Int
)
