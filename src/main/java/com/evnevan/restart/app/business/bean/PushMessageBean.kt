/*
 * Carries one mutable routeurl string, so the class can be built with no arguments.
 */
package com.evnevan.restart.app.business.bean

data class PushMessageBean(
    var routeurl: String = ""
)
