/*
 * Keeps the logged-in user, a web token and app config as strings in PreferencesUtils, with user
 * and config stored as Gson JSON. Every read parses the stored JSON again, and login state comes
 * from the stored user's open_id.
 */
package com.evnevan.restart.app.business.helper

import android.text.TextUtils

import com.evnevan.restart.app.business.bean.ConfigBean
import com.evnevan.restart.app.business.bean.UserBean
import com.evnevan.restart.app.frame.tools.PreferencesUtils
import com.google.gson.Gson

object
UserHelper
{
	private const val LOCAL_USER = "userInfo"
	private const val LOCAL_WEB_TOKEN= "webToken"
	private const val LOCAL_CONFIG = "configData"


	// Refreshed by getOpenid and reset by clearUserInfo.
	private var openID = ""




	fun hasLogin() : Boolean
	{
		return ! TextUtils.isEmpty( getOpenid() )
	}


	fun saveUserInfo( userBean: UserBean )
	{
        PreferencesUtils.putString(LOCAL_USER, Gson().toJson(userBean))
    }


	fun getOpenid() : String
	{
		getUser()?.let {
			openID = it.open_id
			return openID
		}

		return ""
	}


	fun getUserID() : Int
	{
		// Returns 0 when no user is stored or the JSON fails to parse, so checkIsMe(0) is true
		// while logged out.
		getUser()?.let {
			return it.id
		}

		return 0
	}


	fun getUser() : UserBean?
	{
		var userInfo : UserBean? = null
		val json = PreferencesUtils.getString( LOCAL_USER, "" )

		try {
			// Gson returns null for an empty string, so with no saved user this yields null rather
			// than throwing, and parse errors are swallowed into null too.
			userInfo = Gson().fromJson(json, UserBean::class.java)
		}
		catch (ex: Exception)
		{
		}

		return userInfo
	}


	fun clearUserInfo()
	{
		openID = ""
		PreferencesUtils.clearString(LOCAL_USER)
	}


	fun setWebToken( token : String )
	{
		PreferencesUtils.putString(LOCAL_WEB_TOKEN, token)
	}


	fun getWebToken() : String
	{
		return PreferencesUtils.getString(LOCAL_WEB_TOKEN, "")
	}


	fun checkIsMe(user_id: Int) : Boolean
	{
		return user_id == getUserID()
	}


	fun setConfig( data: ConfigBean )
	{
		PreferencesUtils.putString(LOCAL_CONFIG, Gson().toJson(data))
	}


	fun getConfig() : ConfigBean?
	{
		val json = PreferencesUtils.getString( LOCAL_CONFIG , "")
		if (json.isNotEmpty())
			return Gson().fromJson(json, ConfigBean::class.java)

		return null
	}


	fun hasAuth() : Boolean
	{
		return true
	}

}
