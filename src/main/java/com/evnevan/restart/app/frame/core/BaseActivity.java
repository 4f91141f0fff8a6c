/*
 * Base activity that hosts BasePage fragments through a PageSwitcher. onCreate sets the layout,
 * registers itself in ContextHolder and builds the switcher. It then adds either the page class
 * named in the launch extras or the subclass's root page, marked as root. beforeSwitchPage runs
 * before that add and afterSwitchPage runs after it. Back presses and clicks through doClick go to
 * the visible BasePage first. An unhandled back press finishes the activity, and at the task root
 * it needs a second press within one second.
 */
package com.evnevan.restart.app.frame.core;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.evnevan.restart.app.frame.ContextHolder;
import com.evnevan.restart.app.frame.switcher.PageSwitcher;
import com.evnevan.restart.app.frame.tools.DoubleClick;
import com.evnevan.restart.app.frame.tools.MLog;

import java.util.List;

public abstract class BaseActivity extends AppCompatActivity implements PageConstants{

	private PageSwitcher mPageSwitcher;

	/**
	 * Layout resource id; returning 0 skips setContentView.
	 */
	protected abstract int getContentId();

	/**
	 * Page added when the launch extras name none; returning null adds no page.
	 */
	protected abstract Class<? extends BasePage> getRootPage();

	protected abstract void afterSwitchPage(Bundle savedInstanceState);

	protected abstract void beforeSwitchPage(Bundle savedInstanceState);

	@SuppressLint("WrongConstant")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getContentId() != 0) {
			setContentView(getContentId());
		}
		ContextHolder.getInstance().setCurrentActivity(this);
		// Built before beforeSwitchPage runs, so that hook and the page added below can reach it
		// through getPageSwitcher.
		mPageSwitcher = new PageSwitcher(this);
		beforeSwitchPage(savedInstanceState);
		Bundle params = getIntent().getExtras();
		// A page class in the extras takes precedence over getRootPage. The key is removed before
		// the bundle goes to the page, and KEY_ROOT marks it as the root.
		if(params!=null&&params.getSerializable(KEY_PAGE_CLASS) != null) {
			Class<? extends BasePage> clss = (Class<? extends BasePage>) params.getSerializable(KEY_PAGE_CLASS);
			params.remove(KEY_PAGE_CLASS);
			params.putBoolean(KEY_ROOT,true);
			mPageSwitcher.addPage(null,clss,params,false);
		}else {
			if (getRootPage() != null) {
				// Intent extras can be null, so a fresh Bundle is made to carry the KEY_ROOT flag.
				if (params == null) {
					params = new Bundle();
				}
				params.putBoolean(KEY_ROOT, true);
				mPageSwitcher.addPage(null, getRootPage(), params, false);
			}
		}
		afterSwitchPage(savedInstanceState);
	}

	@Override
	protected void onResume() {
		MLog.d(" *** onResume ******  "+getClass().getSimpleName());
		super.onResume();
	}


	@Override
	protected void onPause() {
		MLog.d(" *** onPause  ****** "+getClass().getSimpleName());
		super.onPause();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		MLog.d(" *** onActivityResult  ****** "+getClass().getSimpleName());
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		MLog.d(" *** onRequestPermissionsResult  ****** "+getClass().getSimpleName());
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);

	}

	/**
	 * Time of the last unconsumed back press at the task root. It starts at 0, so the first press
	 * always shows the toast instead of exiting.
	 */
	private long exitTime = 0;

	@Override
	public void onBackPressed() {
		MLog.d(" *** onBackPressed ******  "+getClass().getSimpleName()+"-"+isTaskRoot());
		// A page that consumes the press stops it here; exitTime is then left untouched.
		if (getCurrentPage() != null && getCurrentPage().handleBackPressed()) {
			return;
		}
		if(isTaskRoot()){
			// Example: presses at 5000 and 5600 ms differ by 600, under 1000, so the second
			// finishes. A second press at 6200 instead differs by 1200, so it only resets exitTime
			// and toasts again.
			if ((System.currentTimeMillis() - exitTime) < 1000) {
				ActivityCompat.finishAfterTransition(this);
			} else {
				exitTime = System.currentTimeMillis();
				MToast.makeText(getBaseContext(), "再按一次退出APP", Toast.LENGTH_SHORT).show();
			}
		}else {
			// An activity that is not the task root finishes on the first unhandled press.
			ActivityCompat.finishAfterTransition(this);
		}
	}


	@Override
	protected void onDestroy() {
		MLog.d(" *** onDestroy ******  "+getClass().getSimpleName());
		super.onDestroy();
	}

	public PageSwitcher getPageSwitcher() {
		return mPageSwitcher;
	}

	/**
	 * Returns the first visible BasePage in fragment manager order (a tab page only while it is the
	 * shown one), or null when none is visible.
	 */
	public BasePage getCurrentPage() {
		List<Fragment> fragments = getSupportFragmentManager().getFragments();
		for (Fragment fragment : fragments) {
			// Both isVisible and getUserVisibleHint must hold, so hidden or non-current fragments
			// are skipped.
			if (fragment != null && fragment.isVisible() && fragment.getUserVisibleHint()) {
				if(fragment instanceof BasePage){
					return (BasePage) fragment;
				}
			}
		}
		return null;
	}

	public void doClick(View view) {
		// Rapid repeated clicks are dropped, as DoubleClick decides; with no page shown, nothing
		// handles the click.
		if (!DoubleClick.isDoubleClick() && getCurrentPage() != null){
			getCurrentPage().handleClick(view);
		}
	}


}
