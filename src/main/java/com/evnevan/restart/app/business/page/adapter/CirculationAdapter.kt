/*
 * Renders one circulation record per row in one of two layouts chosen by the isBlind flag. Blind
 * rows show the creation time, the treasure name in the price field and the user's name; other
 * rows show the nickname plus a price and time picked by flow_status.
 */
package com.evnevan.restart.app.business.page.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evnevan.restart.app.R
import com.evnevan.restart.app.business.bean.CirculationBean
import com.evnevan.restart.app.business.utils.StringUtils

class CirculationAdapter : BaseQuickAdapter<CirculationBean, BaseViewHolder>(R.layout.item_circulation) {
    private var isBlind = false
    fun setBlind(isBlind: Boolean) {
        this.isBlind = isBlind
    }

    override fun convert(helper: BaseViewHolder, item: CirculationBean) {
        val view_user = helper.getView<TextView>(R.id.tv_user)
        val view_price = helper.getView<TextView>(R.id.tv_price)
        val view_time = helper.getView<TextView>(R.id.tv_time)
        if (isBlind) {
            view_price.setTextColor(mContext.resources.getColor(R.color.black))
            view_user.setTextColor(mContext.resources.getColor(R.color.c_A48B3A))
            view_time.text = item.create_time
            // When treasure_info or user_info is null the matching view is not written, so it
            // keeps the text it had before this bind.
            if (item.treasure_info != null) {
                view_price.text = item.treasure_info.name
            }
            if (item.user_info != null) {
                view_user.text = item.user_info.name
            }
            // Returning here keeps the flow_status mapping below from overwriting the blind
            // layout.
            return
        }
        view_user.text = item.nick_name.toString()
        when (item.flow_status) {
            0 -> {
                view_price.text = "买入 ¥" + StringUtils.getPriceString(item.buy_price)
                view_time.text = item.create_time.toString()
            }
            1 -> {
                view_price.text = "上架 ¥" + StringUtils.getPriceString(item.consign_price)
                view_time.text = item.consign_online_time.toString()
            }
            else -> {
                view_price.text = ""
                view_time.text = ""
            }
        }
    }
}
