/*
 * Hosts the market tab, where two mode tabs switch between the normal list and the blind-box list,
 * left and right popups pick a sort or a box, a dialog picks categories, and a search page
 * supplies a keyword. Clicks go through one MarketListener into changeMode, showPop,
 * showRightFilter or the search route. Each path ends in a MarketPre call that rebuilds the
 * request and calls back showData or showLeftFilterData. The page keeps its own isBlind for its
 * controls while the presenter keeps another for requests; changeMode with a refresh brings the
 * two back in step through getInitData.
 */
package com.evnevan.restart.app.business.page.home.market

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.evnevan.restart.app.R
import com.evnevan.restart.app.business.bean.FilterTypeBean
import com.evnevan.restart.app.business.bean.MarketBean
import com.evnevan.restart.app.business.bean.MsgEvent
import com.evnevan.restart.app.business.helper.RouterHelper
import com.evnevan.restart.app.business.iml.RefreshCallback
import com.evnevan.restart.app.business.page.dialog.DialogFilter
import com.evnevan.restart.app.business.utils.DaoConstant
import com.evnevan.restart.app.business.utils.EventUtils
import com.evnevan.restart.app.frame.pagestack.CommonBasePage
import com.evnevan.restart.app.frame.pagestack.MOnclickListener
import com.evnevan.restart.app.frame.pagestack.MTitleBar
import com.evnevan.restart.app.widget.MyRefreshLayout
import com.evnevan.restart.app.widget.pop.FilterPop
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MarketPage : CommonBasePage<MarketPre>() {

    /**
     * Created on the first popup open and reused after that; showLeftFilterData can update it only
     * once it exists.
     */
    private var popScreen: FilterPop? = null
    private var filterDialog: DialogFilter? = null
    /**
     * Mode as shown by the tabs and controls, set only in changeMode; list requests use the
     * presenter's own flag instead.
     */
    private var isBlind = false
    private val mAdapter = MarketAdapter()

    /**
     * Box list for blind mode, replaced on each showLeftFilterData call; in blind mode it gets an
     * id 0 entry in front.
     */
    private var leftData = arrayListOf<FilterTypeBean>()
    /**
     * Sort options whose ids 1 to 3 become the presenter's order value; they fill the left popup
     * in normal mode and the right popup in blind mode.
     */
    private val rightData = arrayOf(
        FilterTypeBean(1, "最新上架"),
        FilterTypeBean(2, "价格升序"),
        FilterTypeBean(3, "价格降序")
    )

    override fun initTitleBar(titleBar: MTitleBar) {
        titleBar.visibility = View.GONE
    }

    override fun getLayoutId(): Int {
        return R.layout.page_market
    }

    override fun onResult(requestCode: Int, resultCode: Int, data: Intent?) {}

    override fun doClick(view: View): Boolean {
        return false
    }

    override fun newPresenter(): MarketPre {
        return MarketPre(this)
    }

    /**
     * Controls are wired only on first creation; on return to the page the existing listeners and
     * adapter stay in place.
     */
    override fun onCreated(bundle: Bundle?, isBack: Boolean) {
        if (!isBack) {
            initView()
        }
    }

    /**
     * Reloads the first page on resume only while the tab is marked visible, so a hidden tab sends
     * no request.
     */
    override fun onResumed() {
        if (hasVisible) {
            getPresenter().getMarketList(true, getPresenter().isBlind)
        }
    }

    override fun onPaused() {
    }

    override fun onDestroyed() {
    }

    private fun initView() {
        // Sets normal mode without a request; the first load comes from setUserVisibleHint or
        // onResumed.
        changeMode(false, false)
        val listener = MarketListener(View.OnClickListener { v ->
            when (v.id) {
                R.id.iv_search -> {
                    // Registered before opening search. dealMsg unregisters when code 105 arrives and
                    // loads the list for the query.
                    EventUtils.register(this)
                    RouterHelper.openSearchPage(this)
                }
                R.id.tv_market_c -> {
                    // Each tab acts only when it leaves the current mode, so tapping the active
                    // tab does nothing.
                    if (isBlind) {
                        changeMode(false, true)
                    }
                }
                R.id.tv_market_b -> {
                    if (!isBlind) {
                        // The filter indicator is cleared because the switch resets the category
                        // picks through getInitData.
                        view?.findViewById<TextView>(R.id.tv_filter)!!.isSelected = false
                        changeMode(true, true)
                    }
                }
                R.id.tv_left -> showPop(true)
                R.id.tv_right -> showPop(false)
                R.id.tv_filter -> showRightFilter()
            }
        })
        view?.findViewById<ImageView>(R.id.iv_search)!!.setOnClickListener(listener)
        view?.findViewById<TextView>(R.id.tv_market_c)!!.setOnClickListener(listener)
        view?.findViewById<TextView>(R.id.tv_market_b)!!.setOnClickListener(listener)
        view?.findViewById<TextView>(R.id.tv_left)!!.setOnClickListener(listener)
        view?.findViewById<TextView>(R.id.tv_right)!!.setOnClickListener(listener)
        view?.findViewById<TextView>(R.id.tv_filter)!!.setOnClickListener(listener)
        // Pull to refresh restarts at page one, while load more asks for the presenter's current
        // page.
        view?.findViewById<MyRefreshLayout>(R.id.m_refresh)!!
            .initGridRefresh(2, 10f, mAdapter, object : RefreshCallback {
                override fun onRefresh() {
                    presenter.getMarketList(true, presenter.isBlind)
                }

                override fun onLoadMore() {
                    presenter.getMarketList(false, presenter.isBlind)
                }
            })
        mAdapter.setOnItemClickListener { _, _, position ->
            presenter.goBuy(mAdapter.data[position], isBlind)
        }
    }

    /**
     * Appending always hides the empty view. Replacing first pushes the presenter's mode into the
     * adapter so the new rows bind with it, then shows the empty view only when the first page is
     * empty.
     */
    fun showData(isAdd: Boolean, data: MutableList<MarketBean>) {
        if (isAdd) {
            mAdapter.addData(data)
            view?.findViewById<LinearLayout>(R.id.ll_empty)!!.visibility = View.GONE
        } else {
            mAdapter.setBlind(presenter.isBlind)
            mAdapter.setNewData(data)
            if (data.isNotEmpty()) {
                view?.findViewById<LinearLayout>(R.id.ll_empty)!!.visibility = View.GONE
            } else {
                view?.findViewById<LinearLayout>(R.id.ll_empty)!!.visibility = View.VISIBLE
            }
        }
    }

    private fun showRightFilter() {
        // The dialog and its callback are built once. The callback marks the filter button
        // selected unless all three picks are empty strings, then hands them to dealCategory as
        // category, subcategory and treasure id.
        if (filterDialog == null) {
            filterDialog = DialogFilter(this, object : DialogFilter.MarketFilterCallback {
                override fun callback(first: String, second: String, third: String) {
                    view?.findViewById<TextView>(R.id.tv_filter)!!.isSelected = true
                    if (first == "" && second == "" && third == "") {
                        view?.findViewById<TextView>(R.id.tv_filter)!!.isSelected = false
                    }
                    presenter.dealCategory(first, second, third)
                }

            })
        }
        filterDialog!!.showDialog(isBlind)
    }

    private var hasVisible = false

    /**
     * Records visibility for onResumed and loads the first page each time the tab becomes visible.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        hasVisible = isVisibleToUser
        if (isVisibleToUser) {
            presenter.getMarketList(true, presenter.isBlind)
        }
    }

    /**
     * Updates tab selection and labels for the target mode; the right button shows only in blind
     * mode and the filter button only in normal mode. With isRefresh, getInitData clears every
     * filter and the keyword, sets the presenter's mode and reloads.
     */
    private fun changeMode(becomeBlind: Boolean, isRefresh: Boolean) {
        isBlind = becomeBlind
        view?.findViewById<TextView>(R.id.tv_market_c)!!.isSelected = !becomeBlind
        view?.findViewById<TextView>(R.id.tv_market_b)!!.isSelected = becomeBlind
        view?.findViewById<TextView>(R.id.tv_left)!!
            .setText(if (becomeBlind) "全部藏品" else "最新上架")
        view?.findViewById<TextView>(R.id.tv_right)!!.setText("最新上架")
        view?.findViewById<TextView>(R.id.tv_right)!!.visibility =
            if (becomeBlind) View.VISIBLE else View.GONE
        view?.findViewById<TextView>(R.id.tv_filter)!!.visibility =
            if (becomeBlind) View.GONE else View.VISIBLE
        if (isRefresh) presenter.getInitData(isBlind)
    }

    /**
     * In normal mode the presenter passes an empty list and the popup gets the sort options
     * instead. In blind mode the id 0 entry is inserted into the fetched list itself, so leftData
     * holds it too.
     */
    fun showLeftFilterData(leftFilter: ArrayList<FilterTypeBean>) {
        leftData = leftFilter
        if (isBlind) {
            leftFilter.add(
                0, FilterTypeBean(0, "全部藏品")
            )
            popScreen?.updateLeftData(leftData)
        } else popScreen?.updateLeftData(rightData.toList())
    }

    /**
     * The popup keeps the left data it was built with until showLeftFilterData updates it. Each
     * open sets the right side, the callback and the titles again for the current mode.
     */
    private fun showPop(isLeft: Boolean) {
        if (popScreen == null) {
            popScreen = FilterPop(
                requireActivity(),
                view?.findViewById<View>(R.id.tv_market_c)!!,
                if (isBlind) leftData else rightData.toList(),
                rightData.toList(),
                "全部藏品",
                "最新上架"
            )
        }
        popScreen?.apply {
            showRight(isBlind)
            showPop(isLeft, object : FilterPop.FilterCallback {
                override fun onResult(left: FilterTypeBean, right: FilterTypeBean) {
                    dealFilter(left, right)
                }
            })
            changeTitle(
                if (isBlind) "全部藏品" else "最新上架",
                "最新上架"
            )
        }
    }

    /**
     * The presenter's dealFilter clears the category picks, so the filter indicator is cleared to
     * match, and the two buttons show the chosen names.
     */
    private fun dealFilter(left: FilterTypeBean, right: FilterTypeBean) {
        view?.findViewById<TextView>(R.id.tv_filter)!!.isSelected = false
        view?.findViewById<TextView>(R.id.tv_left)!!.text = left.name
        view?.findViewById<TextView>(R.id.tv_right)!!.text = right.name
        presenter.dealFilter(left, right)
    }

    /**
     * Runs on the main thread; under EventBus a higher priority is delivered earlier among
     * subscribers on the same thread mode. Any other code is ignored and leaves the page
     * registered.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    fun dealMsg(msg: MsgEvent) {
        if (msg.code == DaoConstant.C_SEARCH_RESULT) {
            EventUtils.unRegister(this)
            presenter.dealSearch(msg.msg)
        }
    }

    /**
     * Adapts one plain click listener to the MOnclickListener base so all six controls share the
     * when dispatch in initView.
     */
    class MarketListener(val listener: View.OnClickListener) : MOnclickListener() {
        override fun doClick(v: View) {
            listener.onClick(v)
        }
    }
}
