/*
 * Builds a dialog whose content view, window size, gravity, dim amount and cancel behaviour are
 * collected by a fluent Builder and copied into the dialog. Nothing touches the window until
 * onCreate, which sets the content view and then writes gravity, size and dim into the window
 * attributes. Sizes can be given in dp, px or a dimension resource, with dp and dimension lookups
 * resolved through the application context from ContextHolder. When no style is set, build() falls
 * back to R.style.myDialog.
 */
package com.evnevan.restart.app.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.evnevan.restart.app.R;
import com.evnevan.restart.app.frame.ContextHolder;

public class MyCustomDialog extends Dialog {
    private Context context;
    private int width;
    private int height;
    private boolean cancelTouchEnable = true;
    private boolean cancelable = true;
    private View view;
    private boolean isMatchWidth;
    /**
     * Copied into the window's dimAmount, so the default 0 gives no darkening behind the dialog.
     */
    private float lightLev = 0;
    private int mGravity = Gravity.CENTER;
    private boolean isMatchHeight = false;

    /**
     * Takes every setting from the builder. build() decides themeResId, so callers normally go
     * through the Builder.
     */
    public MyCustomDialog(Builder build, int themeResId) {
        super(build.context, themeResId);
        context = build.context;
        width = build.width;
        height = build.height;
        cancelTouchEnable = build.cancelTouchEnable;
        cancelable = build.cancelable;
        view = build.view;
        lightLev = build.lightLevel;
        mGravity = build.gravity;
        isMatchWidth = build.isMatchWidth;
        isMatchHeight = build.isMatchHeight;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs on first show, so the view must be set on the builder before then, and
        // later builder changes have no effect.
        setContentView(view);
        setCanceledOnTouchOutside(cancelTouchEnable);
        setCancelable(cancelable);
        initWH();
        initLightLevel();
    }

    /**
     * 设置能否取消
     */
    public void setCancelEnable(boolean enable) {
        // Switches outside-touch and back-key cancelling together. The builder sets them
        // separately. This can also be called after the dialog is shown.
        setCanceledOnTouchOutside(enable);
        setCancelable(enable);
    }


    private void initLightLevel() {
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.dimAmount = lightLev;
        getWindow().setAttributes(attributes);
        // The dim flag is added even when the dim amount is 0, so the level alone decides how dark
        // the background gets.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    private void initWH() {
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.gravity = mGravity;
        // A match flag overrides any explicit size for that axis.
        if (isMatchHeight) {
            attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        } else {
            // A height of 0 or less, including the default when no height setter was called, falls
            // back to WRAP_CONTENT.
            attributes.height = height <= 0 ? WindowManager.LayoutParams.WRAP_CONTENT : height;
        }
        if (isMatchWidth) {
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        } else {
            attributes.width = width <= 0 ? WindowManager.LayoutParams.WRAP_CONTENT : width;
        }
        getWindow().setAttributes(attributes);
    }

    public View getView() {
        return view;
    }

    public static final class Builder {
        private Context context;
        private int width;
        private int height;
        private boolean cancelTouchEnable = true;
        private boolean cancelable = true;
        private View view;
        /**
         * -1 means no style was chosen, so build() uses the default dialog style.
         */
        private int resStyle = -1;
        private float lightLevel = 0;
        private int gravity = Gravity.CENTER;
        private boolean isMatchWidth;
        private boolean isMatchHeight = false;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setView(int resView) {
            // The layout is inflated with no parent.
            view = LayoutInflater.from(context).inflate(resView, null);
            return this;
        }

        public Builder setView(View resView) {
            view = resView;
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setMatchWidth(boolean matchWidth) {
            this.isMatchWidth = matchWidth;
            return this;
        }

        public Builder setMatchHeight(boolean matchHeight) {
            this.isMatchHeight = matchHeight;
            return this;
        }

        public Builder setLightLev(float lightLev) {
            this.lightLevel = lightLev;
            return this;
        }

        public Builder setHeightDp(int dp) {
            // Rounds to nearest pixel: 100 dp at density 2.75 gives 275 + 0.5, truncated to 275.
            // Later height setters overwrite earlier ones.
            this.height = (int) (dp * ContextHolder.getInstance().getApplicationContext().getResources().getDisplayMetrics().density + 0.5f);
            return this;
        }

        public Builder setHeightPx(int px) {
            this.height = px;
            return this;
        }

        public Builder setHeightDimens(int id) {
            this.height = ContextHolder.getInstance().getApplicationContext().getResources().getDimensionPixelOffset(id);
            return this;
        }

        public Builder setWidthDp(int dp) {
            this.width = (int) (dp * ContextHolder.getInstance().getApplicationContext().getResources().getDisplayMetrics().density + 0.5f);
            return this;
        }

        public Builder setWidthPx(int px) {
            this.width = px;
            return this;
        }

        public Builder setWidthDimens(int id) {
            this.width = ContextHolder.getInstance().getApplicationContext().getResources().getDimensionPixelOffset(id);
            return this;
        }

        public Builder setCancelTouchEnable(boolean enable) {
            this.cancelTouchEnable = enable;
            return this;
        }

        public Builder setCancelableBack(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * Needs setView to have been called first, since it looks the child up in the current
         * view. It also needs a view with that id.
         */
        public Builder isShowView(int id, boolean isShow) {
            view.findViewById(id).setVisibility(isShow ? View.VISIBLE : View.GONE);
            return this;
        }

        /**
         * Attaches the listener to the child directly, so it stays active for the dialog's
         * lifetime. Like isShowView, it needs setView first.
         */
        public Builder addViewClickListener(int id, View.OnClickListener listener) {
            view.findViewById(id).setOnClickListener(listener);
            return this;
        }

        public Builder setStyle(int style) {
            this.resStyle = style;
            return this;
        }

        public MyCustomDialog build() {
            if (resStyle != -1) {
                return new MyCustomDialog(this, this.resStyle);
            } else {
                return new MyCustomDialog(this, R.style.myDialog);
            }
        }
    }

}
