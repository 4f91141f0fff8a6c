/*
 * Builds shared UI pieces: an inflated tag label with a right margin, a grid RecyclerView with
 * spacing decoration, compound drawables on a TextView, and a license line whose two linked
 * phrases open web pages through RouterHelper. Each method works only on the views it is given and
 * keeps no state.
 */
package com.evnevan.restart.app.business.helper

import android.app.Activity
import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evnevan.restart.app.R
import com.evnevan.restart.app.business.utils.SpannableUtil
import com.evnevan.restart.app.frame.network.URLConstant
import com.evnevan.restart.app.frame.pagestack.MOnclickListener
import com.evnevan.restart.app.frame.tools.DensityUtils
import com.evnevan.restart.app.widget.GridSpacingItemDecoration

object
ViewHelper
{
	fun createTagTextView(context: Context, text: String ): TextView
	{
		// Inflated with a null parent, so layout params from the XML root are dropped and are set
		// by hand below.
		val tv = LayoutInflater.from(context).inflate(R.layout.layout_portfolio_tag, null) as TextView
		tv.text = text

		val lp = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
		// Converts a 5dp gap to pixels for the current screen density.
		lp.rightMargin = DensityUtils.dip2px(context, 5.0f)
		tv.layoutParams = lp

		return tv
	}


	fun initGridRecyclerView( context: Context, spanCount: Int, layoutSpace: Float, adapter: BaseQuickAdapter<*, BaseViewHolder>, recyclerView: RecyclerView )
	{
		// Tells RecyclerView that item changes do not resize the list itself.
		recyclerView.setHasFixedSize(true)
		recyclerView.addItemDecoration(GridSpacingItemDecoration(spanCount, DensityUtils.dip2px(context, layoutSpace), false))
		recyclerView.layoutManager = GridLayoutManager(context, spanCount)
		adapter.bindToRecyclerView(recyclerView)
	}


	fun setDrawable(textView : TextView, drawableID : Int, left : Boolean, top : Boolean, right : Boolean, bottom : Boolean )
	{
		val drawable = textView.resources.getDrawable( drawableID )
		// setCompoundDrawables draws with the bounds already set, so they must be set first; the
		// drawable's minimum size is used.
		drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
		textView.setCompoundDrawables(
			if (left) drawable else null,
			if (top) drawable else null,
			if (right) drawable else null,
			if (bottom) drawable else null
		)
	}


	fun initLicenseView( activity: Activity, tvLicense : TextView )
	{
		// Without LinkMovementMethod the clickable spans would not receive taps.
		tvLicense.movementMethod = LinkMovementMethod.getInstance()
		val userServe = SpannableUtil.clickable(object : MOnclickListener() {
			override fun doClick(v: View?) {
				RouterHelper.goWebPage(activity, URLConstant.URL_USER_AGREEMENT, "DAO藏平台用户协议")
			}
		}, SpannableUtil.underLineSpan(activity.resources.getColor(R.color.c_5), "DAO藏平台用户协议"))
		val priv = SpannableUtil.clickable(object : MOnclickListener() {
			override fun doClick(v: View?) {
				RouterHelper.goWebPage(activity, URLConstant.URL_PRIVACY_POLICY, "DAO藏平台隐私政策")
			}
		}, SpannableUtil.underLineSpan(activity.resources.getColor(R.color.c_5),
			"DAO藏平台隐私政策"
		))
		tvLicense.text = SpannableUtil.normal(
			"我已同意《",
			userServe,
			"》及《",
			priv,
			"》，请阅读并勾选。"
		)
	}

}
