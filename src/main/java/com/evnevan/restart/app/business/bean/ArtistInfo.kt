/*
 * Immutable artist record: id, name, content, integer status, creation and update time strings,
 * and upfile.
 */
package com.evnevan.restart.app.business.bean

data class ArtistInfo(val content: String,
                 val create_time: String,
                 val id: String,
                 val name: String,
                 val status: Int,
                 val update_time: String,
                 val upfile: String)
