/*
 * Presenter base that keeps the page passed to its constructor and returns it from getPage.
 */
package com.evnevan.restart.app.frame;

public abstract class IPagePresenter<T extends IPage<?>> implements IPresenter {
	private T mPage;

	public IPagePresenter(final T pPage) {
		mPage = pPage;
	}

	public T getPage() {
		return mPage;
	}

}
