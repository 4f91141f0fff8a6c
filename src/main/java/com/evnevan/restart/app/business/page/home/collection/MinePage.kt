/*
 * Builds the "mine" tab: a header with the user's nickname, ID and avatar, a wallet balance area,
 * and entries that open other pages. On first creation it asks MinePre for user info and wires
 * each clickable view to onClick. The presenter later calls showUserInfo and showWallet with the
 * results. The header is redrawn from UserHelper on resume and whenever the page becomes visible;
 * becoming visible also fetches the wallet for a logged-in user. isOpen, set by showWallet,
 * records whether a wallet came back, and is handed to the presenter when the wallet entry is
 * tapped.
 */
package com.evnevan.restart.app.business.page.home.collection

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.evnevan.restart.app.R
import com.evnevan.restart.app.business.CommonActivity
import com.evnevan.restart.app.business.bean.WalletBean
import com.evnevan.restart.app.business.helper.ImageHelper
import com.evnevan.restart.app.business.helper.RouterHelper
import com.evnevan.restart.app.business.helper.UserHelper
import com.evnevan.restart.app.business.page.other.JoinUsPage
import com.evnevan.restart.app.business.utils.StringUtils
import com.evnevan.restart.app.frame.network.URLConstant
import com.evnevan.restart.app.frame.pagestack.CommonBasePage
import com.evnevan.restart.app.frame.pagestack.MTitleBar
import com.evnevan.restart.app.frame.switcher.ActivitySwitcher
import com.evnevan.restart.app.frame.tools.DoubleClick

class MinePage : CommonBasePage<MinePre>(), View.OnClickListener {

    /**
     * True only after showWallet received a non-empty list; false before the first wallet reply
     * and after an empty one.
     */
    private var isOpen = false
    /**
     * Prefix written before the user id in tv_id; the tv_id click removes this same string, so
     * both places must share it. For example, id 1024 shows as "ID：1024" and copies as "1024".
     */
    private val idStr = "ID："

    override fun newPresenter(): MinePre = MinePre(this)

    override fun initTitleBar(titleBar: MTitleBar) {
        titleBar.visibility = View.GONE
    }

    override fun getLayoutId(): Int = R.layout.page_mine

    override fun onCreated(savedInstanceState: Bundle?, isBack: Boolean) {
        // Setup runs only when isBack is false, so returning to this page neither repeats the user
        // request nor sets the listeners again.
        if (!isBack) {
            // The request finishes asynchronously; on success the presenter calls showUserInfo.
            getPresenter().getUserInfo()
            findViewById<TextView>(R.id.tv_id)!!.setOnClickListener(this)
            findViewById<TextView>(R.id.tv_order)!!.setOnClickListener(this)
            findViewById<TextView>(R.id.tv_give)!!.setOnClickListener(this)
            findViewById<TextView>(R.id.tv_share)!!.setOnClickListener(this)
            findViewById<TextView>(R.id.tv_join)!!.setOnClickListener(this)
            findViewById<ImageView>(R.id.iv_header)!!.setOnClickListener(this)
            findViewById<TextView>(R.id.tv_chain)!!.setOnClickListener(this)
            findViewById<TextView>(R.id.tv_activity)!!.setOnClickListener(this)
            findViewById<ImageView>(R.id.iv_setting)!!.setOnClickListener(this)
            findViewById<TextView>(R.id.tv_wallet)!!.setOnClickListener(this)
            findViewById<TextView>(R.id.tv_sell)!!.setOnClickListener(this)
        }
    }

    /**
     * 模拟跳转不同类型的页面
     */
    private fun test() {
        RouterHelper.goWebPage(
            requireActivity(),
            "file:///android_asset/test.html",
            ""
        )

        RouterHelper.goLandWebPage(
            requireActivity(),
            "http://blog.example/article.html",
            ""
        )
    }

    /**
     * 显示用户信息
     */
    fun showUserInfo() {
        // Reads the cached user from UserHelper without a network call; with no user, the header
        // keeps whatever it showed before.
        val user = UserHelper.getUser()
        if (user != null) {
            findViewById<TextView>(R.id.tv_name)!!.text = user.nick_name
            findViewById<TextView>(R.id.tv_id)!!.text = idStr + user.id
            // A null or empty avatar falls back to the bundled default icon; otherwise ImageHelper
            // loads it as a circle.
            if (user.avatar.isNullOrEmpty()) {
                findViewById<ImageView>(R.id.iv_header)!!
                    .setImageResource(R.mipmap.icon_header)
            } else {
                ImageHelper.showImageCircle(
                    requireContext(),
                    user.avatar,
                    findViewById<ImageView>(R.id.iv_header)!!
                )
            }
        }
    }

    /**
     * 显示钱包信息
     */
    fun showWallet(data: MutableList<WalletBean>) {
        // Only the first wallet's balance is shown. Exactly one of tv_money and tv_open is visible
        // after each call.
        if (data.isNotEmpty()) {
            isOpen = true
            findViewById<TextView>(R.id.tv_money)!!.visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_open)!!.visibility = View.GONE
            findViewById<TextView>(R.id.tv_money)!!.text =
                StringUtils.getPriceString(data[0].balance.toInt()) + "元"
        } else {
            isOpen = false
            findViewById<TextView>(R.id.tv_money)!!.visibility = View.GONE
            findViewById<TextView>(R.id.tv_open)!!.visibility = View.VISIBLE
        }
    }

    /**
     * Redraws the header whenever this page becomes visible in a pager, as well as on resume, so
     * changes made on other pages appear. Becoming visible also asks for the wallet balance.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            showUserInfo()
            // The wallet is requested only for a logged-in user, matching the login check in
            // getUserInfo.
            if (UserHelper.hasLogin()) getPresenter().getWalletInfo()
        }
    }

    override fun onResumed() {
        // Resuming redraws the header from the cache only; the wallet is not fetched here.
        showUserInfo()
    }

    override fun onClick(view: View) {
        // A click that DoubleClick.isDoubleClick reports as repeated is ignored entirely.
        if (!DoubleClick.isDoubleClick()) {
            when (view.id) {
                R.id.tv_order -> {  //智能合成订单
                    RouterHelper.goOrderPage(requireActivity())
                }
                R.id.tv_give -> {  //我的赠送
                    RouterHelper.goMyGivePage(requireActivity())
                }
                R.id.tv_share -> {  //去分享赚美分
                    RouterHelper.goInvitePage(requireActivity())
                }
                R.id.tv_join -> {  //开启自由
                    ActivitySwitcher.switchActivity(
                        requireActivity(),
                        CommonActivity::class.java,
                        JoinUsPage::class.java
                    )
                }
                R.id.tv_id -> {  //复制ID
                    // Copies the displayed text with the prefix removed. If showUserInfo has not
                    // run yet, this is whatever text the layout gave tv_id.
                    getPresenter().copyID(findViewById<TextView>(R.id.tv_id)!!.text.toString().replace(idStr,""))
                }
                R.id.tv_chain -> {  //一级市场超链
                    RouterHelper.goWebPage(
                        requireActivity(),
                        URLConstant.URL_SUPER_CHAIN,
                        ""
                    )
                }
                R.id.tv_activity -> {  //Re数字硬件系列
                    RouterHelper.goActivityPage(requireActivity())
                }
                R.id.iv_setting -> {  //设置
                    RouterHelper.goSettingPage(requireActivity())
                }
                R.id.tv_wallet -> {  //我的钱包
                    // The presenter decides where the wallet entry leads; the current isOpen is
                    // passed along.
                    getPresenter().checkIDcard(isOpen)
                }
                R.id.tv_sell -> {  //我的黑市
                    // Unlike the other routes, this one receives the page itself rather than its
                    // activity.
                    RouterHelper.goMySellPage(this)
                }
            }
        }
    }

    override fun doClick(view: View): Boolean {
        // Clicks on this page are handled in onClick; this returns false for every view.
        return false
    }

    override fun onResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }

    override fun onDestroyed() {
    }

    override fun onPaused() {
    }
}
