/*
 * Page contract over IView: exposes its PageSwitcher and handles back presses and clicks,
 * returning true when consumed.
 */
package com.evnevan.restart.app.frame;

import android.view.View;

import com.evnevan.restart.app.frame.switcher.PageSwitcher;

public interface IPage<T extends IPagePresenter> extends IView<T> {

	PageSwitcher getPageSwitcher();

	boolean handleBackPressed();

	boolean handleClick(View view);
}
