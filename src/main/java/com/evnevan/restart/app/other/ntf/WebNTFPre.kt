/*
 * Sets up and drives a WebView hosted by WebNTFPage. init installs a navigation client, a chrome
 * client and one DaoJsInterface bridge exposed to scripts as "android". load then reads the
 * "webUrl" argument and loads it once the face-verify SDK has configured the view. The navigation
 * client copies each started page's URL into the bridge and, on the app's own pages, pushes
 * ContextHolder.mToken into localStorage, reloading once when that token is new. The chrome client
 * holds a pending PermissionRequest until enterWillFaceVerify is called, and answers file choosers
 * by starting a camera or picker with request codes 501 and 502.
 */
package com.evnevan.restart.app.other.ntf

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.webkit.ConsoleMessage
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.PermissionRequest
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.core.content.FileProvider

import com.evnevan.restart.app.business.helper.UserHelper
import com.evnevan.restart.app.frame.ContextHolder
import com.evnevan.restart.app.frame.IPagePresenter
import com.evnevan.restart.app.frame.network.URLConstant
import com.evnevan.restart.app.frame.pagestack.web.DaoJsInterface
import com.evnevan.restart.app.frame.tools.MLog
import com.evnevan.restart.app.other.WBH5FaceVerifySDK

import java.io.File

class WebNTFPre(page: WebNTFPage) : IPagePresenter<WebNTFPage>(page) {
    /**
     * Set only by init; load dereferences it with !!, so init must run before load.
     */
    private var mWebView: WebView? = null
    private var mUrl: String? = null
    /**
     * Public so code outside the presenter can reach enterWillFaceVerify, mUploadCallbackAboveL
     * and imageUri on the client installed by init.
     */
    var mChromeClient: MWebChromeClient? = null

    fun init(webView: WebView) {
        mWebView = webView
        // The same bridge instance goes to the WebViewClient and to the JavaScript interface, so
        // the pageUrl written in onPageStarted is the one scripts see when they call the bridge.
        val bridge = DaoJsInterface(page)
        mWebView!!.webViewClient = MWebViewClient(bridge)
        mChromeClient = MWebChromeClient(page, mWebView!!)
        mWebView!!.webChromeClient = mChromeClient
        mWebView!!.addJavascriptInterface(bridge, "android")

        // Runs after the clients are attached, tuning settings on the same view before any URL is
        // loaded.
        checkHttp()
    }

    /**
     * https网站中引用Http资源问题
     */
    private fun checkHttp() {
        mWebView?.apply {
            // The test is strictly greater than 21, so API 21 itself keeps the WebView's default
            // mixed-content mode. Compatibility mode lets an https page load some http
            // subresources.
            if (Build.VERSION.SDK_INT > 21) {
                settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            }
            // Lets images be fetched over the network.
            settings.blockNetworkImage = false
        }
    }

    fun load() {
        mUrl = newUrl()
        // A missing or empty argument loads nothing, and the face-verify settings are not applied
        // either.
        if (!mUrl.isNullOrEmpty()) {
            // h5加载页面之前配置webview
            WBH5FaceVerifySDK.getInstance().setWebViewSettings(
                page,
                mWebView,
                page.requireContext()
            )
            mWebView!!.loadUrl(mUrl!!)
        }
    }

    private fun newUrl(): String {
        var url = ""
        page.arguments?.apply {
            // The default of "" means a missing "webUrl" key yields an empty string rather than
            // null.
            url = getString("webUrl", "")
        }

        return url
    }

    /**
     * 获取微信分享信息
     */
    private fun checkUrl(webView: WebView, url: String) {
        if (!url.contains("share=1") && url.contains("weixin.qq.com")) {
            webView.loadUrl("javascript:window.xx.getWXShareInfo(msg_title,msg_desc,cdn_url_1_1);")
        }
    }


    /*webViewClient*/
    class MWebViewClient(private val bridge: DaoJsInterface) : WebViewClient() {

        private var isError = false

        /**
         * The String overload only logs and returns false, so the WebView itself loads every URL
         * it is asked to open.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            MLog.d("---shouldOverrideUrlLoading-过滤的网址---url:$url")

            return false
        }

        override fun shouldOverrideUrlLoading(
            view: WebView,
            request: WebResourceRequest
        ): Boolean {
            MLog.d("---shouldOverrideUrlLoading----")
            // The request-based overload does not log the URL and leaves the decision to the
            // default behaviour.
            return super.shouldOverrideUrlLoading(view, request)
        }

        override fun shouldInterceptRequest(
            view: WebView,
            request: WebResourceRequest
        ): WebResourceResponse? {

            return super.shouldInterceptRequest(view, request)
        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            MLog.e("---onPageStarted----" + "url:$url")

            // Runs on every navigation, including the reload that onPageFinished triggers, so the
            // token check below is repeated on that reload.
            isError = false
            bridge.pageUrl = url
            setLocalStorage(view, url)
        }

        /**
         * 同步web的token
         */
        private var canReload4Token = false
        /**
         * Injects the token that DaoJsInterface.OpenWebviewtt handed over, if any, into the page's
         * localStorage, on the app's own web pages only. If it differs from the last token recorded
         * in UserHelper.webToken, it is recorded and a single reload is scheduled for onPageFinished
         * so the page can read it; the next pass sees an equal token and does not reload again.
         */
        private fun setLocalStorage(view: WebView, url: String) {
            // Cleared first so that either early return below leaves no reload pending from an
            // earlier page.
            canReload4Token = false

            if (!URLConstant.isAppWeb(url)) return
            // No token means nothing is injected and no reload happens.
            val token = ContextHolder.mToken ?: return
            val js = "window.localStorage.setItem('token','$token');"
            val jsUrl =
                "javascript:(function({ var localStorage = window.localStorage;localStorage.setItem('token','$token') })()"

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                view.evaluateJavascript(js, null)
                // Example: the token is "abc" and the recorded web token differs, so "abc" is
                // stored and a reload is scheduled. On the reload, onPageStarted finds "abc" equal
                // to the stored value and schedules nothing more. A later token change causes
                // exactly one more reload.
                if (!checkHasToken(token)) {
                    UserHelper.setWebToken(token)
                    canReload4Token = true
                }
            } else {
                view.loadUrl(jsUrl)
                view.reload()
            }

        }

        private fun checkHasToken(token: String): Boolean {
            // Compares against the value most recently stored with UserHelper.setWebToken.
            return token == UserHelper.getWebToken()
        }


        override fun onPageFinished(view: WebView, url: String) {
            MLog.e("---onPageFinished----" + "url:$url")

            // The flag is cleared before reloading; onPageStarted for the reload also clears it
            // and sets it again only if the token changed in the meantime.
            if (canReload4Token) {
                canReload4Token = false
                view.reload()
            }

            super.onPageFinished(view, url)
        }

        override fun onReceivedHttpError(
            view: WebView,
            request: WebResourceRequest,
            errorResponse: WebResourceResponse
        ) {
            MLog.e("--web--onReceivedHttpError---" + request.url + "-----" + errorResponse.statusCode + ":" + errorResponse.reasonPhrase)
            super.onReceivedHttpError(view, request, errorResponse)
        }

        override fun onReceivedSslError(
            view: WebView,
            handler: SslErrorHandler,
            error: SslError
        ) {
            // the default implementation cancels the load
            super.onReceivedSslError(view, handler, error)
        }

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

        override fun onReceivedError(
            view: WebView,
            request: WebResourceRequest,
            error: WebResourceError
        ) {
            MLog.e("---onReceivedError----${error.description}")
            super.onReceivedError(view, request, error)
            isError = true
        }
    }

    /*webChromeClient*/
    class MWebChromeClient(val page: WebNTFPage, val webView: WebView) : WebChromeClient() {

        /**
         * Holds the callback from the latest onShowFileChooser; a newer chooser request replaces
         * it without completing the old one.
         */
        var mUploadCallbackAboveL: ValueCallback<Array<Uri>>? = null

        override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
            MLog.d("---onConsoleMessage----" + consoleMessage.message())
            return super.onConsoleMessage(consoleMessage)
        }

        override fun onReceivedTitle(view: WebView, title: String) {
            super.onReceivedTitle(view, title)
            MLog.e("---onReceivedTitle----$title")
            //  当前网页title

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

        /**
         * 人脸识别
         */
        /**
         * 该方法的作用是请求摄像头权限
         * 功能 ：配合 enterWillFaceVerify() 方法 来实现 人脸识别&活体检测
         */
        override fun onPermissionRequest(request: PermissionRequest) {
            // The request is kept and not answered here. The page is asked for camera and
            // recording permissions, and access is granted later in enterWillFaceVerify.
            this.request = request
            page.requestCameraAndRecordPermissions(false, true)
        }

        /**
         * Being lateinit, reading it in enterWillFaceVerify before any onPermissionRequest throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var request: PermissionRequest

        /**
         * 该方法的作用是向腾讯提供的 人脸识别&活体检测 页面授予所请求的权限
         * 功能 ：配合 onPermissionRequest() 方法 来实现 人脸识别&活体检测
         */
        fun enterWillFaceVerify() {
            // Only API 22 and above take this path; on other versions the stored request is left
            // unanswered.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                if (request.origin != null && WBH5FaceVerifySDK.getInstance()
                        .isTencentH5FaceVerify(request.origin.toString())
                ) {
                    // Grants every resource the page asked for, but only to origins accepted by
                    // the SDK check; other requests are neither granted nor denied.
                    request.grant(request.resources)
                }
            }
        }

        /**
         * 打开相册、照片等
         */
        override fun onShowFileChooser(
            webView: WebView?,
            filePathCallback: ValueCallback<Array<Uri>>,
            fileChooserParams: FileChooserParams
        ): Boolean {
            mUploadCallbackAboveL = filePathCallback
            // Returning true below tells the WebView that the chooser is handled even when
            // acceptTypes is empty. In that case no intent starts and the callback stays pending.
            val acceptTypes = fileChooserParams.acceptTypes
            if (acceptTypes.isNotEmpty()) {
                val acceptType = acceptTypes[0]
                openGallery(acceptType)
            }

            return true
        }

        /**
         * 打开相机、图库的方法
         */
        var imageUri: Uri? = null
        private fun openGallery(acceptType: String) {
            if (acceptType.contains("video")) {
                val intent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
                // A quality value of 1 asks the camera for high-quality video; the result comes
                // back under request code 501.
                intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1)
                page.startActivityForResult(intent, 501)
            } else {
                // The file name is the current time in milliseconds, placed at the root of
                // external storage.
                val imgFile = File(
                    Environment.getExternalStorageDirectory().path + "/"
                            + System.currentTimeMillis() + ".jpg"
                )
                imageUri = Uri.fromFile(imgFile)
                // 适配Android 7.0文件权限，通过FileProvider创建一个content类型的Uri
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    imageUri = FileProvider.getUriForFile(
                        page.requireContext(),
                        "com.evnevan.restart.app.fileprovider",
                        imgFile
                    )
                }

                // 拍照
                val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)

                val selector = Intent(Intent.ACTION_PICK)
                selector.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")

                val chooser = Intent(Intent.ACTION_CHOOSER)
                chooser.putExtra(Intent.EXTRA_TITLE, "请选择照片")
                chooser.putExtra(Intent.EXTRA_INTENT, selector)
                // The gallery picker is the chooser's main intent and the camera capture is
                // offered beside it. The result arrives under request code 502, and imageUri keeps
                // the location a photo would be written to.
                chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(intent))
                page.startActivityForResult(chooser, 502)
            }

        }
    }
}
