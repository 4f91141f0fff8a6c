/*
 * Toast subclass that inflates a custom, centered layout for the message and never shows blank
 * text. makeText falls back to the ContextHolder application context when given null. It also
 * records the text in a static field that show checks.
 */
package com.evnevan.restart.app.frame.core;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.evnevan.restart.app.R;
import com.evnevan.restart.app.frame.ContextHolder;

/**
 * Toast信息提示框
 */
public class MToast extends Toast {

	public MToast(Context context) {
		super(context);
	}
	/**
	 * Shared by all instances, so show checks the text from the latest makeText call.
	 */
	private static CharSequence mText;

	public static MToast makeText(Context context, CharSequence text, int duration) {
		if(context==null){
			context = ContextHolder.getInstance().getApplicationContext();
		}
		MToast result = new MToast(context);
		mText = text;
		// Null or empty text leaves the toast without the custom view. Whitespace-only text gets
		// the view, but show then skips it after trimming.
		if( mText !=null && !mText.toString().equals("")) {
			LayoutInflater inflate = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View v = inflate.inflate(R.layout.my_view_toast, null);
			TextView tv = v.findViewById(R.id.toast_message);
			tv.setText(text);
			result.setView(v);
			// The passed duration is ignored: 26 characters gives LENGTH_LONG, while 25 or fewer
			// gives LENGTH_SHORT.
			if(text.length()>25){
				result.setDuration(LENGTH_LONG);
			}else {
				result.setDuration(LENGTH_SHORT);
			}
			result.setGravity(Gravity.CENTER, 0, 0);
		}
		return result;
	}

	public static MToast makeText(Context context, int resId, int duration) {
		if(context==null){
			context = ContextHolder.getInstance().getApplicationContext();
		}
		return makeText(context, context.getResources().getString(resId), duration);
	}
	
	@Override
	public void show() {
		if(mText != null && !mText.toString().trim().equals("")){
			super.show();
		}
	}

}
