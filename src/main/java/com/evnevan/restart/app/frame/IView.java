/*
 * Page contract: layout id, presenter creation and lookup, clicks, back press.
 */
package com.evnevan.restart.app.frame;

import android.view.View;

public interface IView<T extends IPresenter> extends LifeCycle {

    int getLayoutId();

    T newPresenter();

    T getPresenter();

    boolean doClick(View view);

    boolean onBackPressed();
}
