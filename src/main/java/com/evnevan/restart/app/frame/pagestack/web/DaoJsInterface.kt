/*
 * Exposes native actions to JavaScript in a WebView: closing the activity, going home, opening a
 * URL in a new MainActivity, switching orientation and opening a landscape web page. Every method
 * first checks pageUrl with URLConstant.isAppWeb and returns silently otherwise, so whoever sets
 * pageUrl decides which pages may use the bridge. Methods marked @JavascriptInterface are called
 * on a WebView-owned background thread rather than the UI thread, which is why pageUrl is
 * volatile.
 */
package com.evnevan.restart.app.frame.pagestack.web

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.webkit.JavascriptInterface
import com.evnevan.restart.app.MainActivity
import com.evnevan.restart.app.business.helper.RouterHelper
import com.evnevan.restart.app.business.utils.StringUtils
import com.evnevan.restart.app.frame.ContextHolder
import com.evnevan.restart.app.frame.core.BasePage
import com.evnevan.restart.app.frame.network.URLConstant
import com.evnevan.restart.app.frame.tools.MLog
import com.evnevan.restart.app.other.ntf.WebNTFPage

class DaoJsInterface(val page: BasePage<*>) {
    /**
     * The page shown, set by the web view's client as each page starts: the bridge answers only
     * the app's own web pages.
     */
    @Volatile
    var pageUrl: String? = null

    @JavascriptInterface
    fun closePage() {
        if (!URLConstant.isAppWeb(pageUrl)) return
        page.requireActivity().finish()
    }

    @JavascriptInterface
    fun goHome() {
        if (!URLConstant.isAppWeb(pageUrl)) return
        RouterHelper.goHome(page.requireActivity())
    }

    /**
     * Opens url in a new MainActivity by putting it in the "fromPush" extra; a null or empty url
     * only shows a toast.
     */
    @JavascriptInterface
    fun debugWeb(url: String?) {
        if (!URLConstant.isAppWeb(pageUrl)) return
        if (!TextUtils.isEmpty(url)) {
            val intent = Intent(page.context, MainActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            val bundle = Bundle()
            bundle.putString("fromPush", url)
            intent.putExtras(bundle)
            // page.context is dereferenced with !!, so the page must still be attached when the
            // script calls in.
            page.context!!.startActivity(intent)
        } else {
            StringUtils.showToast("接收地址不能为空")
        }
    }

    @JavascriptInterface
    fun ChangeScreenOrientation(isLandscape: Boolean) {
        if (!URLConstant.isAppWeb(pageUrl)) return
        MLog.e("====ChangeScreenOrientation===> $isLandscape")
        if (page is WebNTFPage) {
            page.changeScreenOrientation(isLandscape)
        }
    }

    /**
     * 打开带token的H5页面
     */
    @JavascriptInterface
    fun OpenWebviewtt(token: String, url: String) {
        if (!URLConstant.isAppWeb(pageUrl)) return
        if (!TextUtils.isEmpty(url)) {
            // The token is stored in ContextHolder.mToken only when url is non-empty, before the
            // activity is started.
            ContextHolder.mToken = token
            val intent = Intent(page.context, MainActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            val bundle = Bundle()
            bundle.putString("fromPush", url)
            intent.putExtras(bundle)
            page.context!!.startActivity(intent)
        } else {
            StringUtils.showToast("接收地址不能为空")
        }
    }

    @JavascriptInterface
    fun OpenMeta(url: String) {
        if (!URLConstant.isAppWeb(pageUrl)) return
        // page.activity is null when the page is detached, and then the call does nothing.
        val activity = page.activity
        if (activity != null) {
            // The literal "title" is passed as the page title.
            RouterHelper.goLandWebPage(activity, url, "title")
        }
    }

    @JavascriptInterface
    fun finishMeta() {
        if (!URLConstant.isAppWeb(pageUrl)) return
        page.activity?.finish()
    }
}
