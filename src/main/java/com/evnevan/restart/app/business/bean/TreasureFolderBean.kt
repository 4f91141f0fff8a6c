package com.evnevan.restart.app.business.bean

/**
 *Description: 宝库列表
 */

data class TreasureFolderBean(
        var portfolio_name: String,
        var treasure_name: String,
        var blind_box_name: String,
        var count: Int,
        var treasure_id: Int,
        var blind_box_id: Int,
        var upfile: String,
        var thumbnail: String,
)
