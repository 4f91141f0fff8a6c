/*
 * Mutable record of a user's ids, mobile, avatar, names, identity flag, invite count and score.
 */
package com.evnevan.restart.app.business.bean

data class UserBean(
    var id: Int,
    var invite_count: Int,
    var score: Int,
    var user_identity: Boolean,
    var mobile: String,
    var avatar: String,
    var name: String,
    var nick_name: String,
    var open_id: String
)
