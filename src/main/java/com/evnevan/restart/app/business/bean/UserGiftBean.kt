package com.evnevan.restart.app.business.bean

import com.evnevan.restart.app.business.helper.UserHelper

data class UserGiftBean(
    val create_time: String, //创建时间
    val from_user_addr: String, //赠送方地址
    val from_user_id: Int, //赠送方id
    val gtype: Int, ///赠送类型
    val id: String, //id
    val shard_id: String, //分片id
    val status: Int, //状态
    val to_user_addr: String, //接受方地址
    val to_user_id: Int, //接受方id
    val treasure_id: Int, //宝物id
    val user_treasure_info: TreasureFolderSubBean, //用户获得的宝物内容
    val update_time: String //更新时间
) {


    //判断接收赠送的宝物是否自己可以领取
    val isGiveMe: Boolean get() {
        // True only when the receiving id equals UserHelper.userID, so the sender fails this check
        // unless it is also the receiver.
        return to_user_id == UserHelper.getUserID()
    }



}
