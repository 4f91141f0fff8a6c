/*
 * Binds each TreasureFolderBean to an item_has_collection row: the title, portfolio_name as the
 * subtitle, the count as text, and the thumbnail loaded through ImageHelper.
 */
package com.evnevan.restart.app.business.page.home.collection

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evnevan.restart.app.R
import com.evnevan.restart.app.business.bean.TreasureFolderBean
import com.evnevan.restart.app.business.helper.ImageHelper

class HasCollectionAdapter(val isBlind:Boolean): BaseQuickAdapter<TreasureFolderBean, BaseViewHolder>(R.layout.item_has_collection) {
    override fun convert(helper: BaseViewHolder, item: TreasureFolderBean) {
        // isBlind is fixed when the adapter is built, so every row in one adapter shows either
        // blind_box_name or treasure_name. Switching between them needs a new adapter.
        helper.setText(R.id.tv_title,if(isBlind) item.blind_box_name else item.treasure_name)
            .setText(R.id.tv_sub_title,item.portfolio_name)
            .setText(R.id.tv_num,item.count.toString())
        ImageHelper.showImage(mContext,item.thumbnail,helper.getView(R.id.iv_pic))
    }
}
