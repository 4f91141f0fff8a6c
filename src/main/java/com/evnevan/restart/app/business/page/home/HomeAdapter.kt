/*
 * Binds each PortfolioBean to one item_home_portfolio row: name, artist and sale text, tags drawn
 * into the tag layout by the bean itself, and two images loaded through ImageHelper, the work
 * picture as a possibly animated GIF and the artist avatar.
 */
package com.evnevan.restart.app.business.page.home

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evnevan.restart.app.R
import com.evnevan.restart.app.business.bean.PortfolioBean
import com.evnevan.restart.app.business.helper.ImageHelper
import com.evnevan.restart.app.widget.MyLinearLayout

class HomeAdapter :
    BaseQuickAdapter<PortfolioBean, BaseViewHolder>(R.layout.item_home_portfolio) {

    override fun convert(helper: BaseViewHolder, item: PortfolioBean) {
        helper.setText(R.id.tv_name, item.name)
            .setText(R.id.tv_author, item.artist_name)
            .setText(R.id.tv_sell_info, item.getSaleString())

        val tagLayout = helper.getView<MyLinearLayout>(R.id.ll_tag)
        item.showTag(tagLayout)

        ImageHelper.showGifImage(mContext, item.upfile, helper.getView<ImageView>(R.id.iv_pic))
        ImageHelper.showImage(mContext, item.artist_avatar, helper.getView<ImageView>(R.id.iv_author))
    }
}
