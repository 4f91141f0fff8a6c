/*
 * Configures and drives the WebView of a WebBasePage. init applies the settings, installs a
 * WebViewClient and a WebChromeClient, and exposes a DaoJsInterface under the JavaScript name
 * "android". load then opens the "webUrl" argument after syncing cookies. The same DaoJsInterface
 * instance is passed to the client, which updates its pageUrl as each page starts, so the bridge's
 * URL check follows navigation. init must run before load or reLoad, since both dereference
 * mWebView with !!.
 */
package com.evnevan.restart.app.frame.pagestack.web

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.text.TextUtils
import android.webkit.ConsoleMessage
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.RequiresApi
import com.evnevan.restart.app.business.helper.DialogHelper
import com.evnevan.restart.app.business.helper.UserHelper
import com.evnevan.restart.app.business.iml.ResultCallBack
import com.evnevan.restart.app.business.utils.CookieSyncUtil
import com.evnevan.restart.app.frame.IPagePresenter
import com.evnevan.restart.app.frame.network.URLConstant
import com.evnevan.restart.app.frame.tools.MLog

class WebBasePre(page: WebBasePage) : IPagePresenter<WebBasePage>(page) {
    private var mWebView: WebView? = null
    /**
     * The URL opened by load; refreshMeta matches it against the config's meta_url.
     */
    private var mUrl: String? = null

    fun init(webView: WebView?) {
        mWebView = webView
        val webSettings = mWebView!!.settings
        webSettings.javaScriptEnabled = true // 启用js
        webSettings.useWideViewPort = true // 将图片调整到适合webView的大小
        webSettings.loadWithOverviewMode = true // 缩放至屏幕的大小
        // App cache is turned off here and on again below once its size and path are set, so it
        // ends up enabled.
        webSettings.setAppCacheEnabled(false)
        webSettings.domStorageEnabled = true
        // Cache limit of 8388608 bytes, that is 8 MiB.
        webSettings.setAppCacheMaxSize(8388608L)
        webSettings.setAppCachePath(page.requireContext().cacheDir.absolutePath)
        webSettings.allowFileAccess = true //设置可以访问文件
        webSettings.setAppCacheEnabled(true) //设置可以启用应用缓存
        webSettings.setDatabaseEnabled(true)
        // Appends "/daoAPP" to the default user agent, so servers and page scripts can see the
        // suffix on every request.
        webSettings.userAgentString = webSettings.userAgentString + "/daoAPP"
        if (Build.VERSION.SDK_INT >= 21) {
            // From API 21 on, http subresources are never loaded into an https page.
            webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        }
        val bridge = DaoJsInterface(page)
        mWebView!!.webViewClient = MWebViewClient(bridge)
        mWebView!!.webChromeClient = MWebChromeClient()
        mWebView!!.addJavascriptInterface(bridge, "android")
        initDownloadListener()
    }

    private fun initDownloadListener() {
        // Only downloads whose URL ends in ".apk" are handed to an external ACTION_VIEW intent;
        // all other downloads are ignored.
        mWebView!!.setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
            MLog.e("#######setDownloadListener==>$url")
            if (!TextUtils.isEmpty(url)) {
                if (url.endsWith(".apk")) {
                    val intent = Intent(Intent.ACTION_VIEW)
                    //用默认浏览器打开URL
                    val uri = Uri.parse(url)
                    // CATEGORY_BROWSABLE limits the choice to activities that accept browsable
                    // links.
                    intent.addCategory(Intent.CATEGORY_BROWSABLE)
                    intent.data = uri
                    page.requireActivity().startActivity(intent)
                }
            }
        }
    }

    fun load() {
        // newUrl gives "" when there are no arguments or no "webUrl", and then nothing is loaded.
        mUrl = newUrl()
        if (!mUrl.isNullOrEmpty()) {
            // Cookie sync runs before loadUrl, so it comes before the first request.
            CookieSyncUtil.syncCookie(page.context, mUrl)
            mWebView!!.loadUrl(mUrl!!)
        }
    }

    fun refreshMeta() {
        // Needs both a loaded URL and a config; the config's meta_url is dereferenced with !!, so
        // it must be non-null here.
        if (mUrl != null && UserHelper.getConfig() != null) {
            val metaUrl = UserHelper.getConfig()!!.meta_url
            if (mUrl!!.contains(metaUrl!!)) {
                // Calls the page's global vue_refreshLandStatus only when the current URL contains
                // meta_url.
                mWebView?.loadUrl("javascript:vue_refreshLandStatus()")
            }
        }
    }

    fun reLoad(url: String?) {
        // Null or empty url is ignored, and unlike load this skips the cookie sync.
        if (!TextUtils.isEmpty(url)) {
            mWebView!!.loadUrl(url!!)
        }
    }

    private fun newUrl(): String {
        val arguments = page.arguments
        return if (arguments != null) {
            arguments.getString("webUrl", "")
        } else ""
    }

    private fun checkUrl(view: WebView, url: String) {
        if (!url.contains("share=1") && url.contains("weixin.qq.com")) {
            view.loadUrl("javascript:window.xx.getWXShareInfo(msg_title,msg_desc,cdn_url_1_1);")
        }
    }

    /**
     * The activity is finished only from the dialog's callback.
     */
    fun checkFinish() {
        val context = page.requireActivity()
        DialogHelper.showSureDialog(context, "", "是否退出当前页面？", object : ResultCallBack {
            override fun callback() {
                page.requireActivity().finish()
            }
        })
    }

    fun getmWebView(): WebView? {
        return mWebView
    }

    /**
     * Keeps the bridge's pageUrl current, injects the user's token into app pages and logs
     * navigation and errors, leaving the actual handling to the default WebViewClient behaviour.
     */
    class MWebViewClient(private val bridge: DaoJsInterface) : WebViewClient() {

        /**
         * Set when the token was newly written for this page; onPageFinished uses it to reload
         * once so scripts run again with the token in place.
         */
        private var canReload4Token = false

        private var isError = false
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            MLog.d("---shouldOverrideUrlLoading-过滤的网址---url:$url")
            return super.shouldOverrideUrlLoading(view, url)
        }

        @RequiresApi(Build.VERSION_CODES.N)
        override fun shouldOverrideUrlLoading(
            view: WebView,
            request: WebResourceRequest
        ): Boolean {
            MLog.d("---shouldOverrideUrlLoading----")
            return super.shouldOverrideUrlLoading(view, request)
        }

        @RequiresApi(Build.VERSION_CODES.N)
        override fun shouldInterceptRequest(
            view: WebView,
            request: WebResourceRequest
        ): WebResourceResponse? {
            return super.shouldInterceptRequest(view, request)
        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            MLog.e("---onPageStarted----url:$url")
            isError = false
            // Set on every page start, so the bridge accepts calls only while an app page is
            // loading or shown.
            bridge.pageUrl = url
            setLocalStorage(view, url)
        }

        /** The user's token goes only into the app's own web pages. */
        private fun setLocalStorage(view: WebView, url: String) {
            // Reset first so a non-app page never triggers the reload. Example: openid "abc" and
            // stored web token "xyz". The token is written, checkHasToken is false, "abc" is
            // stored and the flag is set, so onPageFinished reloads. On the reload the stored
            // token is "abc", so there is no second reload.
            canReload4Token = false
            if (!URLConstant.isAppWeb(url)) return
            val token = UserHelper.getOpenid()
            // The token is placed inside single quotes in the script text.
            val js = "window.localStorage.setItem('token','$token');"
            val jsUrl =
                "javascript:(function({ var localStorage = window.localStorage;localStorage.setItem('token','$token') })()"
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                view.evaluateJavascript(js, null)
                if (!checkHasToken(token)) {
                    UserHelper.setWebToken(token)
                    canReload4Token = true
                    MLog.e("#########====> 进来了")
                }
            } else {
                // Before API 19 the token script is loaded as a javascript: URL and the page is
                // reloaded on every app-page start, with no token comparison.
                view.loadUrl(jsUrl)
                view.reload()
            }
        }

        private fun checkHasToken(token: String?): Boolean {
            // Compares with the token UserHelper last recorded for the web pages; two nulls count
            // as equal.
            return token == UserHelper.getWebToken()
        }

        override fun onPageFinished(view: WebView, url: String) {
            MLog.e("---onPageFinished----url:$url")
            if(canReload4Token){
                // Cleared before reloading, so one page start causes at most one reload.
                canReload4Token = false
                view.reload()
                MLog.e("#########====> 刷新了")
            }
            super.onPageFinished(view, url)
        }

        @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
        override fun onReceivedHttpError(
            view: WebView,
            request: WebResourceRequest,
            errorResponse: WebResourceResponse
        ) {
            MLog.e("--web--onReceivedHttpError---" + request.url + "-----" + errorResponse.statusCode + ":" + errorResponse.reasonPhrase)
            super.onReceivedHttpError(view, request, errorResponse)
        }

        /**
         * The default WebViewClient handling cancels the load on an SSL error.
         */
        override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
            super.onReceivedSslError(view, handler, error)
        }

        /**
         * Variant used before API 23; logged and passed to the default handling.
         */
        override fun onReceivedError(
            view: WebView,
            errorCode: Int,
            description: String,
            failingUrl: String
        ) {
            MLog.e("---onReceivedError----$errorCode:$description")
            super.onReceivedError(view, errorCode, description, failingUrl)
            isError = true
        }

        @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
        override fun onReceivedError(
            view: WebView,
            request: WebResourceRequest,
            error: WebResourceError
        ) {
            MLog.e("---onReceivedError----" + error.description)
            super.onReceivedError(view, request, error)
            isError = true
        }
    }

    /**
     * Logs console messages, titles, alerts and prompts; each returns the default result, so
     * dialogs and console output behave as they would without this client.
     */
    class MWebChromeClient : WebChromeClient() {
        override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
            MLog.d("---onConsoleMessage----" + consoleMessage.message())
            return super.onConsoleMessage(consoleMessage)
        }

        override fun onReceivedTitle(view: WebView, title: String) {
            super.onReceivedTitle(view, title)
            MLog.e("---onReceivedTitle----$title")
        }

        override fun onJsAlert(
            view: WebView,
            url: String,
            message: String,
            result: JsResult
        ): Boolean {
            MLog.d("---onJsAlert----")
            return super.onJsAlert(view, url, message, result)
        }

        override fun onJsPrompt(
            view: WebView,
            url: String,
            message: String,
            defaultValue: String,
            result: JsPromptResult
        ): Boolean {
            MLog.d("---onJsPrompt----")
            return super.onJsPrompt(view, url, message, defaultValue, result)
        }
    }

}
