/*
 * Listener that receives an integer type value through getType.
 */
package com.evnevan.restart.app.business.iml

interface TypeListener {
    fun getType(type:Int)
}
