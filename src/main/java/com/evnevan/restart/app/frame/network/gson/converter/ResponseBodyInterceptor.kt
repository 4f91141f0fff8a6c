/*
 * Buffers each response body in full, unzips gzip content and hands the text to a subclass's
 * intercept; the response that method returns goes on down the chain. All reading is done on
 * clones, so the body stays readable afterwards.
 */
package com.evnevan.restart.app.frame.network.gson.converter

import java.nio.charset.StandardCharsets

import okhttp3.Interceptor
import okhttp3.Response

import okio.Buffer
import okio.GzipSource

abstract class ResponseBodyInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val requestUrl = request.url().toString()
        val response = chain.proceed(request)
        val body = response.body() ?: return response
        val contentLength = body.contentLength()
        val source = body.source().also {
            it.request(Long.MAX_VALUE)
        }
        var buffer = source.buffer
        // Decompresses a clone into a fresh buffer and leaves the source buffer intact.
        if ("gzip".equals(response.headers()["Content-Encoding"], true)) {
            GzipSource(buffer.clone()).use { gzippedResponseBody ->
                buffer = Buffer()
                buffer.writeAll(gzippedResponseBody)
            }
        }
        val charset = body.contentType()?.charset(StandardCharsets.UTF_8)
            ?: StandardCharsets.UTF_8
        // An unknown length of -1 still goes on to the subclass; only an explicit zero skips it.
        if (contentLength == 0L) {
            return response
        }
        val bodyString = buffer.clone().readString(charset)
        return intercept(response, requestUrl, bodyString)
    }

    /**
     * @param response 当前请求返回的信息。
     * @param url 当前的url
     * @param body 当前请求返回的信息，string格式
     * @return 作为结果继续往下走的response
     */

    abstract fun intercept(response: Response, url: String, body: String): Response
}
