/*
 * Binds RankBean items to the item_score_record layout; convert writes no fields, so rows appear
 * just as the layout defines them.
 */
package com.evnevan.restart.app.business.page.invite.score

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evnevan.restart.app.R
import com.evnevan.restart.app.business.bean.RankBean

class ScoreRecordAdapter : BaseQuickAdapter<RankBean, BaseViewHolder>(R.layout.item_score_record) {

    override fun convert(helper: BaseViewHolder, item: RankBean) {

    }
}
