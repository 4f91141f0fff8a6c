package com.evnevan.restart.app.frame.core;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.evnevan.restart.app.frame.IPresenter;
import com.evnevan.restart.app.frame.IView;

/**
 * Fragment base of every page: inflates getLayoutId() once and shows that same view again when
 * the page is returned to (pages set up their views only when not isBack), keeps the presenter
 * from newPresenter() (created once, may be null) and forwards the fragment lifecycle to the
 * LifeCycle callbacks.
 */
public abstract class BaseView<T extends IPresenter> extends Fragment implements IView<T> {

	private T mPresenter;
	private boolean presenterCreated;
	private View rootView;

	public BaseView() {
		super();
	}

	@Override
	public T getPresenter() {
		if (!presenterCreated) {
			presenterCreated = true;
			mPresenter = newPresenter();
		}
		return mPresenter;
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		getPresenter();
		if (rootView == null) {
			rootView = inflater.inflate(getLayoutId(), container, false);
		} else if (rootView.getParent() instanceof ViewGroup) {
			((ViewGroup) rootView.getParent()).removeView(rootView);
		}
		return rootView;
	}

	@Override
	public void onResume() {
		super.onResume();
		onResumed();
	}

	@Override
	public void onPause() {
		super.onPause();
		onPaused();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		onDestroyed();
	}

	/**
	 * Looks the id up in this page's view; null before the view is created or when absent.
	 */
	@SuppressWarnings("unchecked")
	public <V extends View> V findViewById(int id) {
		View view = getView();
		return view == null ? null : (V) view.findViewById(id);
	}
}
