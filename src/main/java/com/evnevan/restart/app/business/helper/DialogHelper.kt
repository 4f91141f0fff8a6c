/*
 * Builds the app's confirm and result dialogs on MyCustomDialog, either from a 300dp-wide builder
 * or from bottomDialog's full-width bottom sheet. Every dialog binds its cancel button to dismiss
 * and is shown before the method returns. Confirm buttons dismiss and then run
 * callBack.callback(), except in showPutMarketDialog, which only runs the callback and hands the
 * dialog back. The three-argument showSureDialog reuses the four-argument one.
 */
package com.evnevan.restart.app.business.helper

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.evnevan.restart.app.R
import com.evnevan.restart.app.business.iml.ResultCallBack
import com.evnevan.restart.app.databinding.DialogCommonBinding
import com.evnevan.restart.app.widget.MyCustomDialog

object DialogHelper
{
	/*居中的确认弹窗，确定后关闭并回调；标题为空时不显示标题*/
	fun showSureDialog( context: Context, title: String, msg: String, callBack: ResultCallBack )
	{
		// The binding is inflated first so its root can go to setView. The other dialogs pass a
		// layout id instead and look their views up afterwards.
		val binding = DialogCommonBinding.inflate(LayoutInflater.from(context))
		val dialog = MyCustomDialog.Builder(context)
			.setCancelTouchEnable(false)
			.setCancelableBack(true)
			.setLightLev(0.6f)
			.setWidthDp(300)
			.setView(binding.root)
			.build()
		binding.tvTitle.text = title
		// An empty title becomes GONE, so it takes no space at all. The three-argument overload
		// depends on this.
		binding.tvTitle.visibility = if (title.isEmpty()) View.GONE else View.VISIBLE
		binding.tvContent.text = msg
		binding.tvCancel.setOnClickListener { dialog.dismiss() }
		binding.tvSure.setOnClickListener {
			// Dismissing comes before the callback, so a callback that opens another dialog or
			// leaves the page does so with this one already closed.
			dialog.dismiss()
			callBack.callback()
		}
		dialog.show()
	}

	/*只有一段文字的确认弹窗，文字显示在内容位置*/
	fun showSureDialog( context: Context, title: String, callBack: ResultCallBack )
	{
		// The text passed as title lands in the content view, and the empty title hides the title
		// row.
		showSureDialog(context, "", title, callBack)
	}

	/*底部确认弹窗*/
	fun showBottomCommonDialog( context: Context, title: String, callBack: ResultCallBack )
	{
		val dialog = bottomDialog(context, R.layout.dialog_bottom_common)
		// The !! throws a NullPointerException if the inflated layout has no view with this id.
		dialog.getView().findViewById<TextView>(R.id.tv_content)!!.text = title
		dialog.getView().findViewById<TextView>(R.id.tv_cancel)!!.setOnClickListener { dialog.dismiss() }
		dialog.getView().findViewById<TextView>(R.id.tv_sure)!!.setOnClickListener {
			dialog.dismiss()
			callBack.callback()
		}
		dialog.show()
	}

	/**
	 * The title goes above the market notice. Confirm only runs the callback; the dialog stays open
	 * until the caller dismisses the returned dialog, so it can wait for the request it started.
	 */
	fun showPutMarketDialog( context: Context, title: String, callBack: ResultCallBack ): MyCustomDialog
	{
		val dialog = bottomDialog(context, R.layout.dialog_show_put_market)
		dialog.getView().findViewById<TextView>(R.id.tv_title)!!.text = title
		dialog.getView().findViewById<TextView>(R.id.tv_cancel)!!.setOnClickListener { dialog.dismiss() }
		// Confirm never dismisses, so every tap runs the callback again until the caller closes
		// the dialog.
		dialog.getView().findViewById<TextView>(R.id.tv_confirm)!!.setOnClickListener { callBack.callback() }
		dialog.show()
		return dialog
	}

	/*结果弹窗：成功或失败图标、提示文字、确定按钮（关闭并回调），showCancel时另有只关闭的取消按钮*/
	fun showSucFailDialog( context: Context, isSuccess: Boolean, showCancel: Boolean, msg: String, okText: String, callBack: ResultCallBack )
	{
		val dialog = MyCustomDialog.Builder(context)
			.setCancelTouchEnable(false)
			.setCancelableBack(true)
			.setLightLev(0.6f)
			.setWidthDp(300)
			.setView(R.layout.dialog_suc_fail)
			.build()
		dialog.getView().findViewById<ImageView>(R.id.img)!!
			.setImageResource(if (isSuccess) R.mipmap.icon_success else R.mipmap.icon_error)
		dialog.getView().findViewById<TextView>(R.id.tv_content)!!.text = msg
		val tvCancel = dialog.getView().findViewById<TextView>(R.id.tv_cancel)!!
		tvCancel.visibility = if (showCancel) View.VISIBLE else View.GONE
		tvCancel.setOnClickListener { dialog.dismiss() }
		val tvSure = dialog.getView().findViewById<TextView>(R.id.tv_sure)!!
		tvSure.text = okText
		tvSure.setOnClickListener {
			dialog.dismiss()
			callBack.callback()
		}
		dialog.show()
	}

	// Shared by the two bottom dialogs. Unlike the 300dp dialogs, it turns the cancel-touch flag
	// on.
	private fun bottomDialog( context: Context, layoutId: Int ): MyCustomDialog
	{
		return MyCustomDialog.Builder(context)
			.setCancelTouchEnable(true)
			.setCancelableBack(true)
			.setLightLev(0.6f)
			.setMatchWidth(true)
			.setGravity(Gravity.BOTTOM)
			.setView(layoutId)
			.build()
	}
}
