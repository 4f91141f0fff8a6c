/*
 * Detail page for a collection item or a blind box. It reads the item id from the arguments and
 * has the presenter fetch the data, which comes back through initView. initView fills the views
 * and then initBottom, which sets the buy button from the stock, the first rights entry and the
 * sale time window. When the sale has not yet started, a CountDownTimer counts down on the button
 * until the start time. doClick then sends a tap to the compose web page, a rights check or
 * payment, based on composeEventId and rightsID set by initBottom.
 */
package com.evnevan.restart.app.business.page.detail.sub

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.evnevan.restart.app.R
import com.evnevan.restart.app.business.bean.TreasureBoxBean
import com.evnevan.restart.app.business.helper.ImageHelper
import com.evnevan.restart.app.business.helper.RouterHelper
import com.evnevan.restart.app.business.utils.ShareUtils
import com.evnevan.restart.app.business.utils.EventUtils
import com.evnevan.restart.app.business.utils.StringUtils
import com.evnevan.restart.app.business.utils.TimeUtil
import com.evnevan.restart.app.frame.pagestack.CommonBasePage
import com.evnevan.restart.app.frame.pagestack.MTitleBar
import com.zzhoujay.richtext.RichText

class CollectionSubDetailPage : CommonBasePage<CollectionSubDetailPre>() {

    private var mData: TreasureBoxBean? = null
    /**
     * When true, the author and info blocks are hidden, tv_all_number gets a different label, and
     * the flag is passed on to the presenter's purchase calls.
     */
    private var isBlind = false
    /**
     * composeEventId and rightsID use 0 to mean "none". They are only assigned inside initBottom
     * and are never reset there, so a later initView keeps earlier non-zero values.
     */
    private var composeEventId = 0
    private var rightsID = 0
    override fun getLayoutId(): Int {
        return R.layout.page_sub_collection
    }

    override fun initTitleBar(titleBar: MTitleBar) {
        titleBar.visibility = View.GONE
    }

    override fun newPresenter(): CollectionSubDetailPre {
        return CollectionSubDetailPre(this)
    }

    override fun onCreated(bundle: Bundle?, isBack: Boolean) {
        if (!isBack) {
            showFullScreen()
            arguments?.run {
                // Falls back to "" when the argument is missing.
                val subId = this.getString("data", "")
                isBlind = this.getBoolean("isBlind", false)
                val productId = this.getString("product_id", "")
                // Set before getData so the presenter already holds the product id when the
                // request is made.
                presenter.productId = productId
                presenter.getData(subId, isBlind)
                if (isBlind)
                    // Set at creation, before any data arrives.
                    requireView().findViewById<TextView>(R.id.tv_all_number).text = "查看同类盲盒"
            }

        }
    }

    fun initView(data: TreasureBoxBean) {
        mData = data
        ImageHelper.showGifImage(requireContext(), data.upfile, requireView().findViewById(R.id.iv_pic))
        requireView().findViewById<TextView>(R.id.tv_name).text = data.name
        if (isBlind) {
            requireView().findViewById<LinearLayout>(R.id.ll_author_info).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.ll_info).visibility = View.GONE
        } else {
            ImageHelper.showImage(requireContext(), data.artImg, requireView().findViewById(R.id.iv_author))
            requireView().findViewById<TextView>(R.id.tv_author).text = data.artName
            requireView().findViewById<TextView>(R.id.tv_brand_name).text = data.brand
            requireView().findViewById<TextView>(R.id.tv_issue).text = data.issuer
            requireView().findViewById<TextView>(R.id.tv_issue_time).text = data.publish_time
            requireView().findViewById<TextView>(R.id.tv_no).text = data.serial_number
        }
        StringUtils.showHtmlText(data.artContent, requireView().findViewById(R.id.tv_author_desc))
        RichText.from(data.content).into(requireView().findViewById(R.id.tv_collection_desc))
        requireView().findViewById<TextView>(R.id.tv_limit_num).text = "${data.quantity}枚"
        requireView().findViewById<TextView>(R.id.tv_circular_num).text = "${data.circularNum}枚"
        initBottom()
    }

    private fun initBottom() {
        var isSoldOut = false
        var startTime: Long = 0
        var endTime: Long = 0
        // Non-null here because initView, the only caller, assigns mData first.
        val data = mData!!
        requireView().findViewById<TextView>(R.id.tv_price).text = "¥ ${StringUtils.getPriceString(data.price)}"
        // Zero or negative stock marks the item sold out, whatever the rights entries say.
        if (data.stock <= 0) {
            isSoldOut = true
        } else {
            // Only the first rights entry is looked at, and its id is kept in rightsID even if
            // that entry is sold out. If its content is null, startTime and endTime stay 0, so the
            // time check below shows the "ended" state.
            if (data.rights_info != null && data.rights_info.isNotEmpty()) {
                val bean = data.rights_info[0]
                rightsID = bean.rights_id
                if (bean.is_sold_out) {
                    isSoldOut = true
                } else {
                    if (bean.content != null) {
                        startTime = TimeUtil.getTimeMills(bean.content.start_date, TimeUtil.yyyy_MM_dd_HH_mm)
                        endTime = TimeUtil.getTimeMills(bean.content.end_date, TimeUtil.yyyy_MM_dd_HH_mm)
                    }
                }
            } else {
                // Without rights entries, the sale window comes from the item's own buying start
                // and end times.
                startTime = TimeUtil.getTimeMills(data.buying_start_time, TimeUtil.yyyy_MM_dd_HH_mm)
                endTime = TimeUtil.getTimeMills(data.buying_end_time, TimeUtil.yyyy_MM_dd_HH_mm)
            }

        }
        if (isSoldOut) {
            requireView().findViewById<TextView>(R.id.tv_by).text = "售罄"
            requireView().findViewById<TextView>(R.id.tv_by).isEnabled = false
        } else {
            val currentTime = System.currentTimeMillis()
            // The start time is checked before the end time. For example, with start at now+60000
            // and end at now+120000 the button is disabled and counts down from 60000 ms. With
            // both times in the past it shows the "ended" label. Only inside the window is it
            // enabled.
            if (startTime > currentTime) {
                requireView().findViewById<TextView>(R.id.tv_by).text = "倒计时"
                requireView().findViewById<TextView>(R.id.tv_by).isEnabled = false
                // The remaining time is measured against a fresh clock reading, not against
                // currentTime.
                showTimer(startTime - System.currentTimeMillis())
            } else if (currentTime > endTime) {
                requireView().findViewById<TextView>(R.id.tv_by).text = "已结束"
                requireView().findViewById<TextView>(R.id.tv_by).isEnabled = false
            } else {
                // A compose event takes precedence over rights: the price label is replaced and
                // the button leads to composing.
                if (data.treasure_compose_event_id > 0) {
                    composeEventId = data.treasure_compose_event_id
                    requireView().findViewById<TextView>(R.id.tv_price).text = "非卖品"
                    requireView().findViewById<TextView>(R.id.tv_by).text = "去合成"
                } else {
                    requireView().findViewById<TextView>(R.id.tv_by).text =
                        if (rightsID > 0) "优先购" else "立即购买"
                }

                requireView().findViewById<TextView>(R.id.tv_by).isEnabled = true
            }
        }
    }

    override fun doClick(view: View): Boolean {
        when (view.id) {
            R.id.iv_back -> {
                pageSwitcher.goBack(this)
            }
            R.id.iv_share -> {
                ShareUtils.shareCollection(mData?.getShareItem(requireContext()))
            }
            R.id.tv_all_number -> {
                presenter.showAllNumber()
            }
            R.id.tv_by -> {
                // The order of these checks matches initBottom: composeEventId first, then
                // rightsID, otherwise a direct payment.
                if (composeEventId > 0) {
                    RouterHelper.goComposeWeb(requireActivity(), composeEventId.toString())
                } else {
                    if (rightsID > 0) {
                        presenter.checkRightsBuy(rightsID.toString(), isBlind)
                    } else {
                        presenter.startPay(isBlind)
                    }
                }
            }

        }
        return false
    }

    /**
     * Set only by showTimer and cleared only by destroyTimer.
     */
    private var timer: CountDownTimer? = null
    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here stops any further tick or finish callback from touching the page's views
        // after it is destroyed.
        destroyTimer()
    }

    private fun showTimer(times: Long) {
        // If a timer already exists, it is only started again with its original duration; the new
        // times value is ignored.
        if (timer == null)
            timer = object : CountDownTimer(times, 1000) {
                override fun onTick(mills: Long) {
                    // Milliseconds are turned into whole seconds, so 90500 ms left is passed as
                    // 90.
                    requireView().findViewById<TextView>(R.id.tv_by).text = TimeUtil.countTimeFull(mills / 1000, true)
                }

                override fun onFinish() {
                    requireView().findViewById<TextView>(R.id.tv_by).isEnabled = true
                    // Always shows the plain buy label. composeEventId is still 0 on this path, so
                    // a tap goes to the rights check or to payment depending on rightsID.
                    requireView().findViewById<TextView>(R.id.tv_by).text = "立即购买"
                    // Clearing the field lets a later showTimer create a new timer with a new
                    // duration.
                    destroyTimer()
                }
            }
        timer?.start()
    }

    private fun destroyTimer() {
        timer?.cancel()
        timer = null
    }

    override fun onPaused() {
    }

    override fun onResumed() {
    }

    override fun onDestroyed() {
        EventUtils.unRegister(presenter)
    }

    override fun onResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }

}
