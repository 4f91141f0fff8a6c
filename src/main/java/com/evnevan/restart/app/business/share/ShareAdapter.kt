/*
 * Contract for a share channel: getType reports the target scene, and share sends the prepared
 * content.
 */
package com.evnevan.restart.app.business.share

interface ShareAdapter {
    fun getType(): Int
    fun share()
}
