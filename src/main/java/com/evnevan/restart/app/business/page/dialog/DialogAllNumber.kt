/*
 * Shows a bottom-sheet dialog that pages through the numbered items of one treasure or blind box,
 * fetched from HomeNet ten at a time. showDialog builds the dialog and its views only on its first
 * call and starts the first fetch at the same moment. After that, the "only on market" toggle, the
 * sort filter and load-more all go through getAllNumber. The fields index, onlyMarket and
 * numberOrder are the shared request state that every fetch reads. A fetch with isInit true
 * restarts at page 1 and replaces the list, while load-more appends the next page.
 */
package com.evnevan.restart.app.business.page.dialog

import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.evnevan.restart.app.R
import com.evnevan.restart.app.business.bean.FilterTypeBean
import com.evnevan.restart.app.business.bean.TreasureNumberBean
import com.evnevan.restart.app.business.helper.RouterHelper
import com.evnevan.restart.app.business.helper.UserHelper
import com.evnevan.restart.app.business.iml.RefreshCallback
import com.evnevan.restart.app.business.net.HomeNet
import com.evnevan.restart.app.business.page.adapter.AllNumberAdapter
import com.evnevan.restart.app.business.utils.StringUtils
import com.evnevan.restart.app.databinding.PageAllNumberBinding
import com.evnevan.restart.app.frame.core.BasePage
import com.evnevan.restart.app.frame.network.iml.DataListener
import com.evnevan.restart.app.frame.pagestack.MOnclickListener
import com.evnevan.restart.app.frame.tools.DensityUtils
import com.evnevan.restart.app.widget.MyCustomDialog
import com.evnevan.restart.app.widget.pop.FilterPop
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Implements doClick from MOnclickListener, so the dialog itself handles clicks on the views
 * registered with the builder in showDialog.
 */
class DialogAllNumber(private val page: BasePage<*>, private var treasureID: Int) : MOnclickListener() {

    private var isBlind = false
    private lateinit var binding: PageAllNumberBinding
    private var mDialog: MyCustomDialog? = null
    private val mAdapter = AllNumberAdapter()
    private val filterAdapter = FilterPop.FilterAdapter()
    /**
     * The next page to request. It is reset to 1 when a fetch starts over and is raised only after
     * a page loads. For example, a first load that succeeds leaves it at 2, and the following
     * load-more asks for page 2 and leaves it at 3.
     */
    private var index = 1
    /**
     * Sent as state_filter, with 1 when true and 0 when false. It always mirrors the selected
     * state of ivOnlyMarker, which initView sets to true.
     */
    private var onlyMarket = true
    /**
     * The sort id sent as order. It takes the id of the chosen FilterTypeBean (1 to 4), and blind
     * boxes start at 3 because their filter list offers only 3 and 4.
     */
    private var numberOrder = 1

    fun showDialog(isBlind: Boolean = false) {
        this.isBlind = isBlind
        // Everything inside this block runs once per instance. A later call with a different
        // isBlind changes only the request keys in getAllNumber, not the sort order, adapter mode
        // or titles set here.
        if (mDialog == null) {
            if (isBlind) {
                numberOrder = 3
                mAdapter.setBlind()
            }
            // The fetch starts before the binding exists, but its callback only touches mAdapter
            // and page, so it does not depend on the views.
            getAllNumber(true)
            binding = PageAllNumberBinding.inflate(page.layoutInflater)
            mDialog = MyCustomDialog.Builder(page.context)
                .setCancelTouchEnable(false)
                .setCancelableBack(true)
                .setLightLev(0.6f)
                .setMatchWidth(true)
                .setHeightDp(575)
                .setGravity(Gravity.BOTTOM)
                .setView(binding.root)
                .addViewClickListener(R.id.iv_close, this)
                .addViewClickListener(R.id.iv_only_marker, this)
                .addViewClickListener(R.id.tv_filter, this)
                .addViewClickListener(R.id.v_empty, this)
                .addViewClickListener(R.id.ll_top, this)
                .build()
            initView()
        }
        // Runs on every call, so reopening the dialog keeps the list and filters as they were
        // left.
        mDialog?.show()
    }

    private fun initView() {
        binding.tvTitle.text = if (isBlind) "盲盒列表" else "藏品列表"
        binding.tvFilter.text = if (isBlind) "价格升序" else "编号升序"
        binding.ivOnlyMarker.isSelected = true

        initFilter()

        // Only load-more fetches. Pull-to-refresh does nothing, and a reload from page 1 comes
        // only from the filter or the toggle.
        binding.mRefresh.initRefresh(mAdapter, object : RefreshCallback {
            override fun onLoadMore() {
                getAllNumber(false)
            }

            override fun onRefresh() {
            }
        })

        mAdapter.setOnItemClickListener { adapter, view, position ->
            if (mAdapter.data[position].hasMarket()) {
                val item = mAdapter.data[position]
                RouterHelper.switchMarketDetailPage(
                    page,
                    UserHelper.checkIsMe(item.user),
                    isBlind,
                    if (isBlind) item.blind_box_id.toString() else item.treasure_id.toString(),
                    item.id
                )
            } else {
                StringUtils.showToast("仅寄售中的藏品可查看详情")
            }
        }
    }

    private fun initBehavior() {
        val behavior =
            BottomSheetBehavior.from<View>(binding.llBottom)
        behavior.peekHeight = DensityUtils.dip2px(page.requireContext(), 300f)
        behavior.isHideable = false
        behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        behavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    behavior.state = BottomSheetBehavior.STATE_COLLAPSED
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
    }

    private fun initFilter() {
        binding.rvFilter.setHasFixedSize(true)
        binding.rvFilter.layoutManager = LinearLayoutManager(page.requireContext())
        filterAdapter.bindToRecyclerView(binding.rvFilter)

        val dates: Array<FilterTypeBean>
        if (isBlind) {
            dates = arrayOf(
                FilterTypeBean(3, "价格升序"),
                FilterTypeBean(4, "价格降序")
            )
        } else {
            dates = arrayOf(
                FilterTypeBean(1, "编号升序"),
                FilterTypeBean(2, "编号降序"),
                FilterTypeBean(3, "价格升序"),
                FilterTypeBean(4, "价格降序")
            )
        }
        filterAdapter.setNewData(dates.toList())
        // Picking an order closes the panel, updates the label and highlight, and reloads from
        // page 1 so the new order is not mixed with pages fetched under the old one.
        filterAdapter.setOnItemClickListener { adapter, view, position ->
            binding.llShowFilter.visibility = View.GONE
            numberOrder = dates[position].id
            binding.tvFilter.text = dates[position].name
            filterAdapter.setSelectIndex(position)
            getAllNumber(true)
        }
    }

    override fun doClick(v: View) {
        when (v.id) {
            R.id.iv_close -> {
                mDialog?.dismiss()
            }
            R.id.iv_only_marker -> {
                binding.llShowFilter.visibility = View.GONE
                // The icon's selected state is the source of truth, and onlyMarket is copied from
                // it before the reload.
                binding.ivOnlyMarker.isSelected = !binding.ivOnlyMarker.isSelected
                onlyMarket = binding.ivOnlyMarker.isSelected
                getAllNumber(true)
            }
            R.id.tv_filter -> {
                if (binding.llShowFilter.visibility == View.VISIBLE) {
                    binding.llShowFilter.visibility = View.GONE
                } else{
                    binding.llShowFilter.visibility = View.VISIBLE
                }
            }
            // Both of these views only close the filter panel.
            R.id.v_empty,R.id.ll_top -> {
                binding.llShowFilter.visibility = View.GONE
            }
        }
    }

    /**
     * Builds the query from the shared fields, using the blind_box_id key in blind mode and
     * treasure_id otherwise.
     */
    fun getAllNumber(isInit: Boolean) {
        if (isInit) {
            index = 1
        }
        val map: HashMap<String, Any> = HashMap()
        if (isBlind) {
            map["blind_box_id"] = treasureID
        } else {
            map["treasure_id"] = treasureID
        }
        map["state_filter"] = if (onlyMarket) 1 else 0
        map["order"] = numberOrder
        map["page"] = index
        map["per_page"] = 10
        page.showProgressDialog()
        HomeNet.getTreasureAllNumber(
            map, isBlind,
            object : DataListener<List<TreasureNumberBean>> {
                override fun onSuccess(data: List<TreasureNumberBean>) {
                    page.hideProgressDialog()
                    // The check runs before the increment, so a response to page 1 replaces the
                    // list and any later page is appended.
                    update(index > 1, data)
                    index++
                }

                // The index is not advanced on failure, so the next load-more asks for the same
                // page again.
                override fun onFail(code: String, msg: String) {
                    page.hideProgressDialog()
                    StringUtils.showToast(msg)
                }
            }
        )
    }

    private fun update(isAdd: Boolean, data: List<TreasureNumberBean>) {
        if (isAdd) {
            mAdapter.addData(data)
        } else {
            mAdapter.setNewData(data)
        }
    }
}
