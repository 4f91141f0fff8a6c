/*
 * Shows the detail of a collection item the user owns: picture, rich-text description, chain ids,
 * price, issue counts and artist info. On first creation it reads "isCompose", "treasureID" and
 * "id" from the arguments and asks MySubCollectionDetailPre for the detail. On return to this page
 * it calls reGet instead. The presenter calls initView with a MarketBean, which stores it in mData
 * and hasMarket. doClick then uses those fields, so clicks made before data arrives act on a null
 * mData and a false hasMarket. The give button either confirms removal from the market or starts
 * the wallet check, based on hasMarket.
 */
package com.evnevan.restart.app.business.page.detail.my

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.evnevan.restart.app.R
import com.evnevan.restart.app.business.bean.MarketBean
import com.evnevan.restart.app.business.bean.MsgEvent
import com.evnevan.restart.app.business.helper.DialogHelper
import com.evnevan.restart.app.business.helper.ImageHelper
import com.evnevan.restart.app.business.helper.UserHelper
import com.evnevan.restart.app.business.iml.ResultCallBack
import com.evnevan.restart.app.business.utils.CommonUtils
import com.evnevan.restart.app.business.utils.DaoConstant
import com.evnevan.restart.app.business.utils.EventUtils
import com.evnevan.restart.app.business.utils.ShareUtils
import com.evnevan.restart.app.business.utils.StringUtils
import com.evnevan.restart.app.frame.pagestack.CommonBasePage
import com.evnevan.restart.app.frame.pagestack.MTitleBar
import com.zzhoujay.richtext.RichText

class MySubCollectionDetailPage : CommonBasePage<MySubCollectionDetailPre>() {
    /**
     * Filled from MarketBean.checkHasMarket in initView, and read by the give button.
     */
    private var hasMarket = false
    private var mData: MarketBean? = null
    private var isCompose: Boolean = false
    private var extraID: String = ""
    override fun newPresenter(): MySubCollectionDetailPre {
        return MySubCollectionDetailPre(this)
    }

    override fun initTitleBar(titleBar: MTitleBar) {

        titleBar.visibility = View.GONE
    }

    override fun doClick(view: View): Boolean {
        when (view.id) {
            // Until initView runs, mData is null, so null is passed as the share item.
            R.id.iv_share, R.id.tv_share_collection -> ShareUtils.shareCollection(mData?.shareItem)
            R.id.tv_number -> presenter.showAllNumber()
            // Back pops this page from the page stack, while iv_down closes the activity and posts
            // a back-home event.
            R.id.iv_back1 -> pageSwitcher.goBack(this)
            R.id.iv_down -> {
                requireActivity().finish()
                EventUtils.postEvent(MsgEvent(DaoConstant.C_BACK_HOME))
            }
            R.id.ll_circulation_info -> presenter.showCirculation()
            R.id.tv_copy_1 -> {
                // Copies the text on screen, which initView fills with the chain asset_id. It is
                // empty if the item has no chain data.
                CommonUtils.copyText(requireView().findViewById<TextView>(R.id.tv_only).text.toString())
                StringUtils.showToast("复制成功")
            }
            R.id.tv_copy_2 -> {
                CommonUtils.copyText(requireView().findViewById<TextView>(R.id.tv_hash).text.toString())
                StringUtils.showToast("复制成功")
            }
            R.id.tv_give -> {
                // If the item is on the market, a confirmation dialog runs downMarket only when
                // confirmed. Otherwise the wallet check comes first.
                if (hasMarket) {
                    DialogHelper.showBottomCommonDialog(
                        requireContext(),
                        "是否确认下架？",
                        object : ResultCallBack {
                            override fun callback() {
                                presenter.downMarket()
                            }
                        })
                } else {
                    presenter.checkWallet()
                }
            }
        }
        return false
    }

    override fun onCreated(bundle: Bundle?, isBack: Boolean) {
        if (!isBack) {
            showFullScreen()
            if (arguments != null) {
                isCompose = requireArguments().getBoolean("isCompose", false)
                requireArguments().getString("orderID", "")
                // A missing treasure id falls back to "0", and a missing item id also falls back
                // to "0".
                extraID = requireArguments().getString("treasureID", "0")
                presenter.getDetail(requireArguments().getString("id", "0"), extraID)
            }
        } else {
            // Returning to the page reloads, so a listing change made on another page shows up
            // here.
            presenter.reGet()
        }

    }

    override fun getLayoutId(): Int = R.layout.page_my_sub_collection_detail
    override fun onPaused() {

    }

    override fun onResumed() {

    }

    override fun onDestroyed() {

    }

    override fun onResult(requestCode: Int, resultCode: Int, data: Intent?) {

    }

    fun initView(mData: MarketBean) {
        this.mData = mData
        hasMarket = mData.checkHasMarket()
        var tvGive = requireView().findViewById<TextView>(R.id.tv_give)
        // The enabled state and alpha are reset on every call, because initView runs again after
        // reGet. Without the reset, a previous lock would keep the button disabled and faded.
        tvGive.isEnabled = true
        tvGive.background.alpha = 255
        var owner = mData.owner
        // With no owner, the button keeps whatever text the layout or an earlier call set.
        if (owner != null) {
            when (owner.consign_state) {
                // A locked item gets a disabled button at half opacity (128 of 255).
                DaoConstant.STATUS.S_LOCK_MARKET -> {
                    tvGive.text = "已锁单"
                    tvGive.isEnabled = false
                    tvGive.background.alpha = 128
                }
                DaoConstant.STATUS.S_IN_MARKET -> tvGive.text = "下架藏品"
                else -> tvGive.text = "上架市场"
            }
        }
        ImageHelper.showImage(requireContext(), mData.upfile, requireView().findViewById(R.id.iv_pic))
        RichText.from(mData.content).into(requireView().findViewById<TextView>(R.id.tv_collection_desc))
        requireView().findViewById<TextView>(R.id.tv_brand_name).setText(mData.brand)
        requireView().findViewById<TextView>(R.id.tv_issue).setText(mData.issuer)
        requireView().findViewById<TextView>(R.id.tv_issue_time).setText(mData.publish_time)
        requireView().findViewById<TextView>(R.id.tv_no).setText(mData.serial_number)
        requireView().findViewById<TextView>(R.id.tv_name).setText(mData.name)
        // mData is a non-null parameter here, so only the chain null check decides whether tv_hash
        // and tv_only are filled.
        mData?.let {
            if (mData.chain != null) {
                requireView().findViewById<TextView>(R.id.tv_hash).setText(mData.chain.grant_shard_id)
                requireView().findViewById<TextView>(R.id.tv_only).setText(mData.chain.asset_id)
            }
        }
        requireView().findViewById<TextView>(R.id.tv_price).setText("¥ " + (StringUtils.getPriceString(mData.byPrice)))
        requireView().findViewById<TextView>(R.id.tv_limit_num).setText(mData.quantity.toString() + "枚")
        requireView().findViewById<TextView>(R.id.tv_circular_num).setText(mData.circularNum.toString() + "枚")
        requireView().findViewById<TextView>(R.id.tv_copy_3).setText(mData.no)
        // tv_number repeats the text just placed in tv_copy_3, which is mData.no.
        requireView().findViewById<TextView>(R.id.tv_number).text = (requireView().findViewById<TextView>(R.id.tv_copy_3).text.toString())
        // The owner name comes from the logged-in user, not from mData.owner, and stays unchanged
        // when no user is stored.
        val user = UserHelper.getUser()
        user?.let {
            requireView().findViewById<TextView>(R.id.tv_owner_name).setText(user.nick_name)
        }
        // Without artInfo, the artist avatar, name and description keep their previous content.
        if (mData.artInfo != null) {
            ImageHelper.showImage(requireContext(), mData.artInfo.avatar, requireView().findViewById(R.id.iv_author))
            requireView().findViewById<TextView>(R.id.tv_author).setText(mData.artInfo.name)
            StringUtils.showHtmlText(mData.artInfo.content, requireView().findViewById(R.id.tv_author_desc))
        }
    }
}
