/*
 * Base activity that holds the page's title bar and one progress dialog, which is created only
 * when first needed. Pages show, hide and set the dialog as cancelable through the public methods.
 * getTitleBar returns null when the layout has no view with id title_bar.
 */
package com.evnevan.restart.app.frame.pagestack;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.evnevan.restart.app.R;
import com.evnevan.restart.app.frame.core.BaseActivity;

public abstract class CommonBaseActivity extends BaseActivity {

	private MProgressDialog mMProgressDialog;
	private MTitleBar mTitleBar;

	@Override
	protected void afterSwitchPage(Bundle savedInstanceState) {
	}

	@Override
	protected void beforeSwitchPage(Bundle savedInstanceState) {
		if (findViewById(R.id.title_bar) != null) {
			mTitleBar= (MTitleBar) findViewById(R.id.title_bar);
		}
		// The light-status-bar flag exists only from API 23. From that level the layout extends
		// behind the status bar, and the status icons are drawn dark so they show on a light title
		// bar.
		if (Build.VERSION.SDK_INT >= 23){
			getWindow().getDecorView().setSystemUiVisibility(
					View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
		}
	}


	@Override
	protected void onResume() {
		super.onResume();

	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// The dialog is dismissed before super.onDestroy so its window does not outlive the
		// activity that owns it.
		hideProgressDialog();
		mMProgressDialog = null;
		super.onDestroy();
	}


	public void showProgressDialog(){
		if (mMProgressDialog == null) {
			mMProgressDialog = new MProgressDialog(this);
		}
		mMProgressDialog.show();
	}
	public void setCancelableDialog(boolean able){
		// The dialog is created without being shown, so the setting applies to the next
		// showProgressDialog. hideProgressDialog discards the instance, so the setting lasts only
		// until the next hide; after that a new dialog starts with its default.
		if (mMProgressDialog == null) {
			mMProgressDialog = new MProgressDialog(this);
		}
		mMProgressDialog.setCancel(able);
	}
	public void hideProgressDialog(){
		if (mMProgressDialog != null) {
			if (mMProgressDialog.isShowing()) {
				mMProgressDialog.dismiss();
			}
			mMProgressDialog = null;
		}
	}
    public MTitleBar getTitleBar() {
        return mTitleBar;
    }

}
