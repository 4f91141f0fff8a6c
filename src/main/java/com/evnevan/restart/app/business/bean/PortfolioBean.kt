/*
 * Holds one portfolio entry as mutable fields and derives two display pieces from it: a sale
 * label, where any rights entry overrides the sale-state lookup, and a row of tag views rebuilt
 * inside a given layout.
 */
package com.evnevan.restart.app.business.bean

import android.view.View
import com.evnevan.restart.app.business.helper.ViewHelper
import com.evnevan.restart.app.business.utils.StringUtils
import com.evnevan.restart.app.widget.MyLinearLayout

data class PortfolioBean(
    var artist_avatar: String,
    var artist_id: Int,
    var isBlindBox:Boolean,
    var artist_name: String,
    var content: String,
    var id: String,
    var is_online: Boolean,
    var name: String,
    var oss_updated: Boolean,
    var ptype: Int,
    var publisher_count: Int,
    var sale_state: Int,
    var seq: Int,
    var rights_info: MutableList<RightInfoBean>,
    var treasure_tags: MutableList<TreasureTagBean>,
    var treasures: MutableList<TreasureBean>,
    var blind_box_list: MutableList<TreasureBean>,
    var upfile: String
) {
    fun getSaleString():String{
        // Any rights entry wins over sale_state, so an entry with one rights item shows the
        // priority-purchase label whatever its sale state.
        if(rights_info.isNotEmpty()){
            return  "优先购"
        }
        return StringUtils.getSaleString(sale_state)
    }
    fun showTag(view: MyLinearLayout){
        if (treasure_tags.isNotEmpty()) {
            // Clearing first keeps a reused layout from stacking tags from an earlier bind.
            view.removeAllViews()
            view.visibility = View.VISIBLE
            val context = view.context
            for (tag in treasure_tags) {
                view.addView(ViewHelper.createTagTextView(context, tag.name))
            }
        } else {
            // With no tags the layout is hidden without clearing its old children.
            view.visibility = View.GONE
        }
    }
}
