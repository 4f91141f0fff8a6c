package com.evnevan.restart.app.frame

import android.view.View

/**
 * Ties a layout resource and a presenter of type T to the LifeCycle callbacks.
 */
interface IView<T : IPresenter> : LifeCycle {

    fun getLayoutId(): Int

    fun newPresenter(): T

    fun getPresenter(): T

    fun doClick(view: View): Boolean

    fun onBackPressed(): Boolean
}
