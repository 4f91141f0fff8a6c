/*
 * Hosts one WebView page, handing setup and loading to WebBasePre and handling orientation and the
 * back key itself. The "isLand" argument, read in initTitleBar, sets isLandscape.
 * changeScreenOrientation applies it. In landscape it hides the bar and forces landscape.
 * Otherwise it shows the bar without the home icon and forces portrait. Back presses first go back
 * through the WebView history, then ask for confirmation in landscape, and only then fall through
 * to the base behaviour.
 */
package com.evnevan.restart.app.frame.pagestack.web

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import com.evnevan.restart.app.R
import com.evnevan.restart.app.frame.pagestack.CommonBasePage
import com.evnevan.restart.app.frame.pagestack.MTitleBar
import com.gyf.immersionbar.ImmersionBar

class WebBasePage : CommonBasePage<WebBasePre>() {
    /**
     * Makes onResumed skip its first call, so only later resumes refresh the meta page and reapply
     * the orientation.
     */
    private var isFirst = true
    /**
     * Defaults to portrait unless the "isLand" argument is true; it decides both the orientation
     * and the back-key path.
     */
    private var isLandscape = false
    override fun newPresenter(): WebBasePre {
        return WebBasePre(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.page_web
    }

    override fun onCreated(savedInstanceState: Bundle?, isBack: Boolean) {
        // When isBack is true the WebView is neither configured nor reloaded, keeping its current
        // page and history.
        if (!isBack) {
            // init dereferences the WebView with !!, so the layout must contain view_web and be
            // inflated by now.
            presenter.init(view?.findViewById(R.id.view_web))
            presenter.load()
            changeScreenOrientation(isLandscape)
        }
    }

    override fun onResumed() {
        if (!isFirst) {
            presenter.refreshMeta()
            changeScreenOrientation(isLandscape)
        }
        isFirst = false
    }

    override fun onPaused() {}
    override fun onDestroyed() {}

    override fun doClick(view: View): Boolean {
        when (view.id) {
            R.id.iv_home -> {
                // isLandscape is toggled before finishing, and the activity is closed in both
                // branches.
                isLandscape = !isLandscape
                requireActivity().finish()
            }
            R.id.iv_finish -> {
                requireActivity().finish()
            }
        }
        // Returns false for every id, including the two handled here.
        return false
    }

    override fun onResult(requestCode: Int, resultCode: Int, data: Intent?) {}
    override fun handleBackPressed(): Boolean {
        val webView = view!!.findViewById<WebView>(R.id.view_web)
        if (webView.canGoBack()) {
            webView.goBack()
            return true
        } else if (isLandscape) {
            presenter.checkFinish()
            return true
        }
        return super.handleBackPressed()
    }

    override fun initTitleBar(titleBar: MTitleBar) {
        titleBar.visibility = View.GONE
        if (arguments != null) {
            // A missing "isLand" key reads as false, so the page stays portrait.
            isLandscape = requireArguments().getBoolean("isLand", false)
            if (isLandscape) {
                ImmersionBar.setFitsSystemWindows(requireActivity(), false)
            }
        }
    }

    /**
     * Sets both the bar visibility and the activity's requested orientation, so repeated calls
     * with the same value leave the same state.
     */
    fun changeScreenOrientation(isLandscape: Boolean) {
        if (isLandscape) {
            ImmersionBar.setFitsSystemWindows(requireActivity(), false)
            view!!.findViewById<LinearLayout>(R.id.ll_bar).visibility = View.GONE
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        } else {
            view!!.findViewById<LinearLayout>(R.id.ll_bar).visibility = View.VISIBLE
            view!!.findViewById<ImageView>(R.id.iv_home).visibility = View.GONE
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }
}
