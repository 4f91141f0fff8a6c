/*
 * Binds each TreasureNumberBean to a list row showing its number or blind-box name, its price with
 * a ¥ prefix, and a status badge. Destruction takes priority over consignment: a destroyed item
 * gets the black badge, and only otherwise does consign_state pick the label from StringUtils and
 * one of four colour and background pairs.
 */
package com.evnevan.restart.app.business.page.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evnevan.restart.app.R
import com.evnevan.restart.app.business.bean.TreasureNumberBean
import com.evnevan.restart.app.business.utils.DaoConstant
import com.evnevan.restart.app.business.utils.StringUtils

class AllNumberAdapter : BaseQuickAdapter<TreasureNumberBean, BaseViewHolder>(R.layout.item_all_number) {
    /**
     * Turned on once by setBlind and never back; setBlind does not refresh, so call it before rows
     * are bound or rows already shown keep their numbers.
     */
    private var isBlind = false
    fun setBlind() {
        isBlind = true
    }

    override fun convert(helper: BaseViewHolder, item: TreasureNumberBean) {
        helper.setText(R.id.tv_number, if (isBlind) item.blind_box_name else item.no)
            .setText(R.id.tv_price, "¥" + StringUtils.getPriceString(item.current_price))
        val view_status = helper.getView<TextView>(R.id.tv_status)
        if (item.status == DaoConstant.STATUS.S_DESTROY) {
            view_status.text = "已销毁"
            view_status.setTextColor(mContext.resources.getColor(R.color.white))
            view_status.setBackgroundResource(R.drawable.bg_corner_full_black)
        } else {
            view_status.text = StringUtils.getConsignStatus(item.consign_state)
            // Rows are recycled, so each handled state sets both text colour and background to
            // replace whatever the previous item left.
            when (item.consign_state) {
                0 -> {
                    view_status.setTextColor(mContext.resources.getColor(R.color.c_FF252629))
                    view_status.setBackgroundResource(R.drawable.bg_full_d8)
                }
                1 -> {
                    view_status.setTextColor(mContext.resources.getColor(R.color.c_FF88652B))
                    view_status.setBackgroundResource(R.drawable.bg_gradient_btn_2)
                    // The same resource is not set again, so a state-2 fade is undone here.
                    view_status.background.alpha = 255
                }
                2 -> {
                    view_status.setTextColor(mContext.resources.getColor(R.color.c_FF88652B))
                    view_status.setBackgroundResource(R.drawable.bg_gradient_btn_2)
                    // State 2 reuses the state-1 gradient at partial opacity, 150 of 255, about 59
                    // percent.
                    view_status.background.alpha = 150
                }
                3 -> {
                    view_status.setTextColor(mContext.resources.getColor(R.color.c_E0B36C))
                    view_status.setBackgroundResource(R.drawable.bg_full_corner_3)
                }
            }
        }
    }
}
