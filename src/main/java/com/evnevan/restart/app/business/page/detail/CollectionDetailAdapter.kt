/*
 * Fills one grid cell for a TreasureBean with its name, price, remaining stock, thumbnail and a
 * status button. The button text comes from comparing the current clock with the item's buying
 * window. When the item carries rights info, that text is replaced, and the sold-out marker is
 * also applied once every right is sold out.
 */
package com.evnevan.restart.app.business.page.detail

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evnevan.restart.app.R
import com.evnevan.restart.app.business.bean.TreasureBean
import com.evnevan.restart.app.business.helper.ImageHelper
import com.evnevan.restart.app.business.utils.TimeUtil
import com.evnevan.restart.app.widget.RoundImageView

class CollectionDetailAdapter(private val saleStatus: Int) :
    BaseQuickAdapter<TreasureBean, BaseViewHolder>(
        R.layout.item_collection_sub
    ) {
    override fun convert(helper: BaseViewHolder, item: TreasureBean) {
        // The two visibility flags are opposites, so exactly one of iv_none and tv_bt is shown.
        // Stock 0 gives the iv_none state, and stock 3 gives the tv_bt state.
        helper.setText(R.id.tv_title, item.name)
            .setText(R.id.tv_price, "¥ " + item.priceText)
            .setText(R.id.tv_last, "剩余:" + item.stock)
            .setGone(R.id.iv_none, item.stock <= 0)
            .setGone(R.id.tv_bt, item.stock > 0)
        val imageView: RoundImageView = helper.getView(R.id.iv_icon)
        imageView.setRadius(6f)
        ImageHelper.showImage(mContext, item.thumbnail, imageView)
        val start: Long =
            TimeUtil.getTimeMills(item.buying_start_time, TimeUtil.yyyy_MM_dd_HH_mm_ss)
        val end: Long =
            TimeUtil.getTimeMills(item.buying_end_time, TimeUtil.yyyy_MM_dd_HH_mm_ss)
        val now = System.currentTimeMillis()
        val button: TextView = helper.getView(R.id.tv_bt)
        // Both boundaries count as running. With start 10:00, end 12:00 and now 11:00 the text is
        // "进行中". At exactly 12:00 it is still "进行中", and it becomes "已结束" only after 12:00.
        if (start > now) {
            button.text = "待开始"
        } else if (now > end) {
            button.text = "已结束"
        } else {
            button.text = "进行中"
        }

        // With no rights info, the cell keeps the stock and time based state set above.
        if (item.rights_info == null || item.rights_info.isEmpty()) return
        var isAll = true
        for (bean in item.rights_info) {
            if (!bean.is_sold_out) {
                isAll = false
            }
        }
        // This is true only when every entry in rights_info is sold out. If any one entry is still
        // available, the stock-based iv_none state stays as it was.
        if (isAll) {
            helper.setGone(R.id.iv_none, true)
        }
        // Whenever rights_info is non-empty, this overrides the time-based text, whatever the
        // buying window says.
        helper.setText(R.id.tv_bt, "优先购")
    }

}
