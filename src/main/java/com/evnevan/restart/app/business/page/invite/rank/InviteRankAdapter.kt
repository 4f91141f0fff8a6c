/*
 * Renders an invite leaderboard from RankBean rows, filling in name, phone and invite count, then
 * picking the rank badge from the row's position in the list.
 */
package com.evnevan.restart.app.business.page.invite.rank

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evnevan.restart.app.R
import com.evnevan.restart.app.business.bean.RankBean
import com.evnevan.restart.app.frame.pagestack.MOnclickListener

class InviteRankAdapter : BaseQuickAdapter<RankBean, BaseViewHolder>(R.layout.item_rank) {

    override fun convert(helper: BaseViewHolder, item: RankBean) {
        helper.setText(R.id.tv_name, item.nick_name.toString())
            .setText(R.id.tv_phone, item.mobile)
            .setText(R.id.tv_count, item.invite_count.toString())
            .setOnClickListener(R.id.ll_root,object : MOnclickListener(){
                override fun doClick(v: View) {

                }

            })

        // Rank comes from layoutPosition, not from the bean, so it reflects list order only. The
        // first three rows hide the number and show a medal image; in this setGone, true means
        // visible.
        when (helper.layoutPosition) {
            0 -> {
                helper.setGone(R.id.tv_rank, false)
                    .setGone(R.id.iv_rank, true)
                    .setImageResource(R.id.iv_rank, R.mipmap.icon_rank_1)
            }

            1 -> {
                helper.setGone(R.id.tv_rank, false)
                    .setGone(R.id.iv_rank, true)
                    .setImageResource(R.id.iv_rank, R.mipmap.icon_rank_2)
            }

            2 -> {
                helper.setGone(R.id.tv_rank, false)
                    .setGone(R.id.iv_rank, true)
                    .setImageResource(R.id.iv_rank, R.mipmap.icon_rank_3)
            }
            else -> {
                // From the fourth row on, the image is hidden and a one-based number is shown, so
                // position 3 displays "4".
                helper.setGone(R.id.tv_rank, true)
                    .setGone(R.id.iv_rank, false)
                    .setText(R.id.tv_rank, (helper.layoutPosition + 1).toString())
            }
        }
    }
}
