/*
 * Callback contract: a request reports either its data or a failure code with a message.
 */
package com.evnevan.restart.app.frame.network.iml

interface DataListener<T> {
    fun onSuccess(data: T)
    fun onFail(code: String, msg: String)
}
