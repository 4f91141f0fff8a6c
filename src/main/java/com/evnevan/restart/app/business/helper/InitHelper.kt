package com.evnevan.restart.app.business.helper

import com.scwang.smart.refresh.layout.SmartRefreshLayout

object InitHelper {

    /**
     * Defaults every pull-to-refresh layout starts with; a MyRefreshLayout may still change them.
     */
    fun initRefreshLayout() {
        SmartRefreshLayout.setDefaultRefreshInitializer { _, layout ->
            layout.setEnableLoadMoreWhenContentNotFull(false)
            layout.setDragRate(0.5f)
        }
    }
}
