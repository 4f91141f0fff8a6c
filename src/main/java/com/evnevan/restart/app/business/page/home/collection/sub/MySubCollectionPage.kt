/*
 * Lists the individual items under one collection or blind box in a refreshable grid, with status
 * and sort filters. Arguments are read once on first creation. onResumed then asks the presenter
 * for page 1 on every resume, and load-more asks for the next page. The presenter answers through
 * showCollection for a first page and addData for later pages. The filter popup is built on first
 * use, and its result updates both header labels and the presenter's filter.
 */
package com.evnevan.restart.app.business.page.home.collection.sub

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.evnevan.restart.app.R
import com.evnevan.restart.app.business.bean.FilterTypeBean
import com.evnevan.restart.app.business.bean.TreasureFolderSubBean
import com.evnevan.restart.app.business.helper.RouterHelper
import com.evnevan.restart.app.business.iml.RefreshCallback
import com.evnevan.restart.app.business.utils.StringUtils
import com.evnevan.restart.app.frame.pagestack.CommonBasePage
import com.evnevan.restart.app.frame.pagestack.MTitleBar
import com.evnevan.restart.app.frame.tools.DoubleClick
import com.evnevan.restart.app.widget.MyRefreshLayout
import com.evnevan.restart.app.widget.pop.FilterPop

class MySubCollectionPage : CommonBasePage<MySubCollectionPre>() {

    private var mAdapter: MySubCollectionAdapter? = null
    /**
     * Read from the "treasure_id" argument (default 0) and sent to the presenter as a string; for
     * blind boxes it is used as blind_box_id.
     */
    private var tID = 0
    private var isBlind = false
    private var isCompose = false

    override fun initTitleBar(titleBar: MTitleBar) {
        titleBar.visibility = View.GONE
    }

    override fun newPresenter(): MySubCollectionPre {
        return MySubCollectionPre(this)
    }

    override fun onCreated(bundle: Bundle?, isBack: Boolean) {
        // Setup runs only when isBack is false, so returning to this page keeps the existing
        // adapter and flags; the list is reloaded in onResumed instead.
        if (!isBack) {
            if (arguments != null) {
                tID = requireArguments().getInt("treasure_id", 0)
                isBlind = requireArguments().getBoolean("isBlind", false)
                isCompose = requireArguments().getBoolean("isCompose", false)
            }
            initView()

            requireView().findViewById<TextView>(R.id.tv_status).isSelected = true
        }
    }

    private fun initView() {
        mAdapter = MySubCollectionAdapter(isBlind)
        val mRefresh = requireView().findViewById<MyRefreshLayout>(R.id.m_refresh)
        // The refresh callback is empty. Reloading from page 1 happens in onResumed and after a
        // filter change, while load-more requests the presenter's next page.
        mRefresh.initGridRefresh(2, 10F, mAdapter!!, object : RefreshCallback {
            override fun onLoadMore() {
                presenter.getSubCollection(false, tID.toString(), isBlind, isCompose)
            }

            override fun onRefresh() {

            }
        })

        // Taps are ignored while DoubleClick reports a repeat. A destroyed item only shows the
        // "藏品已销毁" toast. Other items open a detail page: blind boxes pass blind_box_id, and
        // regular items pass treasure_id as a string plus isCompose.
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            if (!DoubleClick.isDoubleClick()) {
                val bean = mAdapter!!.data[position]
                if (bean.hasDestroy()) {//销毁了
                    StringUtils.showToast("藏品已销毁")
                } else {
                    val bundle = Bundle()
                    bundle.putString("id", bean.id)
                    if (isBlind) {
                        bundle.putString("treasureID", bean.blind_box_id)
                        RouterHelper.goMyBlindSubCollectionDetailPage(this, bundle)
                    } else {
                        bundle.putString("treasureID", bean.treasure_id.toString())
                        bundle.putBoolean("isCompose", isCompose)
                        RouterHelper.goMySubCollectionDetailPage(this, bundle)
                    }
                }
            }
        }
    }

    //普通的数据列表
    fun showCollection(data: List<TreasureFolderSubBean>) {
        //加载数据
        mAdapter?.setNewData(data)
    }

    /**
     * A null or empty page ends paging. For example, if page 3 returns an empty list, setNoMore is
     * called and no rows are added.
     */
    fun addData(data: List<TreasureFolderSubBean>?) {
        if (data != null && data.isNotEmpty()) {
            mAdapter?.addData(data)
        } else {
            requireView().findViewById<MyRefreshLayout>(R.id.m_refresh).setNoMore()
        }
    }

    /**
     * Created on first use and then reused. isBlind does not change after onCreated, so the option
     * lists chosen at creation stay correct.
     */
    private var popScreen: FilterPop? = null
    /**
     * The ids of the left (status) options are sent to the presenter as filter; the blind variant
     * differs only in its last label.
     */
    private val leftData = arrayOf(
        FilterTypeBean(0, "全部"),
        FilterTypeBean(1, "上架中"),
        FilterTypeBean(2, "已锁定"),
        FilterTypeBean(3, "普通藏品")
    )
    private val leftDataBlind = arrayOf(
        FilterTypeBean(0, "全部"),
        FilterTypeBean(1, "上架中"),
        FilterTypeBean(2, "已锁定"),
        FilterTypeBean(3, "普通盲盒"),
    )
    /**
     * The ids of the right (sort) options are sent as order. Blind boxes offer only ids 1–3, with
     * no number sorting.
     */
    private val rightData = arrayOf(
        FilterTypeBean(1, "买入时间"),
        FilterTypeBean(2, "价格升序"),
        FilterTypeBean(3, "价格降序"),
        FilterTypeBean(4, "编号升序"),
        FilterTypeBean(5, "编号降序")
    )
    private val rightDataBlind = arrayOf(
        FilterTypeBean(1, "买入时间"),
        FilterTypeBean(2, "价格升序"),
        FilterTypeBean(3, "价格降序"),
    )

    /**
     * Every branch returns false.
     */
    override fun doClick(view: View): Boolean {
        when (view.id) {
            R.id.iv_back -> {
                requireActivity().finish()
            }
            R.id.tv_status -> {
                showPop(true)
            }
            R.id.tv_time -> {
                showPop(false)
            }
        }
        return false
    }

    /**
     * The popup is anchored to iv_back. isLeft picks which option list it opens on, and a new
     * callback is passed on every show.
     */
    private fun showPop(isLeft: Boolean) {
        if (popScreen == null) {
            popScreen = FilterPop(
                requireActivity(),
                requireView().findViewById(R.id.iv_back),
                if (isBlind) {
                    leftDataBlind.toList()
                } else {
                    leftData.toList()
                },
                if (isBlind) {
                    rightDataBlind.toList()
                } else {
                    rightData.toList()
                }
            )
        }
        popScreen?.showPop(isLeft, object : FilterPop.FilterCallback {
            override fun onResult(l: FilterTypeBean, r: FilterTypeBean) {
                showFilterChange(l, r)
            }
        })
    }

    /**
     * The header labels show the chosen names, and the presenter then restarts the list from page
     * 1 with the new ids.
     */
    private fun showFilterChange(l: FilterTypeBean, r: FilterTypeBean) {
        requireView().findViewById<TextView>(R.id.tv_status).text = l.name
        requireView().findViewById<TextView>(R.id.tv_time).text = r.name
        presenter.updateFilter(l, r)
    }

    override fun onResumed() {
        // isInit is true, so every resume resets paging and replaces the list, for example after
        // returning from a detail page.
        presenter.getSubCollection(true, tID.toString(), isBlind, isCompose)
    }

    override fun getLayoutId(): Int {
        return R.layout.page_my_sub_collection
    }

    override fun onDestroyed() {
    }

    override fun onPaused() {
    }

    override fun onResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }
}
