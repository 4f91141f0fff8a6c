/*
 * Callback pair a list screen uses to request refreshing or loading more items.
 */
package com.evnevan.restart.app.business.iml

interface RefreshCallback {
    fun onRefresh()
    fun onLoadMore()
}
