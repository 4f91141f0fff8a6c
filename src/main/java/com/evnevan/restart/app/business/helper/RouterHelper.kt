/*
 * Handles navigation for the app: each method builds a Bundle of arguments and then either starts
 * a host activity through ActivitySwitcher, naming the page class to show inside it, or swaps the
 * page in place through the caller's pageSwitcher.replacePage. Most pages open inside
 * CommonActivity, and the landscape web page uses LandscapeActivity. switchScheme parses a URL
 * string and either opens it in the web page or, for the daonative scheme, hands its host to
 * detailSwitch, which maps a few host names onto the navigation methods above. The bundle keys
 * written here must match what each target page reads.
 */
package com.evnevan.restart.app.business.helper

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.evnevan.restart.app.MainActivity
import com.evnevan.restart.app.business.CommonActivity
import com.evnevan.restart.app.business.LandscapeActivity
import com.evnevan.restart.app.business.bean.MsgEvent
import com.evnevan.restart.app.business.page.detail.CollectionDetailPage
import com.evnevan.restart.app.business.page.detail.my.MySubCollectionDetailPage
import com.evnevan.restart.app.business.page.detail.my.blind.MyBlindSubCollectionDetailPage
import com.evnevan.restart.app.business.page.detail.my.open_blind.OpenBlindBoxPage
import com.evnevan.restart.app.business.page.detail.sub.CollectionSubDetailPage
import com.evnevan.restart.app.business.page.home.act.ActivityPage
import com.evnevan.restart.app.business.page.home.collection.InvitePage
import com.evnevan.restart.app.business.page.home.collection.ScoreRecordPage
import com.evnevan.restart.app.business.page.home.collection.SettingPage
import com.evnevan.restart.app.business.page.home.collection.sub.MySubCollectionPage
import com.evnevan.restart.app.business.page.home.market.detail.MarketDetailPage
import com.evnevan.restart.app.business.page.home.market.put.PutMarketPage
import com.evnevan.restart.app.business.page.home.market.search.SearchPage
import com.evnevan.restart.app.business.page.other.GiveResultPage
import com.evnevan.restart.app.business.page.other.mode.ChangeModePage
import com.evnevan.restart.app.business.page.user.gift.MyGiftPage
import com.evnevan.restart.app.business.page.user.order.OrderPage
import com.evnevan.restart.app.business.page.user.order.look.LookOrderPage
import com.evnevan.restart.app.business.page.user.payresult.PayResultPage
import com.evnevan.restart.app.business.page.user.sell.MySellPage
import com.evnevan.restart.app.business.utils.DaoConstant
import com.evnevan.restart.app.business.utils.EventUtils
import com.evnevan.restart.app.frame.ContextHolder
import com.evnevan.restart.app.frame.core.BasePage
import com.evnevan.restart.app.frame.network.URLConstant
import com.evnevan.restart.app.frame.pagestack.web.WebBasePage
import com.evnevan.restart.app.frame.switcher.ActivitySwitcher
import com.evnevan.restart.app.frame.tools.MLog
import com.evnevan.restart.app.other.ntf.WebNTFPage

object RouterHelper {
    /**
     * The caller is finished unless it is already a MainActivity, so calling this from
     * MainActivity starts the new instance without closing the current one.
     */
    fun goHome(activity: Activity){
        activity.startActivity(Intent(activity,MainActivity::class.java))
        if(activity !is MainActivity){
            activity.finish()
        }
    }

    /**
     * Needs no Activity: it only posts a C_BACK_HOME event, and whichever subscriber handles that
     * event does the navigation.
     */
    fun goToHome(){
        EventUtils.postEvent(MsgEvent(DaoConstant.C_BACK_HOME))
    }


    /**
     * The keys webUrl, webUrlTitle and isLand are the page arguments. isLand defaults to false,
     * and the page is always WebBasePage inside CommonActivity.
     */
    fun goWebPage(activity: Activity,url:String,title: String,isLand:Boolean = false){
        val bundle = Bundle()
        bundle.putString("webUrl",url)
        bundle.putString("webUrlTitle",title)
        bundle.putBoolean("isLand",isLand)
        ActivitySwitcher.switchActivity(activity,
            CommonActivity::class.java, WebBasePage::class.java,bundle)
    }
    /**
     * Unlike goWebPage, isLand is always true and the host is LandscapeActivity showing
     * WebNTFPage.
     */
    fun goLandWebPage(activity: Activity,url:String,title: String){
        val bundle = Bundle()
        bundle.putString("webUrl",url)
        bundle.putString("webUrlTitle",title)
        bundle.putBoolean("isLand",true)
        ActivitySwitcher.switchActivity(activity,
            LandscapeActivity::class.java, WebNTFPage::class.java,bundle)
    }

    fun goCollectionDetail(activity: Activity,bundle: Bundle){
        ActivitySwitcher.switchActivity(activity,
            CommonActivity::class.java, CollectionDetailPage::class.java,bundle)
    }

    /**
     * Replaces the current page within its own page stack instead of opening an activity.
     * goCollectionSubDetailAct shows the same page in a new CommonActivity.
     */
    fun goCollectionSubDetail(fromPage: BasePage<*>, bundle: Bundle){
        fromPage.pageSwitcher.replacePage(
            fromPage,
            CollectionSubDetailPage::class.java,
            bundle
        )
    }

    fun goCollectionSubDetailAct(fromPage: BasePage<*>, bundle: Bundle){
        ActivitySwitcher.switchActivity(fromPage.requireActivity(),
            CommonActivity::class.java,CollectionSubDetailPage::class.java,bundle)
    }

    fun goMarketDetailAct(fromPage: BasePage<*>, bundle: Bundle){
        ActivitySwitcher.switchActivity(fromPage.requireActivity(),
            CommonActivity::class.java,MarketDetailPage::class.java,bundle)
    }

    fun goMySubCollectionPage(fromPage: BasePage<*>, bundle: Bundle) {
        ActivitySwitcher.switchActivity(fromPage.requireActivity(),
            CommonActivity::class.java,MySubCollectionPage::class.java,bundle)
    }
    /**
     * Delegates unchanged to the Act variant, so both names open MySubCollectionDetailPage in a
     * new CommonActivity.
     */
    fun goMySubCollectionDetailPage(fromPage: BasePage<*>, bundle: Bundle) {
        goMySubCollectionDetailPageAct(fromPage, bundle)
    }
    fun goMySubCollectionDetailPageAct(fromPage: BasePage<*>, bundle: Bundle) {
        ActivitySwitcher.switchActivity(fromPage.requireActivity(),
            CommonActivity::class.java,MySubCollectionDetailPage::class.java,bundle)
    }

    /**
     * Same delegation as above, for the blind-box sub-collection detail page.
     */
    fun goMyBlindSubCollectionDetailPage(fromPage: BasePage<*>, bundle: Bundle) {
        goMyBlindSubCollectionDetailPageAct(fromPage, bundle)
    }

    fun goMyBlindSubCollectionDetailPageAct(fromPage: BasePage<*>, bundle: Bundle) {
        ActivitySwitcher.switchActivity(fromPage.requireActivity(),
            CommonActivity::class.java,MyBlindSubCollectionDetailPage::class.java,bundle)
    }

    fun goOrderPage(activity: Activity){
        ActivitySwitcher.switchActivity(activity,CommonActivity::class.java,OrderPage::class.java)
    }

    fun goInvitePage(activity: Activity){
        ActivitySwitcher.switchActivity(activity,CommonActivity::class.java,InvitePage::class.java)
    }

    fun goScoreRecord(fromPage: BasePage<*>){
        ActivitySwitcher.switchActivity(fromPage.requireActivity(),
            CommonActivity::class.java,ScoreRecordPage::class.java)
    }

    fun goMyGivePage(activity: Activity){
        ActivitySwitcher.switchActivity(activity,CommonActivity::class.java,
            MyGiftPage::class.java)
    }

    /**
     * The id is stored as an Int under "id", while openBlindBox stores its id as a String under
     * the same key, so each target must read the matching type.
     */
    fun goGiveResultPage(id:Int, activity:Activity){
        val bundle = Bundle()
        bundle.putInt("id",id)
        ActivitySwitcher.switchActivity(activity,CommonActivity::class.java,
            GiveResultPage::class.java,bundle)
    }

    fun openBlindBox(page: BasePage<*>, id: String){
        val bundle = Bundle()
        bundle.putString("id",id)
        ActivitySwitcher.switchActivity(page.requireActivity(),
            CommonActivity::class.java, OpenBlindBoxPage::class.java,bundle)
    }

    /**
     * goPayResult, goLookOrderPage and goPutMarketPage all replace the caller inside its page
     * stack rather than starting an activity.
     */
    fun goPayResult(page: BasePage<*>,bundle: Bundle){
        page.pageSwitcher.replacePage(page, PayResultPage::class.java,bundle)
    }

    fun goChangeModePage(activity: Activity){
        ActivitySwitcher.switchActivity(activity,CommonActivity::class.java, ChangeModePage::class.java)
    }

    fun goActivityPage(activity: Activity){
        ActivitySwitcher.switchActivity(activity,CommonActivity::class.java, ActivityPage::class.java)
    }

    fun goSettingPage(activity: Activity){
        ActivitySwitcher.switchActivity(activity,CommonActivity::class.java, SettingPage::class.java)
    }

    /**
     * Builds the URL as the base web address + "/compose/" + id, so id "42" gives
     * <base>/compose/42. The title is left empty.
     */
    fun goComposeWeb(activity: Activity,id: String){
        goWebPage(activity, URLConstant.getBaseWeb() + "/compose/" + id,"")
    }

    fun openSearchPage(page: BasePage<*>){
        ActivitySwitcher.switchActivity(page.requireActivity(),
            CommonActivity::class.java, SearchPage::class.java)
    }

    fun goMySellPage(page: BasePage<*>){
        ActivitySwitcher.switchActivity(page.requireActivity(),
            CommonActivity::class.java, MySellPage::class.java)
    }

    fun goLookOrderPage(page: BasePage<*>,bundle: Bundle){
        page.pageSwitcher.replacePage(page, LookOrderPage::class.java,bundle)
    }

    fun goPutMarketPage(page: BasePage<*>,bundle: Bundle){
        page.pageSwitcher.replacePage(page, PutMarketPage::class.java,bundle)
    }

    /**
     * treasureID always carries id. For the user's own items, utID goes in as the String "id". For
     * market items it is parsed to an Int and stored as ub_id for blind boxes or ut_id otherwise,
     * along with an isBlind flag. Example: isMy=false, isBlind=true, utID="15" gives treasureID,
     * ub_id=15 and isBlind=true, and opens MarketDetailPage.
     */
    fun switchMarketDetailPage(page: BasePage<*>, isMy: Boolean, isBlind: Boolean, id: String, utID: String){
        val bundle = Bundle()
        bundle.putString("treasureID",id)
        if (isMy){
            if (isBlind){
                bundle.putString("id",utID)
                goMyBlindSubCollectionDetailPage(page, bundle)
            } else {
                bundle.putString("id",utID)
                goMySubCollectionDetailPage(page, bundle)
            }
        } else {
            if (isBlind){
                // toInt throws NumberFormatException for a non-numeric utID, and nothing in this
                // method catches it. The own-item branches pass utID through as text.
                bundle.putInt("ub_id",utID.toInt())
            } else {
                bundle.putInt("ut_id",utID.toInt())
            }
            bundle.putBoolean("isBlind",isBlind)
            goMarketDetailAct(page,bundle)
        }
    }

    /**
     * Opens the fixed notice URL in the generic web page with an empty title.
     */
    fun goNotifyPage(activity: Activity){
        val url = URLConstant.URL_NOTICE
        goWebPage(activity, url,"")
    }

    /**
     * Navigation starts from ContextHolder's current activity. Any exception from parsing or
     * navigation is caught and only logged, so a bad URL opens nothing.
     */
    fun switchScheme(context: Context?, schemeUrl: String) {
        try {
            val uri = Uri.parse(schemeUrl)
            val scheme = uri.scheme
            val host = uri.host
            val path = uri.path
            val param = uri.getQueryParameter("param")
            MLog.e("scheme=$scheme; host=$host; path=$path; param=$param")
            val currentActivity = ContextHolder.getInstance().currentActivity
            // Any scheme other than daonative, including a URL with no scheme, opens the full URL
            // in the web page. A daonative URL names its page as its host (daonative://openArtSet?id=1).
            if ("daonative" != scheme) {
                // Non-native schemes are opened in the web page
                goWebPage(currentActivity, schemeUrl,"")
            } else {
                // A daonative URL without a host passes "", which matches no case in detailSwitch
                // and so opens nothing.
                detailSwitch(currentActivity, host ?: "", uri)
            }
        } catch (e: Exception) {
            MLog.e(e.message.toString())
        }

    }

    /**
     * The path parameter receives the URI host, and id is read from the full uri. Unknown hosts
     * fall to the empty else branch.
     */
    private fun detailSwitch(context: Activity, path: String, uri: Uri) {
        when (path) {
            "openArtSet" -> {
                val bundle = Bundle()
                // A missing id query parameter yields null, which is stored as-is under "data".
                bundle.putString("data",uri.getQueryParameter("id"))
                goCollectionDetail(context,bundle)
            }
            "openTreasureDetail" -> {
                val bundle = Bundle()
                bundle.putString("data",uri.getQueryParameter("id"))
                // Same target as goCollectionSubDetailAct, but started from the given Activity and
                // with the id under "data".
                ActivitySwitcher.switchActivity(context,CommonActivity::class.java,
                    CollectionSubDetailPage::class.java,bundle)
            }
            "openActivityPage" -> goActivityPage(context)
            "openNotifyPage" -> goNotifyPage(context)
            else -> {}
        }
    }
}
