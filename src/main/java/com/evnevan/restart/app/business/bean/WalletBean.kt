package com.evnevan.restart.app.business.bean

/**
 * @Description:   钱包实体
 */
data class WalletBean(
    val id: String,
    val balance: String,
    val frozen_balance: String,
    val user: Int,
    val wallet_id: Int
)
