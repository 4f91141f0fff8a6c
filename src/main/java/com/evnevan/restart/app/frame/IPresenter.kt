/*
 * Declares an empty interface with no members, usable only as a marker type.
 */
package com.evnevan.restart.app.frame

interface IPresenter
