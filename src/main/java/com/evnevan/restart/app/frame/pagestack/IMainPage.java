/*
 * Declares one method, toggle, taking an int position.
 */
package com.evnevan.restart.app.frame.pagestack;

public interface IMainPage {

	public void toggle(int position);
}
