/*
 * Declares callbacks for creation, resume, pause, destruction and returned results, all of which
 * an implementer must provide.
 */
package com.evnevan.restart.app.frame

import android.content.Intent
import android.os.Bundle

/**
 * 生命周期
 */

interface LifeCycle {

    fun onCreated(savedInstanceState: Bundle?, isBack: Boolean)

    fun onResumed()

    fun onPaused()

    fun onDestroyed()

    fun onResult(requestCode: Int, resultCode: Int, data: Intent?)

}
