/*
 * Immutable record of asset, shard and trade identifiers plus a name.
 */
package com.evnevan.restart.app.business.bean

data class
ChainBean constructor(
        val asset_id: String,
        val grant_shard_id: String,
        val name: String,
        val trade_id: String)
