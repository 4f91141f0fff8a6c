/*
 * Binds each market listing to an item_market row: title, author name, number, thumbnail, a price
 * made of a small currency sign and a larger price string, and a lock icon. The page pushes its
 * mode in through setBlind just before replacing the list, so every row of the new list is bound
 * with that mode.
 */
package com.evnevan.restart.app.business.page.home.market

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evnevan.restart.app.R
import com.evnevan.restart.app.business.bean.MarketBean
import com.evnevan.restart.app.business.helper.ImageHelper
import com.evnevan.restart.app.business.utils.DaoConstant
import com.evnevan.restart.app.business.utils.SpannableUtil
import com.evnevan.restart.app.business.utils.StringUtils

class MarketAdapter : BaseQuickAdapter<MarketBean, BaseViewHolder>(R.layout.item_market) {

    private var isBlind = false

    fun setBlind(isBlind: Boolean) {
        this.isBlind = isBlind
    }

    override fun convert(helper: BaseViewHolder, item: MarketBean) {
        // The author name and the number both take their visibility from isBlind, so they show or
        // hide together when the mode changes.
        helper.setText(R.id.tv_title, item.name).setText(R.id.tv_subTitle, item.getAuthorName())
            .setText(R.id.tv_num, item.no)
            .setGone(R.id.tv_subTitle, !isBlind)
            .setGone(R.id.tv_num, !isBlind)
        ImageHelper.showImage(mContext, item.thumbnail, helper.getView(R.id.iv_pic))
        helper.getView<TextView>(R.id.tv_price)
            .setText(
                SpannableUtil.normal(
                    SpannableUtil.fontsize(11, "¥"),
                    SpannableUtil.fontsize(16, " ${StringUtils.getPriceString(item.consign_price)}")
                )
            )
        val ivLock = helper.getView<View>(R.id.iv_lock)
        // Only the locked consign state shows the lock and every other state hides it, which
        // matters because row holders are reused.
        if (item.consign_state == DaoConstant.STATUS.S_LOCK_MARKET) {
            ivLock.visibility = View.VISIBLE
        } else {
            ivLock.visibility = View.GONE
        }
    }

}
