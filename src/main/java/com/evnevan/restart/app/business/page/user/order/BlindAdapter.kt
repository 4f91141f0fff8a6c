/*
 * Binds each BlindDetailBean to an order row showing its name, update time, the price taken from
 * blind_box_info and the treasure thumbnail. It hides the count and sets a single action label
 * whose text and visibility depend on status.
 */
package com.evnevan.restart.app.business.page.user.order

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evnevan.restart.app.R
import com.evnevan.restart.app.business.bean.BlindDetailBean
import com.evnevan.restart.app.business.helper.ImageHelper
import com.evnevan.restart.app.business.utils.StringUtils

class BlindAdapter : BaseQuickAdapter<BlindDetailBean,BaseViewHolder>(R.layout.item_order_info) {
    override fun convert(helper: BaseViewHolder, item: BlindDetailBean) {
        helper.setText(R.id.tv_name, item.blind_box_name)
            .setText(R.id.tv_time,"下单时间："+item.update_time)
            .setText(R.id.tv_price,"合计：¥"+ StringUtils.getPriceString(item.blind_box_info.price))
            .setGone(R.id.tv_count,false)
            .setGone(R.id.tv_operate,item.status == 0 || item.status == 2)
            .addOnClickListener(R.id.tv_operate)
        // This block sets the final state of tv_operate and overrides the visibility set just
        // above where they differ. Status 2 shows a pay label. Any other status shows a details
        // label only when treasure_info has a non-empty id.
        if (item.status == 2){
            helper.setText(R.id.tv_operate,"待支付")
        }else{
            helper.setText(R.id.tv_operate,"查看详情")
            if (item.treasure_info != null && !TextUtils.isEmpty(item.treasure_info.id)){
                helper.setGone(R.id.tv_operate,true)
            }else{
                helper.setGone(R.id.tv_operate,false)
            }
        }
        ImageHelper.showImage(mContext, item.treasure_info?.thumbnail,helper.getView(R.id.iv_pic))
    }
}
