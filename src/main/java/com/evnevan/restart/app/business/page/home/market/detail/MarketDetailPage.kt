/*
 * Shows the detail of one trading-market item. On first creation it reads the ids and the
 * blind-box flag from the arguments and asks MarketDetailPre to load the item. The presenter then
 * calls showData, which fills the views and keeps the bean and the owner's number for later taps.
 * doClick sends taps to navigation, sharing or the presenter's dialogs, so the buy and circulation
 * taps only carry real values after showData has run. In blind-box mode two labels are renamed and
 * the author and info blocks are hidden.
 */
package com.evnevan.restart.app.business.page.home.market.detail

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.evnevan.restart.app.R
import com.evnevan.restart.app.business.bean.MarketBean
import com.evnevan.restart.app.business.helper.ImageHelper
import com.evnevan.restart.app.business.helper.RouterHelper
import com.evnevan.restart.app.business.utils.DaoConstant
import com.evnevan.restart.app.business.utils.ShareUtils
import com.evnevan.restart.app.business.utils.StringUtils
import com.evnevan.restart.app.frame.pagestack.CommonBasePage
import com.evnevan.restart.app.frame.pagestack.MTitleBar
import com.zzhoujay.richtext.RichText

/**
 * @Description: 交易市场详情
 */
class MarketDetailPage : CommonBasePage<MarketDetailPre>() {
    /**
     * Bean from the last showData call. It stays null until a request succeeds, so share passes
     * null and the buy tap is ignored until then.
     */
    private var mData: MarketBean? = null
    /**
     * Owner's number copied in showData. It stays 0 when the bean has no owner, and it is the
     * value handed to the circulation dialog.
     */
    private var number: Int = 0
    /**
     * Read from the arguments in onCreated. It decides which layout branch showData fills.
     */
    private var isBlind: Boolean = false

    override fun getLayoutId(): Int {
        return R.layout.page_market_detail
    }

    override fun initTitleBar(titleBar: MTitleBar) {
        titleBar.visibility = View.GONE
    }

    override fun newPresenter(): MarketDetailPre {
        return MarketDetailPre(this)
    }

    override fun onCreated(savedInstanceState: Bundle?, isBack: Boolean) {
        // Runs only on first creation. Coming back to this page keeps the views already filled and
        // sends no new request.
        if (!isBack) {
            showFullScreen()
            arguments?.let {
                val treasureID = it.getString("treasureID", "")
                val ubId = it.getInt("ub_id", 0)
                val utId = it.getInt("ut_id", 0)
                // The same flag goes to the presenter, which then loads by ub_id instead of by
                // treasureID and ut_id.
                isBlind = it.getBoolean("isBlind",false)

                presenter.getData(treasureID, utId, ubId,isBlind)

                // Relabelled as soon as the request starts. showData never writes these two views,
                // so the labels stay whatever the result.
                if (isBlind){
                    getView()!!.findViewById<TextView>(R.id.tv_all_number).text = "查看同类盲盒"
                    getView()!!.findViewById<TextView>(R.id.tv_look_circulation).text = "查看抽取记录"
                }
            }
        }
    }

    /**
     * Called by the presenter after either the normal request or the blind-box request succeeds.
     * Views are looked up through getView()!!, so it expects the page's view to still exist when
     * the response arrives.
     */
    fun showData(data: MarketBean) {
        mData = data
        ImageHelper.showGifImage(requireContext(), data.upfile, getView()!!.findViewById(R.id.iv_pic))
        getView()!!.findViewById<TextView>(R.id.tv_name).text = data.name

        // Blind mode hides the author and info blocks instead of filling brand, issuer, time and
        // serial fields.
        if (isBlind){
            getView()!!.findViewById<LinearLayout>(R.id.ll_author_info).visibility = View.GONE
            getView()!!.findViewById<LinearLayout>(R.id.ll_info).visibility = View.GONE
        }else{
            getView()!!.findViewById<TextView>(R.id.tv_brand_name).text = data.brand
            getView()!!.findViewById<TextView>(R.id.tv_issue).text = data.issuer
            getView()!!.findViewById<TextView>(R.id.tv_issue_time).text = data.publish_time
            getView()!!.findViewById<TextView>(R.id.tv_no).text = data.serial_number
            getView()!!.findViewById<TextView>(R.id.tv_number).text = data.no
        }

        // The author views are filled only when artInfo is present; otherwise they keep their
        // layout defaults.
        data.artInfo?.let {
            ImageHelper.showImage(requireContext(), it.avatar, getView()!!.findViewById(R.id.iv_author))
            getView()!!.findViewById<TextView>(R.id.tv_author).text = it.name
            StringUtils.showHtmlText(it.content, getView()!!.findViewById(R.id.tv_author_desc))
        }

        data.owner?.let {
            number = it.number
            getView()!!.findViewById<TextView>(R.id.tv_owner_name).text = it.username
            getView()!!.findViewById<TextView>(R.id.tv_price).text = "¥ " + StringUtils.getPriceString(it.consign_price)

            // A locked consignment turns the buy button into the "已锁定" label, disables it and sets
            // its background alpha to 128 of 255, about half opacity.
            if (it.consign_state == DaoConstant.STATUS.S_LOCK_MARKET){
                getView()!!.findViewById<TextView>(R.id.tv_by).text = "已锁定"
                getView()!!.findViewById<TextView>(R.id.tv_by).isEnabled = false
                getView()!!.findViewById<TextView>(R.id.tv_by).background.alpha = 128
            }
        }

        RichText.from(data.content).into(getView()!!.findViewById(R.id.tv_collection_desc))

        // Counts get a unit suffix; for example, a quantity of 100 shows "100枚".
        getView()!!.findViewById<TextView>(R.id.tv_limit_num).text = data.quantity.toString()+"枚"
        getView()!!.findViewById<TextView>(R.id.tv_circular_num).text = data.circularNum.toString()+"枚"
    }

    override fun onResumed() {

    }

    override fun onPaused() {

    }

    override fun onDestroyed() {

    }

    override fun onResult(requestCode: Int, resultCode: Int, data: Intent?) {

    }

    override fun onDestroy() {
        super.onDestroy()

    }

    /**
     * Returns false for every id, including the early return on tv_by.
     */
    override fun doClick(v: View): Boolean {
        when (v.id) {
            R.id.iv_back -> pageSwitcher.goBack(this)

            R.id.iv_home -> {
                RouterHelper.goHome(requireActivity())
            }

            R.id.iv_share -> {
                ShareUtils.shareCollection(mData?.shareItem)
            }

            R.id.tv_by -> {
                // Without a loaded owner the buy tap does nothing.
                val owner = mData?.owner ?: return false
                presenter.showPayType(owner.number,owner.consign_price)
            }

            R.id.tv_all_number -> {
                presenter.showAllNumber()
            }

            R.id.ll_circulation_info -> {
                // Passes 0 if showData has not run yet or the bean had no owner.
                presenter.showCirculation(number)
            }
        }

        return false
    }
}
