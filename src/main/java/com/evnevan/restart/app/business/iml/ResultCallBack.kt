package com.evnevan.restart.app.business.iml

/**
 * The callback carries no data, so any result must be read elsewhere.
 */
interface ResultCallBack {
    fun callback()
}
