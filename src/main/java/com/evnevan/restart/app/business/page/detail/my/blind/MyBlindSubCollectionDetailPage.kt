/*
 * Shows the detail of a blind box the user owns and turns the two action buttons into open, share,
 * list or delist actions based on the box's market state. The presenter loads the data and calls
 * initView, which sets hasMarket and canOpen; doClick reads those flags to choose what each button
 * does. On first creation the "id" and "treasureID" arguments are stored in boxID and treasureID,
 * and the same values are used again to reload when the user comes back to the page.
 */
package com.evnevan.restart.app.business.page.detail.my.blind

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.evnevan.restart.app.R
import com.evnevan.restart.app.business.bean.MarketBean
import com.evnevan.restart.app.business.bean.MsgEvent
import com.evnevan.restart.app.business.helper.DialogHelper
import com.evnevan.restart.app.business.helper.ImageHelper
import com.evnevan.restart.app.business.helper.RouterHelper
import com.evnevan.restart.app.business.helper.UserHelper
import com.evnevan.restart.app.business.iml.ResultCallBack
import com.evnevan.restart.app.business.utils.DaoConstant
import com.evnevan.restart.app.business.utils.EventUtils
import com.evnevan.restart.app.business.utils.ShareUtils
import com.evnevan.restart.app.business.utils.StringUtils
import com.evnevan.restart.app.frame.pagestack.CommonBasePage
import com.evnevan.restart.app.frame.pagestack.MTitleBar
import com.zzhoujay.richtext.RichText
import kotlinx.android.synthetic.main.page_my_sub_blind_detail.*

class MyBlindSubCollectionDetailPage : CommonBasePage<MyBlindSubCollectionDetailPre>() {

    // Kept so the share actions can reach shareItem; it stays null until the first load succeeds,
    // so sharing before then passes null.
    private var mData: MarketBean? = null
    // Set from checkHasMarket: when true, tv_give asks for confirmation and then delists; when
    // false, it starts the wallet check for listing.
    private var hasMarket = false
    // Becomes true only when the owner's consign_state is neither in-market nor locked, and it
    // switches tv_share from sharing to opening the box.
    private var canOpen = false
    // The "0" defaults apply when an argument key is missing; the presenter parses both values
    // with toInt.
    private var boxID = "0"
    private var treasureID = "0"

    override fun getLayoutId(): Int {
        return R.layout.page_my_sub_blind_detail
    }

    override fun newPresenter(): MyBlindSubCollectionDetailPre {
        return MyBlindSubCollectionDetailPre(this)
    }

    // Returning to the page reloads with the stored IDs so the view shows the current state. If
    // arguments were null at first creation, no request is sent.
    override fun onCreated(bundle: Bundle?, isBack: Boolean) {
        if (!isBack) {
            showFullScreen()
            ll_info.visibility = View.GONE
            if (arguments != null) {
                boxID = requireArguments().getString("id", "0")
                treasureID = requireArguments().getString("treasureID", "0")
                presenter.getDetail(boxID, treasureID)
            }
        } else {
            presenter.getDetail(boxID, treasureID)
        }
    }

    override fun onResumed() {}

    override fun onPaused() {}

    override fun onDestroyed() {}


    // Called by the presenter after each successful load. canOpen and the enabled state of tv_give
    // are reset first because a reload can follow a locked state. If owner is null, no branch
    // runs, canOpen stays false and the labels keep their earlier text.
    fun initView(data: MarketBean) {
        mData = data
        hasMarket = data.checkHasMarket()
        canOpen = false
        tv_give.isEnabled = true
        // An alpha of 255 is fully opaque. The locked branch uses 128, about half, so the disabled
        // button looks faded.
        tv_give.background.alpha = 255
        data.owner?.let {
            when (it.consign_state) {
                DaoConstant.STATUS.S_IN_MARKET -> {
                    tv_share.text = "分享"
                    tv_give.text = "下架盲盒"
                }
                DaoConstant.STATUS.S_LOCK_MARKET -> {
                    tv_share.text = "分享"
                    tv_give.text = "已锁单"
                    tv_give.isEnabled = false
                    tv_give.background.alpha = 128
                }
                else -> {
                    canOpen = true
                    tv_share.text = "开启盲盒"
                    tv_give.text = "上架市场"
                }
            }
        }
        ImageHelper.showImage(requireContext(), data.upfile, iv_pic)
        RichText.from(data.content).into(tv_collection_desc)
        tv_name.text = data.name
        tv_price.text = "¥ " + StringUtils.getPriceString(data.byPrice)
        tv_limit_num.text = data.quantity.toString() + "枚"
        tv_circular_num.text = data.circularNum.toString() + "枚"
        // The owner name comes from the logged-in user, not from data.owner.
        if (UserHelper.getUser() != null) {
            tv_owner_name.text = UserHelper.getUser()!!.nick_name
        }
    }

    override fun doClick(view: View): Boolean {
        when (view.id) {
            R.id.iv_back -> pageSwitcher.goBack(this)
            R.id.ll_close -> {
                requireActivity().finish()
                EventUtils.postEvent(MsgEvent(DaoConstant.C_BACK_HOME))
            }
            R.id.ll_circulation_info -> presenter.showCirculation()
            R.id.tv_all_number -> presenter.showAllNumber()
            // hasMarket decides between the delist flow and the listing flow, which begins with a
            // wallet check.
            R.id.tv_give -> if (hasMarket) {
                DialogHelper.showBottomCommonDialog(requireContext(), "是否确认下架？", object : ResultCallBack {
                    override fun callback() {
                        presenter.downMarket()
                    }
                })
            } else {
                presenter.checkWallet()
            }
            // If canOpen is true, the box is opened by boxID; otherwise the page falls back to
            // sharing, as iv_share always does.
            R.id.tv_share -> if (canOpen) {
                RouterHelper.openBlindBox(this@MyBlindSubCollectionDetailPage, boxID)
            } else {
                ShareUtils.shareCollection(mData?.shareItem)
            }
            R.id.iv_share -> ShareUtils.shareCollection(mData?.shareItem)
        }
        return false
    }


    override fun onResult(requestCode: Int, resultCode: Int, data: Intent?) {}

    override fun initTitleBar(titleBar: MTitleBar) {
        titleBar.visibility = View.GONE
    }
}
