/*
 * Renders a UserOrderBean as an order row and exposes tv_operate and tv_cancel as child-click
 * targets for the hosting page. Text and visibility come from order_type and order_status: type 6
 * swaps the time label and hides the price, and the status picks the action button.
 */
package com.evnevan.restart.app.business.page.user.order

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evnevan.restart.app.R
import com.evnevan.restart.app.business.bean.UserOrderBean
import com.evnevan.restart.app.business.helper.ImageHelper
import com.evnevan.restart.app.business.utils.StringUtils

class OrderAdapter : BaseQuickAdapter<UserOrderBean,BaseViewHolder>(R.layout.item_order_info) {
    private var isBlind = false
    fun setBlind(isBlind: Boolean) {
        this.isBlind = isBlind
    }

    override fun convert(helper: BaseViewHolder, item: UserOrderBean) {
        helper.setText(R.id.tv_name, item.getTreasureName())
            .setText(R.id.tv_status, item.statusText)
            .setText(R.id.tv_time,(if (item.order_type == 6) "合成时间" else "下单时间")+"："+item.update_time)
            .setText(R.id.tv_price,"共"+item.goods_count+"件商品 合计：¥"+ StringUtils.getPriceString(item.price))
            .setText(R.id.tv_order_no,item.no)
            .setText(R.id.tv_status,item.statusText)
            .setText(R.id.tv_type,item.getOrderTypeText())
            .setGone(R.id.tv_price,item.order_type != 6)
            .setGone(R.id.tv_order_no,!item.isBlind())
            .addOnClickListener(R.id.tv_operate)
            .addOnClickListener(R.id.tv_cancel)
        // Status 5 gets a visible pay label, -5 hides the button, and any other status shows the
        // details label.
        if (item.order_status == 5){
            helper.setText(R.id.tv_operate,"待支付")
                    .setGone(R.id.tv_operate,true)
        }else{
            helper.setText(R.id.tv_operate,"查看详情")
            if (item.order_status == -5){
                helper.setGone(R.id.tv_operate,false)
            }else{
                helper.setGone(R.id.tv_operate,true)
            }
        }
        ImageHelper.showImage(mContext, item.picUrl,helper.getView(R.id.iv_pic))
    }
}
