/*
 * Mutable artist fields name, avatar, upfile and content, all non-null strings.
 */
package com.evnevan.restart.app.business.bean

data class ArtistInfoBean(var name:String,var avatar:String,var upfile:String,var content:String)
{

}
