/*
 * Sets up the loading dialog with the myDialog style and the fm_dialog_progress layout, and, if
 * the layout has an iv_loading view, spins it a full turn each second with no end; the back key
 * and outside taps are off from the start.
 */
package com.evnevan.restart.app.frame.pagestack;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import com.evnevan.restart.app.R;

/**
 * Loading dialog shown while a request runs; not cancelable until setCancel(true).
 */
public class MProgressDialog extends Dialog {

	public MProgressDialog(Context context) {
		super(context, R.style.myDialog);
		setContentView(R.layout.fm_dialog_progress);
		setCancel(false);
		View loading = findViewById(R.id.iv_loading);
		if (loading != null) {
			// The pivot is the view's own centre and the interpolator is linear, so the spin keeps
			// one speed.
			RotateAnimation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
			rotate.setDuration(1000);
			rotate.setRepeatCount(Animation.INFINITE);
			rotate.setInterpolator(new LinearInterpolator());
			loading.startAnimation(rotate);
		}
	}

	/**
	 * 设置能否取消（返回键与点击外部）
	 */
	public void setCancel(boolean able) {
		setCancelable(able);
		setCanceledOnTouchOutside(able);
	}
}
