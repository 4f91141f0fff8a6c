/*
 * Fragment base that lets each page drive the host activity's shared title bar and progress
 * dialog. When the activity is created, the bar is reset and handed to initTitleBar, so every page
 * rebuilds it from scratch. Dialog calls are posted to the UI thread and forwarded to the host,
 * which is cast to CommonBaseActivity. When a page's view is destroyed, any dialog still showing
 * is hidden.
 */
package com.evnevan.restart.app.frame.pagestack;

import android.os.Bundle;

import com.evnevan.restart.app.business.CommonActivity;
import com.evnevan.restart.app.frame.IPagePresenter;
import com.evnevan.restart.app.frame.core.BasePage;

public abstract class CommonBasePage<T extends IPagePresenter> extends BasePage<T> {

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// The bar belongs to the activity and is shared by every page, so it is cleared first.
		// Without the reset, controls left by the previous page would stay beside the new ones.
		if (getTitleBar() != null) {
			getTitleBar().reset();
			initTitleBar(getTitleBar());
		}
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public final void onResume() {
		super.onResume();
	}

	@Override
	public final void onPause() {
		super.onPause();
	}



	/**
	 * 初始化titleBar设置
	 */
	protected abstract void initTitleBar(MTitleBar titleBar);

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	@Override
	public void onDestroyView() {
        super.onDestroyView();
		// onDestroyView runs on the UI thread, so the host's dialog can be hidden directly here
		// without posting.
		if (getActivity() != null) {
			((CommonBaseActivity)getActivity()).hideProgressDialog();
		}
	}


	@Override
	public boolean onBackPressed() {
		return false;
	}



	@Override
	public void showProgressDialog() {
		if (getActivity() != null) {
			// Posting makes this callable from background threads. getActivity is checked again
			// inside the runnable because the page may detach before the runnable runs.
			getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (getActivity() != null) {
						((CommonBaseActivity) getActivity()).showProgressDialog();
					}
				}
			});
		}
	}
	@Override
	public void hideProgressDialog() {
		if (getActivity() != null) {
			getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (getActivity() != null) {
						((CommonBaseActivity) getActivity()).hideProgressDialog();
					}
				}
			});
		}
	}

	/**
	 * 设置进度对话框可否取消
	 *
	 * @param able
	 *            true-可取消；false-不可取消
	 */
	public void cancelProgressDialog(final boolean able) {
		if (getActivity() != null) {
			getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (getActivity() != null) {
						((CommonBaseActivity) getActivity()).setCancelableDialog(able);
					}
				}
			});

		}
	}
	public MTitleBar getTitleBar() {
        if (getActivity() != null) {
            return ((CommonBaseActivity)getActivity()).getTitleBar();
        }
        return null;
    }

	/**
	 * This requires the host to be a CommonActivity; any other host makes the cast fail.
	 */
	public void showFullScreen(){
		((CommonActivity)getActivity()).showFullScreen();
	}
}
