/*
 * Immutable event record with category, id, name, start and end times, composed info and upfile.
 */
package com.evnevan.restart.app.business.bean

data class ActivityBean(
    val category: Int,
    val event_end_time: String,
    val event_start_time: String,
    val id: String,
    val name: String,
    val compose_event_info: ComposeInfoBean,
    val upfile: String,

)
