/*
 * Shows the home screen: a banner carousel with a notice time and a pull-to-refresh list of
 * portfolio rows, filled by HomePre through showBanner and showPortfolio. On first creation the
 * page registers for events, asks the presenter for data and wires the views. Pulls, load-more,
 * item taps and banner taps are passed to the presenter, and a tap is ignored when DoubleClick
 * reports a repeat. The event registration is dropped in onDestroyed.
 */
package com.evnevan.restart.app.business.page.home

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.evnevan.restart.app.R
import com.evnevan.restart.app.business.bean.BannerBean
import com.evnevan.restart.app.business.bean.MsgEvent
import com.evnevan.restart.app.business.bean.PortfolioBean
import com.evnevan.restart.app.business.helper.RouterHelper
import com.evnevan.restart.app.business.iml.RefreshCallback
import com.evnevan.restart.app.business.utils.DaoConstant
import com.evnevan.restart.app.business.utils.EventUtils
import com.evnevan.restart.app.frame.pagestack.CommonBasePage
import com.evnevan.restart.app.frame.pagestack.MTitleBar
import com.evnevan.restart.app.frame.tools.DoubleClick
import com.evnevan.restart.app.widget.MyRefreshLayout
import com.evnevan.restart.app.widget.gallery.views.BannerViewPager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomePage : CommonBasePage<HomePre>() {

    /**
     * One adapter for the page's life; initView hands it to the refresh layout and showPortfolio
     * replaces its data.
     */
    private val mAdapter = HomeAdapter()

    override fun getLayoutId(): Int {
        return R.layout.page_home
    }

    override fun initTitleBar(titleBar: MTitleBar) {
        titleBar.visibility = View.GONE
    }

    override fun newPresenter(): HomePre {
        return HomePre(this)
    }

    /**
     * Setup runs only on first creation; when the page is returned to (isBack), listeners, event
     * registration and loading are not set up again, so nothing is doubled.
     */
    override fun onCreated(bundle: Bundle?, isBack: Boolean) {
        if (isBack.not()) {
            EventUtils.register(this)
            getPresenter().getData()
            initView()
        }
    }

    private fun initView() {
        requireView().findViewById<MyRefreshLayout>(R.id.m_refresh).initRefresh(
            mAdapter,
            object : RefreshCallback {
                // A pull reloads the whole list, blind boxes first, with the progress dialog
                // shown.
                override fun onRefresh() {
                    getPresenter().getBlindBox(true)
                }

                // Fetches the page at the presenter's current index and appends it.
                override fun onLoadMore() {
                    getPresenter().getListData(false)
                }
            }
        )

        mAdapter.setOnItemClickListener { _, _, position ->
            if (DoubleClick.isDoubleClick().not()) {
                val item = mAdapter.getItem(position)
                // A missing item yields an empty id and a non-blind-box detail.
                getPresenter().goCollectionDetail(item?.id ?: "", item?.isBlindBox ?: false)
            }
        }
        requireView().findViewById<LinearLayout>(R.id.ll_notice).setOnClickListener {
            RouterHelper.goNotifyPage(requireActivity())
        }
    }

    fun showPortfolio(data: List<PortfolioBean>) {
        // Drag rate grows with list length, e.g. 10 rows give 2.0 and 3 rows give 0.6; an empty
        // list keeps the previous rate.
        if (data.isNotEmpty()) {
            requireView().findViewById<MyRefreshLayout>(R.id.m_refresh)
                .setDragRate(data.size / 5f)
        }
        mAdapter.setNewData(data)
    }

    private fun updateNoticeTime(time: String) {
        requireView().findViewById<TextView>(R.id.tv_notice_time).text = time
        requireView().findViewById<TextView>(R.id.tv_notice_time).visibility =
            if (time.isNotEmpty()) View.VISIBLE else View.GONE
    }

    fun showBanner(data: List<BannerBean>) {
        val list = arrayListOf<String>()
        // Keeps the first non-empty server_time among the banners; if none has one, the notice
        // time is hidden.
        var serviceTime = ""
        data.forEach {
            if (serviceTime.isEmpty()) {
                serviceTime = it.server_time
            }
            list.add(it.upfile)
        }
        updateNoticeTime(serviceTime)
        requireView().findViewById<BannerViewPager>(R.id.bvp_banner).visibility = View.VISIBLE
        requireView().findViewById<BannerViewPager>(R.id.bvp_banner)
            .initBanner(list, true)
            .addPageMargin(-12, 20)
            .addPointMargin(8)
            .addStartTimer(5)
            .addPointBottom(9)
            .addRoundCorners(12)
            .finishConfig()
            .addBannerListener {
                if (DoubleClick.isDoubleClick().not()) {
                    // it is the tapped page index, which matches data because list was built in
                    // the same order.
                    getPresenter().switchBanner(data[it])
                }
            }
    }

    override fun doClick(view: View): Boolean {
        when (view.id) {
        }
        return false
    }

    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    fun dealMsg(msg: MsgEvent) {
        when (msg.code) {
            DaoConstant.C_REFRESH_HOME -> {
                getPresenter().getBlindBox(false)
            }
        }
    }

    override fun onPaused() {
    }

    override fun onDestroyed() {
        EventUtils.unRegister(this)
    }

    override fun onResumed() {
    }

    override fun onResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }
}
