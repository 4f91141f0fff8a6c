/*
 * Click listener base that drops clicks DoubleClick reports as repeats and passes the rest to
 * doClick.
 */
package com.evnevan.restart.app.frame.pagestack;

import android.view.View;

import com.evnevan.restart.app.frame.tools.DoubleClick;

public abstract class MOnclickListener implements View.OnClickListener {

	@Override
	public void onClick(View v) {
		if (DoubleClick.isDoubleClick()) {
		    return;
        }
		doClick(v);
	}

	/**
	 * 子类复写doClick的方法去处理点击
	 */
	public abstract void doClick(View v);

}
