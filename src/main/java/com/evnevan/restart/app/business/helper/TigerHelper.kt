/*
 * Wraps TigerTallyAPI: init sets the logged-in user's ID as the account and starts the SDK with
 * the application context, and getSign signs a request body's UTF-8 text.
 */
package com.evnevan.restart.app.business.helper

import com.aliyun.TigerTally.TigerTallyAPI
import com.evnevan.restart.app.frame.ContextHolder
import com.evnevan.restart.app.frame.tools.MLog

import java.io.UnsupportedEncodingException

import okhttp3.RequestBody

import okio.Buffer

object
TigerHelper
{
	private const val aliTigerKey = "YOUR_TIGER_TALLY_APP_KEY"


	fun setAccount( account: String )
	{
		TigerTallyAPI.setAccount(UserHelper.getUserID().toString() )
	}


	fun init()
	{
		// The account is set only when UserHelper finds a stored openid, so a logged-out start
		// skips this step.
		if (UserHelper.hasLogin())
			setAccount( UserHelper.getUserID().toString() )

		TigerTallyAPI.init(
			ContextHolder.getInstance().applicationContext,
			aliTigerKey,
			TigerTallyAPI.CollectType.DEFAULT)
	}


	fun getSign( body : RequestBody? ) : String
	{
		// Returned unchanged as the literal text "null" when the body is null or UTF-8 encoding
		// fails.
		var token = "null"
		if (body != null)
		{
			try {
				if ( body.contentLength() == 0L)
					token = TigerTallyAPI.vmpSign(1, "".toByteArray(charset("UTF-8")))
				else
				{
					// readUtf8 consumes this buffered copy, giving the exact text that is signed.
					val buf = Buffer()
					body.writeTo(buf)
					MLog.e("############==>body==>"+buf)
					token = buf.readUtf8()

					token = TigerTallyAPI.vmpSign(1, token.toByteArray(charset("UTF-8")))
				}
			}
			catch (e: UnsupportedEncodingException )
			{
				e.printStackTrace()
				token = "null"
			}
		}

		MLog.e("############==>body==>token="+token)

		return token
	}





}
