/*
 * Loads the home page's banners and portfolio list and turns taps into navigation. getData fetches
 * banners, shown only when non-empty, and starts a reload. A reload fetches blind boxes, flags
 * them with isBlindBox, then chains into the first home page so both appear in one list; load-more
 * asks for the page at index and appends it. Banner URLs with a scheme go to the router, others
 * are parsed for an art-set id, and detail pages open through goCollectionDetail.
 */
package com.evnevan.restart.app.business.page.home

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import com.evnevan.restart.app.business.bean.BannerBean
import com.evnevan.restart.app.business.bean.PortfolioBean
import com.evnevan.restart.app.business.helper.RouterHelper
import com.evnevan.restart.app.business.net.HomeNet
import com.evnevan.restart.app.frame.IPagePresenter
import com.evnevan.restart.app.frame.network.iml.DataListener
import com.evnevan.restart.app.frame.tools.MLog

class HomePre(page: HomePage) : IPagePresenter<HomePage>(page) {

    /**
     * Rows currently shown: after a reload, blind boxes then home pages; cleared at the start of
     * each reload.
     */
    private val dataList = arrayListOf<PortfolioBean>()
    /**
     * Page number the next getListData request asks for; reset to 1 on refresh and raised only
     * after a successful page.
     */
    private var index = 1
    /**
     * Raised by each reload; an answer to a request made before the latest reload is dropped, so
     * two reloads in flight, or a reload during load-more, do not show rows twice.
     */
    private var reload = 0
    private val artSet = "/art-set/"
    private val blindBox = "blind-box"

    fun getData() {
        getBanner()
        getBlindBox(true)
    }

    private fun getBanner() {
        HomeNet.getBanner(object : DataListener<List<BannerBean>> {
            override fun onSuccess(data: List<BannerBean>) {
                MLog.e("#########==>getBanner")
                if (data.isNotEmpty()) {
                    getPage().showBanner(data)
                }
            }

            override fun onFail(code: String, msg: String) {

            }
        })
    }

    /**
     * canShow decides only whether the progress dialog appears; it is hidden when a home page
     * answer, success or failure, arrives.
     */
    fun getBlindBox(canShow: Boolean) {
        if (canShow)
            getPage().showProgressDialog()
        dataList.clear()
        val r = ++reload
        HomeNet.getBlindListData(object : DataListener<List<PortfolioBean>> {
            override fun onSuccess(data: List<PortfolioBean>) {
                if (r != reload) return
                data.forEach {
                    it.isBlindBox = true
                }
                dataList.addAll(data)
                // Success and failure both go on to load the first home page, so a failed
                // blind-box request still leaves the regular list.
                getListData(true)
            }

            override fun onFail(code: String, msg: String) {
                if (r != reload) return
                getListData(true)
            }

        })
    }

    fun getListData(isRefresh: Boolean) {
        if (isRefresh) {
            index = 1
        }
        val r = reload
        HomeNet.getHomeListData(index, object : DataListener<List<PortfolioBean>> {
            override fun onSuccess(data: List<PortfolioBean>) {
                if (r != reload) return
                getPage().hideProgressDialog()
                // Advanced only on success, so a failed load-more asks for the same page next
                // time.
                index++
                // On refresh the shown list is the blind boxes followed by the first page; a later
                // page is appended to it.
                dataList.addAll(data)
                getPage().showPortfolio(dataList)
            }

            override fun onFail(code: String, msg: String) {
                getPage().hideProgressDialog()
            }
        })
    }

    fun switchBanner(banner: BannerBean) {
        val uri = Uri.parse(banner.url)
        if (uri != null) {
            MLog.e(uri.toString())
            val scheme = uri.scheme
            val host = uri.host
            val path = uri.path
            val param = uri.getQueryParameter("type")
            val query = uri.query
            MLog.e("scheme=${scheme}; host=$host; path=$path; param=$param; query=$query")
            // A URL with a scheme goes to the router; otherwise the id is the path's text after the
            // last "/art-set/", e.g. "/art-set/42?type=blind-box" gives "42", and type "blind-box"
            // marks a blind box.
            if (!TextUtils.isEmpty(scheme)) {
                RouterHelper.switchScheme(getPage().requireActivity(), banner.url)
            } else {
                val list = (path ?: "").split(artSet)
                // With no "/art-set/" in the path, the whole path, or an empty string for a null
                // path, is passed as the id.
                if (list.isNotEmpty()) {
                    goCollectionDetail(list.last(), blindBox == param)
                }
            }
        }
    }

    private fun dealUriData(banner: BannerBean) {
        if (banner.url.startsWith("http")) {
            RouterHelper.goWebPage(getPage().requireActivity(), banner.url, "")
        } else if (banner.url.startsWith(artSet)) {
            goCollectionDetail(banner.url.replace(artSet, ""), false)
        }
    }

    fun goCollectionDetail(id: String, isBlindBox: Boolean) {
        // Id "18" opens the page from goActivityPage instead of the collection detail.
        if (id == "18") {
            RouterHelper.goActivityPage(getPage().requireActivity())
        } else {
            val bundle = Bundle()
            // The detail page receives the id under "data" and the blind-box flag under "isBlind".
            bundle.putString("data", id)
            bundle.putBoolean("isBlind", isBlindBox)
            RouterHelper.goCollectionDetail(getPage().requireActivity(), bundle)
        }
    }
}
