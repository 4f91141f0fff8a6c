/*
 * Drives the wallet flow. A bottom dialog offers to open a wallet, startOpen calls WalletNet and
 * on success opens the returned redirect URL, and manageWallet does the same behind a progress
 * dialog. Every page is shown through goHFWalletPage as a WebNTFPage hosted in MainActivity.
 * Replies arrive as raw JSON strings, and their data object is parsed by Gson into OpenWalletInfo.
 */
package com.evnevan.restart.app.business.helper

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView

import com.evnevan.restart.app.MainActivity
import com.evnevan.restart.app.R
import com.evnevan.restart.app.business.bean.OpenWalletInfo
import com.evnevan.restart.app.business.iml.ResultCallBack
import com.evnevan.restart.app.business.net.WalletNet
import com.evnevan.restart.app.business.utils.StringUtils
import com.evnevan.restart.app.frame.core.BasePage
import com.evnevan.restart.app.frame.network.URLConstant
import com.evnevan.restart.app.frame.network.iml.DataListener
import com.evnevan.restart.app.frame.switcher.ActivitySwitcher
import com.evnevan.restart.app.other.ntf.WebNTFPage
import com.evnevan.restart.app.widget.MyCustomDialog

import com.google.gson.Gson

import org.json.JSONObject

object WalletHelper
{
	/*展示进入钱包的dialog*/
	fun openWalletDialog( page: BasePage<*> ): MyCustomDialog
	{
		// Touching outside does not close the dialog but the back key does; it sits at the bottom
		// at full width with light level 0.6.
		val dialog = MyCustomDialog.Builder(page.requireContext())
			.setCancelTouchEnable(false)
			.setCancelableBack(true)
			.setLightLev(0.6f)
			.setMatchWidth(true)
			.setGravity(Gravity.BOTTOM)
			.setView(R.layout.dialog_show_put_market)
			.build()

		val tvNotice = dialog.getView().findViewById<TextView>(R.id.tv_notice)
		tvNotice.text = "尚未开通钱包，请开通钱包后再上架藏品"
		val tvConfirm = dialog.getView().findViewById<TextView>(R.id.tv_confirm)
		val tvOpen = dialog.getView().findViewById<TextView>(R.id.tv_open_wallet)
		// The shared layout is reused, so the confirm button is hidden and the open-wallet button
		// is shown instead.
		tvConfirm.visibility = View.GONE
		tvOpen.visibility = View.VISIBLE

		dialog.getView().findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
			dialog.dismiss()
		}

		tvOpen.setOnClickListener {
			startOpen( page, object : ResultCallBack{
				override fun callback() {
					dialog.dismiss()
				}
			})
		}

		dialog.show()

		return dialog
	}


	/*请求开通钱包，成功后进入钱包页面*/
	fun startOpen( page: BasePage<*>, callback: ResultCallBack )
	{
		WalletNet.openWallet(object : DataListener<String> {
			override fun onSuccess(data: String) {
				// The dialog is dismissed as soon as a reply arrives and before the payload is
				// checked, so it also closes when the reply carries a failure message.
				callback.callback()
				val json = JSONObject(data)
				// Checks run in order: a parsable data object wins, then an explicit success=false
				// shows its message, and anything else falls through to a generic toast.
				if (json.has("data")) {
					val wallet = Gson().fromJson<OpenWalletInfo>(json.getString("data"), OpenWalletInfo::class.java)
					if (wallet != null) {
						goHFWalletPage(page.requireActivity(), wallet.redirect_url, "")
						return
					}
				}
				if (json.has("message") && json.has("success")) {
					if (!json.getBoolean("success")) {
						val message = json.getString("message")
						StringUtils.showToast(message)
						return
					}
				}
				StringUtils.showToast("获取钱包数据失败")
			}

			override fun onFail(code: String, msg: String) {
				StringUtils.showToast(msg)
			}
		})

	}


	fun manageWallet( page: BasePage<*> )
	{
		page.showProgressDialog()
		WalletNet.manageWallet(object : DataListener<String>{
			override fun onSuccess(data : String){
				// The progress dialog is hidden on both success and failure before anything else
				// runs.
				page.hideProgressDialog()
				val json = JSONObject(data)
				if (json.has("data")) {
					val wallet = Gson().fromJson<OpenWalletInfo>(json.getString("data"), OpenWalletInfo::class.java)
					if (wallet != null) {
						goHFWalletPage(page.requireActivity(), wallet.redirect_url, "")
						return
					}
				}
				StringUtils.showToast("获取钱包数据失败")
			}

			override fun onFail(code : String, msg: String){
				page.hideProgressDialog()
				StringUtils.showToast(msg)
			}
		})
	}


	/*进入我的钱包主页*/
	fun goWalletHome( activity: Activity )
	{
		val url = URLConstant.getMyWalletURL()
		goHFWalletPage(activity, url, "我的钱包")
	}


	/*打开钱包网页*/
	fun goHFWalletPage( activity: Activity, url : String, title : String )
	{
		val bundle = Bundle()
		// goWalletHome passes a fixed title under webUrlTitle, while the redirect callers pass an
		// empty one.
		bundle.putString("webUrl", url)
		bundle.putString("webUrlTitle", title)
		ActivitySwitcher.switchActivity(activity, MainActivity::class.java, WebNTFPage::class.java, bundle)
	}

}
