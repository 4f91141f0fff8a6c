/*
 * Binds each UserGiftBean to an item_my_gift row, showing the treasure name, transfer status, the
 * other party's ID, transfer time, order ID and thumbnail.
 */
package com.evnevan.restart.app.business.page.user.gift

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evnevan.restart.app.R
import com.evnevan.restart.app.business.bean.UserGiftBean
import com.evnevan.restart.app.business.helper.ImageHelper
import com.evnevan.restart.app.business.utils.StringUtils

class MyGiftAdapter : BaseQuickAdapter<UserGiftBean, BaseViewHolder>(R.layout.item_my_gift) {
    override fun convert(helper: BaseViewHolder, item: UserGiftBean) {
        val userTreasureBean = item.user_treasure_info
        // Shows the other side of the transfer: for isGiveMe true the row shows from_user_id
        // labelled as the giver, otherwise to_user_id labelled as the recipient.
        val userID = if (item.isGiveMe) item.from_user_id else item.to_user_id
        val userIDStr = (if (item.isGiveMe) "授予人ID：" else "被授予人ID：") + userID
        helper.setText(R.id.tv_name, userTreasureBean.treasure_name)
            .setText(
                R.id.tv_status,
                StringUtils.getGiveStatus(item.status, item.from_user_id).toString()
            )
            .setText(R.id.tv_user_id, userIDStr)
            .setText(R.id.tv_time, "转赠时间：" + item.create_time)
            .setText(R.id.tv_order_id, "订单ID：" + userTreasureBean.order_id)
        ImageHelper.showImage(
            mContext,
            userTreasureBean.treasure_info.thumbnail,
            helper.getView<ImageView>(R.id.iv_header)
        )
    }
}
