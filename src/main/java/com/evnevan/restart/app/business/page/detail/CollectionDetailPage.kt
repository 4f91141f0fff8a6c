/*
 * Shows one collection: an animated picture, the artist's avatar and name, an HTML description and
 * a two-column grid of its items. On first creation it reads an id and an isBlind flag from the
 * arguments and asks CollectionDetailPre to load. The presenter later calls showData back with the
 * first result. The isBlind flag is kept here because it decides whether the grid shows the
 * blind-box list or the treasure list. Tapping a grid cell hands that item's id to the presenter,
 * which opens the item page.
 */
package com.evnevan.restart.app.business.page.detail

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.evnevan.restart.app.R
import com.evnevan.restart.app.business.bean.PortfolioBean
import com.evnevan.restart.app.business.bean.TreasureBean
import com.evnevan.restart.app.business.helper.ImageHelper
import com.evnevan.restart.app.business.utils.StringUtils
import com.evnevan.restart.app.frame.pagestack.CommonBasePage
import com.evnevan.restart.app.frame.pagestack.MTitleBar
import com.evnevan.restart.app.frame.tools.DensityUtils
import com.evnevan.restart.app.widget.GridSpacingItemDecoration

class CollectionDetailPage : CommonBasePage<CollectionDetailPre>() {
    /**
     * Set in initView before the load request starts, so showData reads the same value that was
     * sent to the presenter.
     */
    private var isBlind: Boolean = false
    override fun newPresenter(): CollectionDetailPre {
        return CollectionDetailPre(this)
    }

    override fun initTitleBar(titleBar: MTitleBar) {
        titleBar.visibility = View.GONE
    }

    /**
     * The back button closes the whole activity rather than popping a page. The method returns
     * false for every view, including the handled one.
     */
    override fun doClick(view: View): Boolean {
        if (view.id == R.id.iv_back1) {
            requireActivity().finish()
        }
        return false
    }

    /**
     * Loads only on fresh creation. Coming back to this page from the item page keeps the data
     * already shown and makes no new request.
     */
    override fun onCreated(bundle: Bundle?, isBack: Boolean) {
        if (!isBack) {
            showFullScreen()
            initView()
        }
    }

    override fun getLayoutId(): Int = R.layout.page_detail_collection
    override fun onPaused() {

    }

    override fun onResumed() {

    }

    override fun onDestroyed() {

    }

    override fun onResult(requestCode: Int, resultCode: Int, data: Intent?) {

    }


    private fun initView() {
        if (arguments != null) {
            // A missing id becomes an empty string and is still passed on to the presenter.
            val id = requireArguments().getString("data", "")
            isBlind = requireArguments().getBoolean("isBlind", false)
            presenter.getData(id, isBlind)
        }
    }

    fun showData(portfolioBean: PortfolioBean) {
        ImageHelper.showGifImage(requireContext(), portfolioBean.upfile, requireView().findViewById(R.id.iv_pic))
        ImageHelper.showImage(requireContext(), portfolioBean.artist_avatar, requireView().findViewById(R.id.iv_author))
        requireView().findViewById<TextView>(R.id.tv_name).text = (portfolioBean.name)
        requireView().findViewById<TextView>(R.id.tv_author).text = (portfolioBean.artist_name)
        StringUtils.showHtmlText(portfolioBean.content, requireView().findViewById(R.id.tv_content))
        // The isBlind flag picks the source list, either blind_box_list or treasures.
        var list = if (isBlind) portfolioBean.blind_box_list else portfolioBean.treasures
        // A null or empty list leaves the grid unset, while the header fields above are still
        // filled.
        if (list != null && list.isNotEmpty()) {
            showSub(portfolioBean.sale_state, list)
        }
    }

    private fun showSub(saleStatus: Int, list: List<TreasureBean>) {
        val adapter = CollectionDetailAdapter(saleStatus)
        requireView().findViewById<RecyclerView>(R.id.rv_list).setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(R.id.rv_list).layoutManager = GridLayoutManager(requireContext(), 2)
        requireView().findViewById<RecyclerView>(R.id.rv_list).addItemDecoration(
            GridSpacingItemDecoration(
                2,
                DensityUtils.dip2px(requireContext(), 10f), false
            )
        )
        // The adapter must be bound to the RecyclerView before the data is set, so the list is
        // drawn in the configured two-column grid.
        adapter.bindToRecyclerView(requireView().findViewById(R.id.rv_list))
        adapter.setNewData(list)
        // The index refers to the same list passed to setNewData, so list[i] is the tapped item.
        adapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { _: BaseQuickAdapter<*, *>?, _: View?, i: Int ->
            presenter.goSubDetail(list[i].id)
        }
    }
}
