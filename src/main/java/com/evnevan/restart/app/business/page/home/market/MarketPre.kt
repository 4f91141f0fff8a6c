/*
 * Holds the market's request state (page number, mode, box or treasure id, order, categories and
 * keyword) and turns it into list requests for MarketPage. Every filter entry point changes some
 * fields and calls getMarketList with isInit true, which resets the page to 1. Each success shows
 * the data and advances the page, so load more continues from there. The normal and blind lists
 * use different endpoints and key names for the same fields, and goBuy picks the detail page for a
 * tapped listing.
 */
package com.evnevan.restart.app.business.page.home.market

import android.os.Bundle
import android.text.TextUtils
import com.evnevan.restart.app.business.bean.FilterTypeBean
import com.evnevan.restart.app.business.bean.MarketBean
import com.evnevan.restart.app.business.helper.RouterHelper
import com.evnevan.restart.app.business.net.MarketNet
import com.evnevan.restart.app.business.utils.StringUtils
import com.evnevan.restart.app.frame.IPagePresenter
import com.evnevan.restart.app.frame.network.iml.DataListener

class MarketPre(page: MarketPage) : IPagePresenter<MarketPage>(page) {

    /**
     * Next page to request; showData appends only when it is above 1, and it is raised afterwards.
     * For example, a refresh sends page 1, replaces the list and sets 2; load more then sends 2,
     * appends and sets 3.
     */
    private var mPage = 1
    /**
     * Counts the list requests; only the answer to the latest one is shown, so two first-page
     * requests in flight, or one of the mode left, cannot append a page again or mix modes.
     */
    private var mCall = 0
    /**
     * Set only by getInitData; the page passes it back into every getMarketList call.
     */
    var isBlind = false
    private var treasureID: String = ""
    private var price_order = 1 //0全部藏品 1最新上架 2价格升序 3价格降序
    private var category: String = ""
    private var categorySub: String = ""
    private var keyword: String = ""

    /**
     * Clears every filter and the keyword before loading, so a mode switch never carries over a
     * previous selection.
     */
    public fun getInitData(isBlind: Boolean) {
        this.isBlind = isBlind
        mPage = 1
        treasureID = ""
        price_order = 1
        category = ""
        categorySub = ""
        keyword = ""
        getTreasureFilterList(isBlind)
        getMarketList(true, isBlind)
    }

    fun getMarketList(isInit: Boolean, isBlind: Boolean) {
        if (isInit) mPage = 1
        // Blind mode goes to its own endpoint after the page reset, so both lists share mPage.
        if (isBlind) {
            getMarketBlindList()
            return
        }
        val map = HashMap<String, Any>()
        map["page"] = mPage
        if (!TextUtils.isEmpty(treasureID)) {
            map["treasure_id"] = treasureID
        }
        // Order is always sent in normal mode, while empty string fields are left out of the map.
        map["order"] = price_order
        if (!TextUtils.isEmpty(category)) map["category_id"] = category
        if (!TextUtils.isEmpty(categorySub)) map["sub_category_id"] = categorySub
        if (!TextUtils.isEmpty(keyword)) map["keyword"] = keyword
        page.showProgressDialog()
        val call = ++mCall
        MarketNet.getMarketList(map, object : DataListener<List<MarketBean>> {
            override fun onSuccess(data: List<MarketBean>) {
                if (call != mCall) return
                page.hideProgressDialog()
                page.showData(mPage > 1, data as MutableList<MarketBean>)
                mPage++
            }

            override fun onFail(code: String, msg: String) {
                // A failure hides the progress and shows the message without changing mPage, so
                // the next load more asks for the same page.
                page.hideProgressDialog()
                StringUtils.showToast(msg)
            }
        })
    }

    private fun getMarketBlindList() {
        val map = HashMap<String, Any>()
        map["page"] = mPage
        // The same treasureID field is sent under the blind-box key here, and order is left out
        // when it is 0 or below. For example, the id 0 entry picked with the second sort sends
        // blind_box_id "0" and order 2.
        if (!TextUtils.isEmpty(treasureID)) {
            map["blind_box_id"] = treasureID
        }
        if (price_order > 0) map["order"] = price_order
        if (!TextUtils.isEmpty(keyword)) map["keyword"] = keyword
        page.showProgressDialog()
        val call = ++mCall
        MarketNet.getMarketBlindList(map, object : DataListener<List<MarketBean>> {
            override fun onSuccess(data: List<MarketBean>) {
                if (call != mCall) return
                page.hideProgressDialog()
                page.showData(mPage > 1, data as MutableList<MarketBean>)
                mPage++
            }

            override fun onFail(code: String, msg: String) {
                page.hideProgressDialog()
                StringUtils.showToast(msg)
            }
        })
    }

    fun getTreasureFilterList(isBlind: Boolean) {
        // Normal mode needs no request, because an empty list makes the page fill its popup with
        // the sort options.
        if (!isBlind) {
            page.showLeftFilterData(ArrayList())
            return
        }
        val map = HashMap<String, Any>()
        map["type"] = if (isBlind) 2 else 1
        MarketNet.getTreasureList(map, object : DataListener<List<FilterTypeBean>> {
            override fun onSuccess(data: List<FilterTypeBean>) {
                page.showLeftFilterData(data as ArrayList<FilterTypeBean>)
            }

            override fun onFail(code: String, msg: String) {
            }
        })
    }

    fun dealFilter(left: FilterTypeBean, right: FilterTypeBean) {
        // In blind mode the left choice is a box and the right is the order. In normal mode the
        // left popup holds the sort options, and a sort clears the filter's item picks too.
        if (isBlind) {
            treasureID = left.id.toString()
            price_order = right.id
        } else {
            price_order = left.id
            treasureID = ""
        }
        // Both branches drop the category picks and restart at the first page, while the keyword
        // stays.
        category = ""
        categorySub = ""
        getMarketList(true, isBlind)
    }

    /**
     * Parameters arrive in the dialog's callback order. Price order and keyword stay, and an empty
     * treasureID leaves its key out of the request.
     */
    fun dealCategory(category: String, subCategory: String, treasureID: String) {
        this.category = category
        this.categorySub = subCategory
        this.treasureID = treasureID
        getMarketList(true, isBlind)
    }

    /**
     * The query from the search page filters both lists by name until the next search or mode
     * switch. The list restarts at the first page.
     */
    fun dealSearch(keyword: String) {
        this.keyword = keyword
        getMarketList(true, isBlind)
    }

    /**
     * The treasureID key always carries the listing id. When isMySell is true, the owner's ub_id
     * or ut_id goes in as the string "id" and a sub-collection detail page opens. Otherwise that
     * id goes in under its own key as an int, along with the isBlind flag, and the market detail
     * opens.
     */
    fun goBuy(bean: MarketBean, isBlind: Boolean) {
        val bundle = Bundle()
        bundle.putString("treasureID", bean.id)
        if (bean.isMySell()) {
            if (isBlind) {
                bundle.putString("id", bean.owner.ub_id.toString())
                RouterHelper.goMyBlindSubCollectionDetailPage(page, bundle)
            } else {
                bundle.putString("id", bean.owner.ut_id.toString())
                RouterHelper.goMySubCollectionDetailPage(page, bundle)
            }
        } else {
            if (isBlind) {
                bundle.putInt("ub_id", bean.owner.ub_id)
            } else {
                bundle.putInt("ut_id", bean.owner.ut_id)
            }
            bundle.putBoolean("isBlind", isBlind)
            RouterHelper.goMarketDetailAct(page, bundle)
        }
    }
}
