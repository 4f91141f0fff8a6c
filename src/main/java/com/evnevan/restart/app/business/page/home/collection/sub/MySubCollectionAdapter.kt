/*
 * Binds each TreasureFolderSubBean to one item_has_collection row. The isBlind flag is fixed at
 * construction. It chooses which title field is shown and which image URL is loaded. Rows also get
 * a destroyed overlay and a market-status badge driven by consign_state.
 */
package com.evnevan.restart.app.business.page.home.collection.sub

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evnevan.restart.app.R
import com.evnevan.restart.app.business.bean.TreasureFolderSubBean
import com.evnevan.restart.app.business.helper.ImageHelper
import com.evnevan.restart.app.business.utils.DaoConstant
import com.evnevan.restart.app.business.utils.SpannableUtil

class MySubCollectionAdapter(private val isBlind: Boolean) :
    BaseQuickAdapter<TreasureFolderSubBean, BaseViewHolder>(R.layout.item_has_collection) {

    override fun convert(helper: BaseViewHolder, item: TreasureFolderSubBean) {
        // The title is blind_box_name for blind boxes and the item number otherwise. ll_destroy is
        // shown only when hasDestroy() is true, and tv_num and ll_scale are always hidden in this
        // list.
        helper.setText(R.id.tv_title, if (isBlind) item.blind_box_name else item.no)
            .setGone(R.id.ll_destroy, item.hasDestroy())
            .setGone(R.id.tv_num, false)
            .setGone(R.id.ll_scale, false)

        // The price is drawn as a 10-size "¥" plus a 14-size amount with a leading space. For
        // example, priceText "99.00" shows as "¥ 99.00".
        helper.getView<TextView>(R.id.tv_sub_title)
            .text = SpannableUtil.normal(
            SpannableUtil.fontsize(10, "¥"),
            SpannableUtil.fontsize(14, " " + item.priceText)
        )

        // Rows are recycled, so every branch below sets the badge's visibility explicitly;
        // otherwise a reused row could keep an earlier item's badge.
        val mTVStatus = helper.getView<TextView>(R.id.tv_status)

        // Three cases: a locked item shows "已锁定" in white on black, a listed item shows "上架中" on a
        // gradient, and any other consign_state hides the badge.
        if (item.consign_state == DaoConstant.STATUS.S_LOCK_MARKET) {
            mTVStatus.visibility = View.VISIBLE
            mTVStatus.text = "已锁定"
            mTVStatus.setTextColor(mContext.resources.getColor(R.color.white))
            mTVStatus.setBackgroundResource(R.drawable.bg_corner_full_black)
        } else if (item.consign_state == DaoConstant.STATUS.S_IN_MARKET) {
            mTVStatus.visibility = View.VISIBLE
            mTVStatus.text = "上架中"
            mTVStatus.setTextColor(mContext.resources.getColor(R.color.c_FF88652B))
            mTVStatus.setBackgroundResource(R.drawable.bg_gradient_btn_2)
        } else {
            mTVStatus.visibility = View.GONE
        }
        // The image URL comes from the bean and depends on isBlind, matching the title choice
        // above.
        ImageHelper.showImage(mContext, item.getImageUrl(isBlind), helper.getView<ImageView>(R.id.iv_pic))
    }

}
