/*
 * Fragment base for pages hosted by BaseActivity. Back presses and clicks from the activity are
 * offered first to visible child fragments implementing IView, then to the page's own
 * onBackPressed or doClick. An unhandled back press goes back through the shared PageSwitcher when
 * the fragment back stack is non-empty. onActivityCreated takes the switcher from the hosting
 * BaseActivity and then calls onCreated with the isBack flag.
 */
package com.evnevan.restart.app.frame.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.evnevan.restart.app.frame.IPage;
import com.evnevan.restart.app.frame.IPagePresenter;
import com.evnevan.restart.app.frame.IView;
import com.evnevan.restart.app.frame.switcher.PageSwitcher;

import java.util.List;

public abstract class BasePage<T extends IPagePresenter> extends BaseView<T> implements IPage<T> {

	protected Context mContext;

	private Context context;
	/**
	 * Set through setIsBack, or from an IS_BACK extra on a RESULT_OK activity result. When true,
	 * onActivityCreated keeps the existing switcher reference, and the flag is passed to
	 * onCreated.
	 */
	private boolean isBack;

	private PageSwitcher mPageSwitcher;
	/**
	 * 是否可以快速回退
	 */
	private boolean canQuickBack = false;

	public BasePage() {
		super();
	}


	@Override
	public PageSwitcher getPageSwitcher() {
		return mPageSwitcher;
	}

	public boolean isBack() {
		return isBack;
	}
	public void setIsBack(boolean isBack){
		this.isBack = isBack;
	}

	@Override
	public boolean handleBackPressed() {
		// After quickBackPressed this returns false at once, so BaseActivity handles the press
		// without consulting children or the back stack.
		if (canQuickBack) {
			return false;
		}
		List<Fragment> fragments = getChildFragmentManager().getFragments();
		if (fragments != null) {
			for (Fragment fragment : fragments) {
				if (fragment != null && fragment.isVisible() ) {
					if (fragment instanceof IView) {
						// The first visible child that consumes the press ends the search; later
						// children are not asked.
						if (((IView<?>) fragment).onBackPressed()) {
							return true;
						}
					}
				}
			}
		}
		if (onBackPressed()) {
			return true;
		}
		// The switcher goes back only when the fragment back stack has entries. Otherwise false
		// lets BaseActivity finish or prompt to exit.
		if (getFragmentManager().getBackStackEntryCount() > 0) {
			mPageSwitcher.goBack(this, null);
			return true;
		}
		return false;
	}

	public void quickBackPressed() {
		canQuickBack = true;
	}

	@Override
	public boolean handleClick(View view) {
		List<Fragment> fragments = getChildFragmentManager().getFragments();
		if (fragments != null) {
			for (Fragment fragment : fragments) {
				if (fragment != null && fragment.isVisible() ) {
					if (fragment instanceof IView) {
						if (((IView<?>) fragment).doClick(view)) {
							return true;
						}
					}
				}
			}
		}
		return doClick(view);
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		context = getActivity();
		if(!isBack){
			// The host must be a BaseActivity for this cast to succeed.
			mPageSwitcher = ((BaseActivity) getActivity()).getPageSwitcher();
		}
		onCreated(savedInstanceState,isBack);
	}
	@Override
	public void onActivityResult( int requestCode,  int resultCode,  Intent data) {
		if(resultCode == Activity.RESULT_OK && data != null && data.hasExtra(PageConstants.IS_BACK)){
			isBack = data.getBooleanExtra(PageConstants.IS_BACK,false);
		}
		onResult(requestCode,resultCode,data);
	}


	/**
	 * Prefers the context from onAttach, then the activity captured in onActivityCreated, then
	 * getActivity. onDetach clears both fields.
	 */
	@Override
	public Context getContext() {
		if (mContext != null) {
			return mContext;
		}
		if (context != null) {
			return context;
		}
		return getActivity();
	}


	@Override
	public void onAttach(@NonNull Context context) {
		super.onAttach(context);
		this.mContext = context;
	}

	@Override
	public void onAttach(@NonNull Activity activity) {
		super.onAttach(activity);
		// Below API 23 the activity is also stored here; at 23 and above only the Context overload
		// sets mContext.
		if (Build.VERSION.SDK_INT < 23) {
			this.mContext = activity;
		}
	}

	/**
	 * Casts the context to Activity, so it requires the attached context to be an activity.
	 */
	public Activity getMyActivity(){
		if (getContext() != null) {
			return  (Activity) getContext();
		}else {
			return getActivity();
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		mContext = null;
		context= null;
	}

	public void showProgressDialog() {
	}

	public void hideProgressDialog() {
	}

}
