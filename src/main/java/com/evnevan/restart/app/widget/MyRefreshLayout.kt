/*
 * Builds a list view with pull-to-refresh and load-more by inflating layout_refresh into itself
 * and reading two styled flags that hide the header or footer. The constructors run init, which
 * must finish before anything touches rv_list or srl. A caller then calls initRefresh, or
 * initGridRefresh for a grid, which binds the adapter and forwards gestures to the
 * RefreshCallback. The flags also decide whether refresh and load-more stay enabled at all.
 */
package com.evnevan.restart.app.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evnevan.restart.app.R
import com.evnevan.restart.app.business.iml.RefreshCallback
import com.evnevan.restart.app.frame.tools.DensityUtils
import kotlinx.android.synthetic.main.layout_refresh.view.*

class MyRefreshLayout : LinearLayout {


    private var showHeader = true
    private var showFooter = true

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(attrs)
    }


    private fun init(attrs: AttributeSet?) {
        attrs?.apply {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.refreshLayout)
            // Attributes are read by index: 0 sets the footer flag and 1 the header flag, and each
            // defaults to true when it is absent.
            showFooter = typedArray.getBoolean(0, true)
            showHeader = typedArray.getBoolean(1, true)
            typedArray.recycle()
        }


        // The view is inflated with attachToRoot false and then added by hand, so rv_list, srl and
        // the header and footer are children of this layout.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_refresh, this, false)
        addView(view)
        rv_list.layoutManager = LinearLayoutManager(context)
        rv_list.setHasFixedSize(true)

        if (!showFooter) {
            rv_footer.visibility = GONE
        }
        if (!showHeader) {
            rv_header.visibility = GONE
        }

        srl.setEnableLoadMoreWhenContentNotFull(false)
    }


    fun initRefresh(adapter: BaseQuickAdapter<*, BaseViewHolder>, callback: RefreshCallback) {
        adapter.bindToRecyclerView(rv_list)

        if (showHeader) {
            // The indicator is closed as soon as onRefresh returns, so it does not wait for
            // getDataSuccess.
            srl.setOnRefreshListener {
                callback.onRefresh()
                srl.finishRefresh()
            }
        } else {
            srl.setEnableRefresh(false)
        }

        if (showFooter) {
            srl.setOnLoadMoreListener {
                callback.onLoadMore()
                srl.finishLoadMore()
            }
        } else {
            srl.setEnableLoadMore(false)
        }


    }


    fun setDragRate(rate: Float) {
        // A rate of zero or less is ignored and the current drag rate stays.
        if (rate > 0) {
            srl.setDragRate(rate)
        }
    }

    fun getDataSuccess(isLoadMore: Boolean) {
        if (isLoadMore) {
            srl.finishLoadMore()
        } else {
            srl.finishRefresh()
        }
    }

    fun setNoMore() {
        srl.finishLoadMoreWithNoMoreData()
    }

    fun initGridRefresh(spanCount: Int, dpSpace: Float, adapter: BaseQuickAdapter<*, BaseViewHolder>, callback: RefreshCallback) {
        // This replaces the linear manager from init, and dpSpace is converted to pixels for the
        // spacing.
        rv_list.layoutManager = GridLayoutManager(context, spanCount)
        rv_list.addItemDecoration(GridSpacingItemDecoration(spanCount, DensityUtils.dip2px(context, dpSpace), false))
        initRefresh(adapter, callback)
    }

    fun setNestedScrollEnabled(enable: Boolean) {
        rv_list.isNestedScrollingEnabled = enable
    }
}
