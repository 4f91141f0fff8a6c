/*
 * Binds each ActivityBean to an item_activity row: the name, an optional tag chosen by event type,
 * a status label picked by comparing the clock with the event's start and end times, and the cover
 * image. The clock is read on every bind, so the status reflects the moment the row is drawn, not
 * when the data arrived.
 */
package com.evnevan.restart.app.business.page.home.act

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evnevan.restart.app.R
import com.evnevan.restart.app.business.bean.ActivityBean
import com.evnevan.restart.app.business.helper.ImageHelper
import com.evnevan.restart.app.business.utils.TimeUtil

class ActivityAdapter : BaseQuickAdapter<ActivityBean, BaseViewHolder>(R.layout.item_activity) {

    override fun convert(helper: BaseViewHolder, item: ActivityBean) {
        helper.setText(R.id.tv_name, item.name)
        // With BaseQuickAdapter's setGone, true shows the view; etype 1 and 2 each show their own
        // tag text and any other value hides it, so every bind sets the tag's visibility and a
        // recycled row never keeps an old tag.
        when {
            item.compose_event_info.etype == 1 -> helper.setText(R.id.tv_tag, "销毁合成").setGone(R.id.tv_tag, true)
            item.compose_event_info.etype == 2 -> helper.setText(R.id.tv_tag, "锁仓合成").setGone(R.id.tv_tag, true)
            else -> helper.setGone(R.id.tv_tag, false)
        }

        val start = TimeUtil.getTimeMills(item.event_start_time, TimeUtil.yyyy_MM_dd_HH_mm_ss)
        val end = TimeUtil.getTimeMills(item.event_end_time, TimeUtil.yyyy_MM_dd_HH_mm_ss)
        val now = System.currentTimeMillis()
        val tvType = helper.getView<TextView>(R.id.tv_type)
        // Branches are checked in order: past the end means finished, otherwise past the start
        // means running, otherwise not started. With start 10:00, end 12:00 and now 11:00 the
        // second branch wins; now exactly equal to end still counts as running.
        when {
            now > end -> {
                tvType.text = "已结束"
                tvType.setTextColor(mContext.resources.getColor(R.color.c_CCFFFFFF))
                tvType.setBackgroundResource(R.drawable.bg_corner_full_3)
            }
            now > start -> {
                tvType.text = "进行中"
                tvType.setTextColor(mContext.resources.getColor(R.color.c_FF252629))
                tvType.setBackgroundResource(R.drawable.bg_corner_orange_2)
            }
            else -> {
                tvType.text = "待开始"
                tvType.setTextColor(mContext.resources.getColor(R.color.c_FF252629))
                tvType.setBackgroundResource(R.drawable.bg_corner_orange_1)
            }
        }


        ImageHelper.showImage(mContext, item.upfile, helper.getView(R.id.iv_pic))
    }
}
