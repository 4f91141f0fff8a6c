/*
 * Carries an event code, tag, optional payload and message, each mutable with a default.
 */
package com.evnevan.restart.app.business.bean

data class MsgEvent(var code: Int = 0, var tag: Int = 0, var data: Any? = null, var msg: String = "")
