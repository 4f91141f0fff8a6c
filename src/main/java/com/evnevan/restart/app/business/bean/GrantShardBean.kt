/*
 * Mutable pair of a string shard id and an integer recipient user id.
 */
package com.evnevan.restart.app.business.bean

data class GrantShardBean(
    var shard_id: String,
    var to_user_id: Int
)
