/*
 * Shows category names as selectable chips in one of two modes: single selection held in index,
 * or, after isThird is called, multi-selection held in thirdSelect. Both store adapter positions,
 * not items, so a selection points at whatever row now sits there.
 */
package com.evnevan.restart.app.business.page.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evnevan.restart.app.R
import com.evnevan.restart.app.business.bean.CategoryBean

class MarketFilterAdapter : BaseQuickAdapter<CategoryBean, BaseViewHolder>(R.layout.item_market_filter) {
    private var isThird = false
    private var thirdSelect = ArrayList<Int>()
    /**
     * -1 means no row is selected in single mode.
     */
    private var index = -1
    fun isThird() {
        isThird = true
    }

    override fun convert(helper: BaseViewHolder, item: CategoryBean) {
        val view = helper.getView<TextView>(R.id.tv_name)
        view.text = if (isThird) item.getTreasureName() else item.name
        val isSelect: Boolean = if (isThird) {
            thirdSelect.contains(helper.layoutPosition)
        } else {
            index == helper.layoutPosition
        }
        if (isSelect) {
            view.setTextColor(mContext.getColor(R.color.c_A48B3A))
            view.setBackgroundResource(R.drawable.shape_line_select_1)
        } else {
            view.setTextColor(mContext.getColor(R.color.black))
            view.setBackgroundResource(R.drawable.bg_full_corner_gray)
        }
    }

    fun setSelectIndex(index: Int) {
        this.index = index
        // Rebinding every row clears the highlight on the previously selected row as well as
        // drawing the new one.
        notifyDataSetChanged()
    }

    // A negative index clears the selection; otherwise the position is toggled
    fun changeThirdSelect(index: Int) {
        when {
            index < 0 -> {
                thirdSelect.clear()
            }
            thirdSelect.contains(index) -> {
                // On an ArrayList<Int> this removes the value, not the slot: [2, 5] with 5 gives
                // [2], and with 3 gives [2, 3].
                thirdSelect.remove(index)
            }
            else -> {
                thirdSelect.add(index)
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Returns the live list rather than a copy, so changes by the caller alter what convert
     * highlights.
     */
    val selectThird: ArrayList<Int>
        get() = thirdSelect
}
