/*
 * Shows each search-history string as one item.
 */
package com.evnevan.restart.app.business.page.home.market.search

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evnevan.restart.app.R

/**
 * One search-history entry per chip.
 */
class SearchAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_search_history) {

    /**
     * Called for each bound holder, so the text is set anew every time a recycled view is reused.
     */
    override fun convert(helper: BaseViewHolder, item: String) {
        helper.setText(R.id.tv_name, item)
    }
}
