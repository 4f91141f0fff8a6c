/*
 * Starts a target BaseActivity from an Activity or a Fragment, and always stores the BasePage
 * class to show under PageConstants.KEY_PAGE_CLASS in the intent extras. Each method builds the
 * intent the same way: it reuses the caller's Bundle or creates a new one, adds the page class,
 * attaches the Bundle and starts the activity. All variants except switchActivityNoAnim then play
 * the slide-in-from-right transition on the calling activity. The Fragment variants start for a
 * result, so the fragment gets its requestCode back. The object holds no state of its own.
 */
package com.evnevan.restart.app.frame.switcher

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.evnevan.restart.app.R
import com.evnevan.restart.app.frame.ContextHolder
import com.evnevan.restart.app.frame.core.BaseActivity
import com.evnevan.restart.app.frame.core.BasePage
import com.evnevan.restart.app.frame.core.PageConstants

/**
 * Activity跳转器
 */
object ActivitySwitcher : PageConstants {

    /**
     * 切换Activity,使用Page测站
     * @param fromActivity 起始Activity
     * @param toActivity 目标Activity
     * @param pageClass 目标Page
     */
    fun switchActivity(
        fromActivity: Activity,
        toActivity: Class<out BaseActivity>,
        pageClass: Class<out BasePage<*>>
    ) {
        // Passing null makes the four-argument version create a fresh Bundle.
        switchActivity(fromActivity, toActivity, pageClass, null)
    }

    /**
     * 切换Activity,使用Page测站
     * @param fromActivity 起始Activity
     * @param toActivity 目标Activity
     * @param pageClass 目标Page
     * @param bundle 存放传递的数据
     */
    fun switchActivity(
        fromActivity: Activity,
        toActivity: Class<out BaseActivity>,
        pageClass: Class<out BasePage<*>>,
        bundle: Bundle?
    ) {
        val intent = Intent(fromActivity, toActivity)
        // A Bundle from the caller is changed in place, so the caller's own object also gains the
        // page-class entry.
        val bundleTo = bundle ?: Bundle()
        bundleTo.putSerializable(PageConstants.KEY_PAGE_CLASS, pageClass)
        intent.putExtras(bundleTo)
        fromActivity.startActivity(intent)
        // This must follow startActivity, so the slide animation replaces the default transition
        // for this launch.
        fromActivity.overridePendingTransition(R.anim.slide_in_from_right,R.anim.slide_out_to_left)
    }

    /**
     * 切换Activity,使用Page测站
     * @param fromActivity 起始Activity
     * @param toActivity 目标Activity
     * @param pageClass 目标Page
     * @param bundle 存放传递的数据
     */
    fun switchActivityNoAnim(
        fromActivity: Activity,
        toActivity: Class<out BaseActivity>,
        pageClass: Class<out BasePage<*>>,
        bundle: Bundle?
    ) {
        val intent = Intent(fromActivity, toActivity)
        val bundleTo = bundle ?: Bundle()
        bundleTo.putSerializable(PageConstants.KEY_PAGE_CLASS, pageClass)
        intent.putExtras(bundleTo)
        // There is no overridePendingTransition call here, so the system's default transition is
        // used.
        fromActivity.startActivity(intent)
    }

    /**
     * 返回结果切换Activity
     * @param from 起始Fragment
     * @param toActivity 目标Activity
     * @param pageClass 目标Page
     * @param bundleFrom 存放传递的数据
     * @param requestCode 回传码
     */
    fun switchActivityResult(
        from: Fragment,
        toActivity: Class<out BaseActivity>,
        pageClass: Class<out BasePage<*>>,
        bundleFrom: Bundle?,
        requestCode: Int
    ) {
        // Prefers the fragment's own context and falls back to ContextHolder's currentActivity
        // when it is null. Any exception during this lookup is printed and treated as having no
        // context.
        val context: Context? = try {
            if (from.context != null) {
                from.context
            } else {
                ContextHolder.getInstance().currentActivity
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        // With no context, nothing is launched and the caller gets no signal.
        if (context == null) {
            return
        }
        val intent = Intent(context, toActivity)
        val bundleTo = bundleFrom ?: Bundle()
        bundleTo.putSerializable(PageConstants.KEY_PAGE_CLASS, pageClass)
        intent.putExtras(bundleTo)
        // Because the fragment starts the activity, the result comes back to that fragment with
        // this requestCode.
        from.startActivityForResult(intent,requestCode)
        // The transition is set on the host activity; requireActivity throws IllegalStateException
        // when the fragment has no activity.
        from.requireActivity().overridePendingTransition(R.anim.slide_in_from_right,R.anim.slide_out_to_left)
    }

    /**
     * 返回结果切换Activity
     * @param from 起始Fragment
     * @param context 自定义context
     * @param toActivity 目标Activity
     * @param pageClass 目标Page
     * @param bundle 存放传递的数据
     * @param requestCode 回传码
     */
    fun switchActivityResult(
        from: Fragment,
        context: Context?,
        toActivity: Class<out BaseActivity>,
        pageClass: Class<out BasePage<*>>,
        bundle: Bundle?,
        requestCode: Int
    ) {
        // An explicit context takes priority; otherwise requireContext is used, which throws
        // IllegalStateException if the fragment is not attached.
        val intent = Intent(context ?: from.requireContext(), toActivity)
        val bundleTo = bundle ?: Bundle()
        bundleTo.putSerializable(PageConstants.KEY_PAGE_CLASS, pageClass)
        intent.putExtras(bundleTo)
        from.startActivityForResult(intent,requestCode)
        from.requireActivity().overridePendingTransition(R.anim.slide_in_from_right,R.anim.slide_out_to_left)
    }
}
