/*
 * Shows one blind box and lets the user open it. On first creation it reads the box id from the
 * arguments and asks OpenBlindBoxPre for the box detail. The presenter then calls back into
 * initView, or into openAnim after a tap on tv_open starts an open request. The shared hasOpen and
 * blindData fields decide whether that same button opens the box or goes to the collection detail
 * page. showData loads the item's thumbnail into iv_open, the view the open animation plays on.
 */
package com.evnevan.restart.app.business.page.detail.my.open_blind

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.evnevan.restart.app.R
import com.evnevan.restart.app.business.bean.BlindDetailBean
import com.evnevan.restart.app.business.helper.ImageHelper
import com.evnevan.restart.app.business.helper.RouterHelper
import com.evnevan.restart.app.business.iml.ResultCallBack
import com.evnevan.restart.app.business.utils.AnimUtils
import com.evnevan.restart.app.frame.pagestack.CommonBasePage
import com.evnevan.restart.app.frame.pagestack.MTitleBar
import com.gyf.immersionbar.ImmersionBar

class OpenBlindBoxPage : CommonBasePage<OpenBlindBoxPre>() {
    /**
     * Starts as "0" but onCreated replaces it with the "id" argument, or "" when the argument is
     * missing. It is the id sent to both getData and startOpen.
     */
    private var boxID = "0"
    private var blindData: BlindDetailBean? = null
    /**
     * Becomes true either when the server reports the box as already opened or as soon as an open
     * request succeeds.
     */
    private var hasOpen = false
    override fun initTitleBar(titleBar: MTitleBar) {
        titleBar.visibility = View.GONE
    }

    override fun getLayoutId(): Int {
        return R.layout.page_open_blind
    }

    override fun newPresenter(): OpenBlindBoxPre {
        return OpenBlindBoxPre(this)
    }

    override fun onCreated(bundle: Bundle?, isBack: Boolean) {
        // Skipped when the page is shown again after going back, so the status bar setup and the
        // detail request run only once.
        if (!isBack) {
            ImmersionBar.with(this).statusBarColor(R.color.c_4c4e53).statusBarDarkFont(false).init()
            arguments?.run {
                boxID = getString("id", "")
                presenter.getData(boxID)
            }
        }

    }

    fun initView(data: BlindDetailBean) {
        // For a box that is not yet opened, only hasOpen is cleared: blindData stays null and the
        // views stay as laid out, so tv_open keeps starting an open.
        hasOpen = data.is_opened
        if (hasOpen) {
            blindData = data
            showData()
            requireView().findViewById<TextView>(R.id.tv_open).text = "查看详情"
        }
    }

    override fun doClick(view: View): Boolean {
        when (view.id) {
            R.id.iv_back -> {
                requireActivity().finish()
            }
            R.id.tv_open -> {
                // When hasOpen is true, the tap navigates using ids from blindData instead of
                // opening again. An open that answered an empty list left no item to go to.
                if (hasOpen) {
                    // Reached when the open request returned an empty list: the tap does nothing.
                    if (blindData == null) return false
                    Bundle().run {
                        putString("id", blindData!!.user_treasure_id.toString())
                        putString("orderID", blindData!!.order_id)
                        // "id" and "orderID" are always put, but "treasureID" only when
                        // treasure_info is present.
                        if (blindData?.treasure_info != null)
                            putString("treasureID", blindData!!.treasure_info.id)
                        RouterHelper.goMySubCollectionDetailPage(this@OpenBlindBoxPage, this)
                    }
                } else {
                    // On success the presenter calls openAnim; on failure only a toast is shown
                    // and hasOpen stays false, so the user can tap again.
                    presenter.startOpen(boxID)
                }
            }
        }
        return false
    }

    fun openAnim(data: List<BlindDetailBean>) {
        // Set before the animation starts, so a tap during the animation navigates (or does
        // nothing if the list was empty) instead of sending a second open request.
        hasOpen = true
        if (data.isNotEmpty())
            blindData = data[0]
        requireView().findViewById<TextView>(R.id.tv_open).text = "开启中"
        // The callback runs after the animation, so the revealed thumbnail replaces the box image
        // only once the animation is done.
        AnimUtils.doAnimOpen(requireView().findViewById(R.id.iv_open), object : ResultCallBack {
            override fun callback() {
                showData()
                requireView().findViewById<TextView>(R.id.tv_open).text = "查看详情"
            }
        })
    }

    private fun showData() {
        // Does nothing when blindData is null, which leaves the animated image in place.
        blindData?.run {
            ImageHelper.showImage(
                requireContext(),
                treasure_info.thumbnail,
                requireView().findViewById(R.id.iv_open)
            )
        }
    }

    override fun onPaused() {
    }

    override fun onResumed() {
    }

    override fun onDestroyed() {
    }

    override fun onResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }

}
