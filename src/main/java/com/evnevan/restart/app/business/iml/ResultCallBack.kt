/*
 * Single-method callback, usable as a Kotlin lambda, signalling completion without data.
 */
package com.evnevan.restart.app.business.iml

fun interface ResultCallBack {
    fun callback()
}
