/*
 * Holds one name; as a data class, equality compares it.
 */
package com.evnevan.restart.app.business.bean

data class OwnerNameBean(val name: String)
