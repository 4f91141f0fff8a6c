/*
 * Throws an exception carrying msg when a JSON reply's code is not 200 and the reply has msg;
 * every other reply passes through unchanged.
 */
package com.evnevan.restart.app.frame.network.gson.converter

import okhttp3.Response

import org.json.JSONObject

/**
 * 网络请求结果处理：code 不为 200 且带有 msg 时抛出异常
 */

class HandleErrorInterceptor : ResponseBodyInterceptor() {
    override fun intercept(response: Response, url: String, body: String): Response {
        var json: JSONObject? = null
        try {
            json = JSONObject(body)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // A missing code reads as -1, so it also counts as a failure.
        if (json != null && json.optInt("code", -1) != 200) {
            if (json.has("msg")) {
                throw Exception(json.getString("msg"))
            }
        }
        return response
    }
}
