/*
 * Holds one banner entry as mutable fields, with data-class equality, copy and toString.
 */
package com.evnevan.restart.app.business.bean

data class BannerBean(
    var create_time: String,
    var id: String,
    var name: String,
    var seq: Int,
    var update_time: String,
    var server_time: String,
    var upfile: String,
    var url: String

)
