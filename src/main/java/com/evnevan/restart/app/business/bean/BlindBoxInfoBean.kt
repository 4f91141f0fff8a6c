/*
 * Carries one blind box record as read-only values, with notes marking the purchase window and box
 * image, and turns its name and id into a share entry.
 */
package com.evnevan.restart.app.business.bean

import android.content.Context
import com.evnevan.restart.app.business.utils.ShareUtils

data class BlindBoxInfoBean (
    val btype: Int,
    val buying_end_time: String,//购买截止时间
    val buying_start_time: String,//购买开始时间
    val content: String,
    val create_time: String,
    val id: String,
    val is_online: Boolean,
    val is_test: Boolean,
    val name: String,
    val op_type: Int,
    val open_time: String,
    val portfolio_id: Int,
    val price: Int,
    val quantity: Int,
    val seq: Int,
    val stock: Int,
    val thumbnail: String,//盲盒图
    val update_time: String,
    val upfile: String
) {
    /**
     * Passes only name and id to ShareUtils.getShareItem and returns its result as is, null
     * included.
     */
    fun getShareItem(context: Context):ShareItem?{
        return ShareUtils.getShareItem(name,id)
    }
}
