/*
 * Wraps one category name; data-class equality and hashing use it.
 */
package com.evnevan.restart.app.business.bean

data class TreasureCategoryBean(val name: String)
