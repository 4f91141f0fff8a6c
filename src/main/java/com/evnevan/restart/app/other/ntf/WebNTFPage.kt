/*
 * Shows a web page in a WebView (view_web) whose loading and chrome client belong to the WebNTFPre
 * presenter, and handles the native side of that page. On first creation it binds the push device,
 * pushes the WebView below the status bar, can switch to full-screen landscape, and adds a
 * keyboard listener that raises the WebView's bottom margin. For face verification, camera and
 * audio permissions are checked or requested. Granting both calls the chrome client's
 * enterWillFaceVerify; a refusal either leads through a dialog to the app settings screen or
 * finishes the activity. Results from the WebView file chooser come back through onResult and go
 * to the chrome client's upload callback.
 */
package com.evnevan.restart.app.other.ntf

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.ViewTreeObserver
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.evnevan.restart.app.R
import com.evnevan.restart.app.business.helper.PushHelper
import com.evnevan.restart.app.business.utils.StringUtils
import com.evnevan.restart.app.business.utils.statusBar.StatusBar
import com.evnevan.restart.app.frame.network.DaoRequest
import com.evnevan.restart.app.frame.network.RequestUtils
import com.evnevan.restart.app.frame.network.gson.BaseData
import com.evnevan.restart.app.frame.network.iml.DaoRequestListener
import com.evnevan.restart.app.frame.pagestack.CommonBasePage
import com.evnevan.restart.app.frame.pagestack.MOnclickListener
import com.evnevan.restart.app.frame.pagestack.MTitleBar
import com.evnevan.restart.app.frame.tools.DensityUtils
import com.evnevan.restart.app.frame.tools.MLog
import com.evnevan.restart.app.other.AndroidBug5497Workaround
import com.gyf.immersionbar.ImmersionBar
import com.google.gson.reflect.TypeToken
import io.reactivex.Observable
import okhttp3.ResponseBody

/**
 * Every WebView lookup goes through R.id.view_web, and margins are cast to
 * LinearLayout.LayoutParams, so page_web must hold a WebView with that id directly inside a
 * LinearLayout.
 */
class WebNTFPage : CommonBasePage<WebNTFPre>() {

    /**
     * Taken from the "isLand" argument on first creation; absent or false means portrait.
     */
    private var isLandscape = false

    /**
     * Set on each permission request; in this file it is read only by the grant log line.
     */
    private var will = false

    /**
     * One request code serves both the runtime permission request and the return from the settings
     * screen; onRequestPermissionsResult and onResult both branch on it.
     */
    private val PERMISSION_QUEST_CAMERA_RECORD_VERIFY = 11

    /**
     * Kept in a field so the dialog's own button handlers can dismiss it; askPermissionError and
     * the confirm button set it back to null.
     */
    var dialog: AlertDialog? = null

    override fun newPresenter(): WebNTFPre {
        return WebNTFPre(this)
    }

    /**
     * The bar is hidden, but its back button still works in order: go back in web history, then
     * pop the page stack, and finish the activity only when the back stack is empty.
     */
    override fun initTitleBar(titleBar: MTitleBar) {
        titleBar.visibility = View.GONE
        if (arguments != null) {
            titleBar.setTitle(requireArguments().getString("webUrlTitle", ""))
        }
        titleBar.initBackButton(object : MOnclickListener() {
            override fun doClick(view: View) {
                if ((this@WebNTFPage.view?.findViewById(R.id.view_web) as WebView).canGoBack()) {
                    (this@WebNTFPage.view?.findViewById(R.id.view_web) as WebView).goBack()
                } else {
                    if (activity!!.supportFragmentManager.backStackEntryCount > 0) {
                        pageSwitcher.goBack(this@WebNTFPage, null)
                    } else {
                        activity!!.finish()
                    }
                }
            }
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.page_web
    }

    /**
     * isBack is true when the page stack returns to this page, so the WebView is not reloaded and
     * a second keyboard listener is not added.
     */
    override fun onCreated(savedInstanceState: Bundle?, isBack: Boolean) {
        if (!isBack) {
            init()
            // The presenter gets the WebView before load is called.
            presenter.init(view?.findViewById(R.id.view_web) as WebView)
            presenter.load()

            // 适配刘海屏手机
            changeMargin(DensityUtils.getBarHeight(requireActivity()))
            // Must run after the layout exists, because it reads the WebView's layout params once
            // and keeps them.
            adaptSoft()
            // goLandWebPage opens the page with isLand: full screen, in landscape.
            isLandscape = arguments?.getBoolean("isLand") == true
            // changeMargin(0) in landscape overrides the status bar margin set just above.
            if (isLandscape) changeScreenOrientation(true)
        }
    }

    override fun onResumed() {

    }

    override fun onPaused() {
    }

    override fun onDestroyed() {
        // Removes the keyboard listener so the activity's decor view no longer refers to this page
        // after it is destroyed.
        activity?.window?.decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(softListener)
    }

    /**
     * Returning true means the web history used up the back press; otherwise the base page handles
     * it.
     */
    override fun handleBackPressed(): Boolean {
        if ((view?.findViewById(R.id.view_web) as WebView).canGoBack()) {
            (view?.findViewById(R.id.view_web) as WebView).goBack()
            return true
        }
        return super.handleBackPressed()
    }

    /**
     * Always returns false, after finishing the activity or sending the test push.
     */
    override fun doClick(view: View): Boolean {
        when (view.id) {
            R.id.ivBack -> {
                requireActivity().finish()
            }
            R.id.pageContent -> {
                testPush()
            }
        }
        return false
    }

    private fun init() {
        AndroidBug5497Workaround.assistActivity(requireActivity())
        PushHelper.bindPushDevice()
    }

    /**
     * The request is sent and both success and failure are ignored.
     */
    fun testPush() {
        val observable: Observable<ResponseBody> = RequestUtils.getInstance().getHttpApi().testPush()
        val type = object : TypeToken<BaseData<Any>>(){}.type
        DaoRequest.commonRequest(observable, object: DaoRequestListener<Any>(type) {
            override fun onSuccess(data: Any) {
            }

            override fun onFail(code: String, msg: String) {
            }
        })
    }

    /**
     * Returning from app settings under the permission code re-checks both permissions; request
     * codes 501 (video) and 502 (chooser) carry the WebView file-chooser result.
     */
    override fun onResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == PERMISSION_QUEST_CAMERA_RECORD_VERIFY) {
            // Runs after the user comes back from app settings; if both permissions are now
            // granted, face verification starts at once, and otherwise the request flow runs
            // again.
            requestCameraAndRecordPermissions(false, true)
        } else if (requestCode == 501 || requestCode == 502) {
            chooseAbove(resultCode, data)
        }
    }

    /**
     * Answers the pending file chooser callback exactly once and then clears it. Example:
     * RESULT_OK with a content URI gives a one-element array; RESULT_OK with no Intent uses the
     * chrome client's imageUri when one is set; a cancel or a missing URI sends null, which tells
     * the page nothing was chosen.
     */
    private fun chooseAbove(resultCode: Int, data: Intent?) {
        if (Activity.RESULT_OK == resultCode) {
            if (null != data) {
                val result = data.data
                if (null != result) {
                    val results = arrayOf(result)
                    for (uri in results) {
                        MLog.e("系统返回URI：$uri")
                    }
                    presenter.mChromeClient?.mUploadCallbackAboveL?.onReceiveValue(results)
                } else {
                    presenter.mChromeClient?.mUploadCallbackAboveL?.onReceiveValue(null)
                }
            } else {
                // No Intent data but a prepared imageUri means the picture was written to that URI
                // instead of being returned.
                if (presenter?.mChromeClient?.imageUri != null) {
                    presenter.mChromeClient?.mUploadCallbackAboveL?.onReceiveValue(arrayOf(presenter?.mChromeClient?.imageUri!!))
                } else {
                    presenter.mChromeClient?.mUploadCallbackAboveL?.onReceiveValue(null)
                }
            }
        } else {
            presenter.mChromeClient?.mUploadCallbackAboveL?.onReceiveValue(null)
        }
        // Clearing the callback stops a later result from being sent to a chooser that has already
        // been answered.
        presenter.mChromeClient?.mUploadCallbackAboveL = null
    }

    private fun updatePhotos() {
        // 该广播只是唤起系统刷新
        val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        // Asks the media scanner to index the file at imageUri so the system gallery refreshes.
        intent.data = presenter?.mChromeClient?.imageUri
        requireActivity().sendBroadcast(intent)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Index 0 is CAMERA and index 1 is RECORD_AUDIO, the same order as the request array. A
        // refusal with no rationale to show, as after "don't ask again", leads to the settings
        // dialog; any other refusal ends verification through askPermissionError.
        if (requestCode == PERMISSION_QUEST_CAMERA_RECORD_VERIFY && grantResults.isNotEmpty()) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    MLog.e("PERMISSION_QUEST_CAMERA_RECORD_VERIFY GRANTED  will=$will")
                    presenter.mChromeClient?.enterWillFaceVerify()
                } else {
                    //拒绝
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.RECORD_AUDIO)) {
                        StringUtils.showToast("请前往设置->应用->权限中打开录制权限，否则功能无法正常运行")
                        openAppDetail(PERMISSION_QUEST_CAMERA_RECORD_VERIFY)
                    } else {
                        MLog.e("onRequestPermissionsResult  record deny")
                        askPermissionError()
                    }

                }
            } else {
                if (!ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.CAMERA)) {
                    StringUtils.showToast("请前往设置->应用->权限中打开相机权限，否则功能无法正常运行")
                    openAppDetail(PERMISSION_QUEST_CAMERA_RECORD_VERIFY)
                } else {
                    MLog.e("onRequestPermissionsResult  camera deny")
                    askPermissionError()
                }
            }
        }
    }

    /**
     * If both permissions are already granted, verification starts with no prompt. Below Android
     * M, permissions cannot be requested at runtime, so only the settings dialog is offered.
     */
    fun requestCameraAndRecordPermissions(belowApi21: Boolean, will: Boolean) {
        this.will = will
        if (checkSdkPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
            && checkSdkPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
        ) {
            presenter.mChromeClient?.enterWillFaceVerify()
        } else {
            MLog.e("checkSelfPermissionNew false")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Both branches request the camera and audio pair under the same code; they differ
                // only in what they log.
                if (ActivityCompat.shouldShowRequestPermissionRationale(
                        requireActivity(),
                        Manifest.permission.CAMERA
                    ) || ActivityCompat.shouldShowRequestPermissionRationale(
                        requireActivity(),
                        Manifest.permission.RECORD_AUDIO
                    )
                ) {
                    MLog.e("用户同时点选了拒绝开启权限和不再提醒后才会true")
                    requestPermissions(
                        arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO),
                        PERMISSION_QUEST_CAMERA_RECORD_VERIFY
                    )
                } else {
                    MLog.e("请求权限")
                    requestPermissions(
                        arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO),
                        PERMISSION_QUEST_CAMERA_RECORD_VERIFY
                    )
                }
            } else {
                openAppDetail(PERMISSION_QUEST_CAMERA_RECORD_VERIFY)
            }
        }
    }

    /**
     * Opens nothing by itself; the settings screen opens only after the user confirms the dialog.
     */
    private fun openAppDetail(requestCode: Int) {
        showWarningDialog(requestCode)
    }

    /**
     * On M and later this is the runtime grant state; below M it is the install-time grant
     * reported by PackageManager for this package.
     */
    private fun checkSdkPermission(permission: String): Int {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ContextCompat.checkSelfPermission(requireContext(), permission)
        } else requireActivity().packageManager.checkPermission(
            permission,
            requireActivity().packageName
        )
    }

    /**
     * Landscape turns off system window fitting, hides the status bar, drops the top margin and
     * locks landscape. Portrait restores the bar and its margin and lets the system choose the
     * orientation again.
     */
    fun changeScreenOrientation(isLandscape: Boolean) {
        if (isLandscape) {
            // 全屏状态下 decorView 不分配空间
            ImmersionBar.setFitsSystemWindows(requireActivity(), false)

            requireActivity().runOnUiThread(Runnable {
                StatusBar.hide(requireActivity(), true)
                changeMargin(0)
            })

            // 强制横屏
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        } else {
            requireActivity().runOnUiThread(Runnable {
                StatusBar.hide(requireActivity(), false)
                changeMargin(DensityUtils.getBarHeight(requireActivity()))
            })

            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
    }

    /**
     * Only the top margin changes: the status bar height in portrait, or 0 in full-screen
     * landscape.
     */
    private fun changeMargin(top: Int) {
        val layoutParams = (view?.findViewById(R.id.view_web) as WebView).getLayoutParams() as LinearLayout.LayoutParams
        layoutParams.setMargins(
            0,
            top,
            0,
            0
        )
        (view?.findViewById(R.id.view_web) as WebView).setLayoutParams(layoutParams)
    }

    /**
     * 作用：解决 WebView 软键盘挡住输入框的问题
     */
    private var currentHeight = 0

    /**
     * Kept in a field so onDestroyed can remove the same listener instance.
     */
    private var softListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    /**
     * layoutParams is fetched once and mutated in place, so each change only needs requestLayout.
     * The listener is taken off the decor view when the page is destroyed.
     */
    private fun adaptSoft() {
        val layoutParams = (view?.findViewById(R.id.view_web) as WebView).layoutParams as LinearLayout.LayoutParams
        // 获取屏幕根视图
        val decorView: View = requireActivity().window.decorView
        // 添加视图观察者 也就是 layout 监听器
        softListener = ViewTreeObserver.OnGlobalLayoutListener {

            // 获取可见视图
            val rect = Rect()
            decorView.getWindowVisibleDisplayFrame(rect)
            // Height differences under 100dp count as no keyboard, so small layout changes do not
            // move the WebView.
            val minKeyboardHeight = DensityUtils.dip2px(requireActivity(), 100F)
            // 通过尺寸对比判断版本对应的计算方法
            val rootHeight = if(hasNavigationBar(decorView)) resources.displayMetrics.heightPixels else decorView.height
            // With a navigation bar, the full display height minus the visible frame height is
            // used; without one, the decor height minus the visible bottom. Example: decor height
            // 2400 and rect.bottom 1500 give 900, which becomes the bottom margin; when
            // rect.bottom returns to 2400 the result is 0 and the margin is reset. A value exactly
            // equal to the threshold matches neither branch.
            val keyboardHeight = rootHeight - if(hasNavigationBar(decorView)) rect.height() else rect.bottom

            // 视图变化的时候才进行对应的调整
            if(currentHeight != keyboardHeight && keyboardHeight > minKeyboardHeight){
                currentHeight = keyboardHeight
                layoutParams.bottomMargin = keyboardHeight
                (view?.findViewById(R.id.view_web) as WebView).requestLayout()
            }else if(currentHeight != keyboardHeight && keyboardHeight < minKeyboardHeight){
                currentHeight = 0
                layoutParams.bottomMargin = 0
                (view?.findViewById(R.id.view_web) as WebView).requestLayout()
            }
        }
        decorView.viewTreeObserver.addOnGlobalLayoutListener(softListener)
    }

    /**
     * 兼容全面屏的方法
     */
    private fun hasNavigationBar(view: View) : Boolean{
        // 获取当前根的 WindowInsetsCompat
        val defaultRootWindowInsets = ViewCompat.getRootWindowInsets(view.findViewById(android.R.id.content))
            ?: return false
        // 判断当前 WindowInsetsCompat 是否有 NavigationBar 且不为 0 证明兼容
        return defaultRootWindowInsets.isVisible(WindowInsetsCompat.Type.navigationBars()) &&
                defaultRootWindowInsets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom > 0
    }

    /**
     * Cannot be cancelled, so the user must choose. Confirm opens app settings with this request
     * code, and the return goes through onResult; cancel ends verification.
     */
    private fun showWarningDialog(requestCode: Int) {
        dialog = AlertDialog.Builder(requireContext()).setTitle("权限申请提示")
            .setMessage("请前往设置->应用->权限中打开相关权限，否则功能无法正常运行！")
            .setPositiveButton(
                "确定"
            ) { _, _ ->
                if (dialog != null && dialog!!.isShowing) {
                    dialog!!.dismiss()
                }
                dialog = null
                enterSettingActivity(requestCode)
            }.setNegativeButton(
                "取消"
            ) { _, _ ->
                if (dialog != null && dialog!!.isShowing) {
                    dialog!!.dismiss()
                }
                askPermissionError()
            }.setCancelable(false).show()
    }

    private fun enterSettingActivity(requestCode: Int) {
        val packageName = requireActivity().packageName
        val uri = Uri.fromParts("package", packageName, null)
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri)
        // Without a matching settings activity nothing is started, and the page stays as it is.
        if (requireActivity().packageManager.resolveActivity(intent, 0) != null) {
            startActivityForResult(intent, requestCode)
        }
    }

    private fun askPermissionError() {
        StringUtils.showToast("用户拒绝了权限,退出刷脸")
        dialog = null
        // The check stops finish from being called on an activity that is already finishing.
        if (!requireActivity().isFinishing()) {
            requireActivity().finish()
        }
    }
}
