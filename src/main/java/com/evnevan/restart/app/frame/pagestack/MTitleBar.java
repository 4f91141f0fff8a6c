/*
 * A RelativeLayout title bar built entirely in code. Pages call reset, then the set and init
 * methods, which create each child view on first use, cache it in a field and add it with fresh
 * RelativeLayout rules. Later calls reuse the cached view and mostly change only its text,
 * visibility or listener. The left title is a TextView inside a LinearLayout wrapper that is
 * anchored to the back or toggle button, or moved to the centre by showImageTitle.
 * setBackLeftTitle reads the back button's id, so initBackButton must run before it.
 */
package com.evnevan.restart.app.frame.pagestack;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evnevan.restart.app.R;
import com.evnevan.restart.app.frame.core.BasePage;
import com.evnevan.restart.app.frame.tools.DensityUtils;

public class MTitleBar extends RelativeLayout {
    /**
     * The border is 15dp converted to pixels in each constructor, because the value depends on the
     * context's screen density. It pads the outer edge of controls aligned to a side of the bar.
     */
    private final int PADDING_BORDER;//标题-间隔
    /**
     * These two values go straight to View.setPadding, which takes pixels, so unlike
     * PADDING_BORDER they are not scaled by density.
     */
    private static final int PADDING_INNER_V = 10; // 控件-上下
    private static final int PADDING_INNER_H = 50; // 控件-间隔

    private TextView mTitleTextView;
    private ImageButton mBackButton;
    private ImageButton mToggleButton;
    private Button mButtonOnRight;
    private ImageButton mImageButtonOnRight;
    /**
     * Wrapper that holds mButtonCity as the left title. setLeftTitle and setBackLeftTitle position
     * it, and showImageTitle re-centres it.
     */
    private LinearLayout mImageCityView;
    /**
     * Text of the left title. initCityTextButton also overwrites this field with a new view that
     * is not added to the bar.
     */
    private TextView mButtonCity;
    private View mToggleView;

    public MTitleBar(Context context) {
        super(context);
        PADDING_BORDER = DensityUtils.dip2px(context, 15);
    }

    public MTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        PADDING_BORDER = DensityUtils.dip2px(context, 15);
    }

    /**
     * The caller's params are used as given; no rules are added.
     */
    public void addCoustomView(View customView, LayoutParams params) {
        addView(customView, params);
    }

    public void addCoustomViewInCenter(View customView) {
        LayoutParams params = getDefaultLayoutParams();
        params.addRule(CENTER_IN_PARENT);
        addView(customView, params);
    }

    /**
     * Every child is removed and most cached references are dropped, so the next page builds its
     * own controls. mTitleTextView and mLead are kept. Because the title view is detached here,
     * setTitle finds its parent null and adds it back. Visibility is restored in case a previous
     * page hid the bar.
     */
    public void reset() {
        removeAllViews();
        mBackButton = null;
        mToggleButton = null;
        mButtonOnRight = null;
        mImageButtonOnRight = null;
        mImageCityView = null;
        mButtonCity = null;
        mTitleImageView = null;
        setVisibility(View.VISIBLE);
    }
    public void addLead() {
        // Each call creates a new overlay and overwrites mLead, so removeLead removes only the
        // latest one.
        mLead = new LinearLayout(getContext());
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        mLead.setLayoutParams(param);
        // Being clickable and focusable, the overlay takes touches on the bar instead of letting
        // them reach the buttons beneath it.
        mLead.setClickable(true);
        mLead.setFocusable(true);
        mLead.setBackgroundColor(getContext().getResources().getColor(R.color.c_60000000));
        // These RelativeLayout params, passed to addView, replace the LinearLayout params set
        // above. MATCH_PARENT on both sides makes the overlay cover the whole bar.
        LayoutParams params = getDefaultLayoutParams();
        params.height = LayoutParams.MATCH_PARENT;
        params.width = LayoutParams.MATCH_PARENT;
        addView(mLead,params);
    }
    /**
     * The most recent overlay from addLead; reset leaves this reference in place.
     */
    LinearLayout mLead;
    public void removeLead() {
        removeView(mLead);
    }

    /**
     * Moves the left title (from setLeftTitle or setBackLeftTitle) to the centre; without one,
     * nothing changes.
     */
    public void showImageTitle(BasePage page) {
        // reset nulls the wrapper, so after a reset this does nothing until a left title is set
        // again.
        if (mImageCityView == null) {
            return;
        }
        // A value of 0 is a fully transparent colour, so the bar's own white background from
        // setTitle is dropped.
        setBackgroundColor(0);
        if (mTitleTextView != null) {
            mTitleTextView.setVisibility(View.GONE);
        }
        LayoutParams params = getDefaultLayoutParams();
        params.leftMargin = DensityUtils.dip2px(getContext(), 40);
        params.addRule(CENTER_IN_PARENT);
        // A view can have only one parent, so the wrapper is removed first. Adding it again is how
        // the new centred rules and the 40dp left margin take effect.
        removeView(mImageCityView);
        addView(mImageCityView,params);
    }

    /**
     * <p>Description: 中间标题-默认颜色为黑,大小18</p>
     *
     */
    public TextView setTitle(String title){
        // Only this overload paints the bar white; setTitle(String, int) leaves the background as
        // it is.
        setBackgroundColor(Color.parseColor("#ffffff"));
        if (mTitleImageView != null) {
            mTitleImageView.setVisibility(View.GONE);
        }
        // Colour and size are applied only when the view is first created. A later call updates
        // the text and makes the view visible again, but keeps the first colour.
        if (mTitleTextView == null) {
            mTitleTextView = new TextView(getContext());
            mTitleTextView.setText(title);
            mTitleTextView.setTextColor(Color.BLACK);
            mTitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        } else {
            mTitleTextView.setVisibility(View.VISIBLE);
            mTitleTextView.setText(title);
        }
        // A null parent covers both a newly created view and one detached by reset, so the view is
        // added exactly when it is not on the bar.
        if(mTitleTextView.getParent() == null) {
            LayoutParams params = getDefaultLayoutParams();
            params.addRule(CENTER_IN_PARENT);
            addView(mTitleTextView, params);
        }
        return mTitleTextView;
    }
    /**
     * <p>Description: 左标题</p>
     *
     */
    public TextView setLeftTitle(BasePage page, String name, int resTextcolor) {
        // The centre title is hidden, not removed, so a later setTitle can show it again.
        if (mTitleImageView != null) {
            mTitleImageView.setVisibility(View.GONE);
        }
        if (mTitleTextView != null) {
            mTitleTextView.setVisibility(View.GONE);
        }
        // As with the centre title, resTextcolor takes effect only when the TextView is created.
        // Later calls change only the text.
        if (mButtonCity == null) {
            mButtonCity = new TextView(getContext());
            mButtonCity.setText(name);
            mButtonCity.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            mButtonCity.setTextColor(getResources().getColor(resTextcolor));
            mButtonCity.setBackgroundColor(Color.TRANSPARENT);
            mButtonCity.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            mButtonCity.setPadding(20, PADDING_INNER_V, PADDING_BORDER,PADDING_INNER_V);
            LayoutParams params = getDefaultLayoutParams();
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            params.addRule(RelativeLayout.CENTER_VERTICAL);
            mButtonCity.setMinHeight(1);
            mButtonCity.setMinimumHeight(1);
            mButtonCity.setSingleLine(true);
        } else {
            mButtonCity.setText(name);
        }

        // The wrapper is created once and keeps mButtonCity as its only child. It is taken off the
        // bar and added again on each call, with the new layout rules.
        if (mImageCityView == null) {
            //线性布局作为父布局包裹标题文字
            mImageCityView = new LinearLayout(getContext());
            LinearLayout.LayoutParams wrapperParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mImageCityView.setLayoutParams(wrapperParams);
            mImageCityView.setGravity(Gravity.NO_GRAVITY);
            mImageCityView.addView(mButtonCity);
        } else {
            mImageCityView.setVisibility(View.VISIBLE);
        }
        // Example: with a toggle button present, the wrapper sits to its right, 30dp in and
        // vertically centred. Without one, it sits 30dp from the bar's left edge.
        LayoutParams params = getDefaultLayoutParams();
        params.leftMargin = DensityUtils.dip2px(getContext(), 30);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        if (mToggleButton != null) {
            params.addRule(RelativeLayout.RIGHT_OF, mToggleButton.getId());
        }
        removeView(mImageCityView);
        addView(mImageCityView, params);

        return mButtonCity;

    }

    /**
     * Works like setLeftTitle, but it also paints the bar white and always anchors the wrapper to
     * the back button.
     */
    public TextView setBackLeftTitle(String name, int resTextcolor) {
        setBackgroundColor(Color.parseColor("#ffffff"));
        if (mTitleImageView != null) {
            mTitleImageView.setVisibility(View.GONE);
        }
        if (mTitleTextView != null) {
            mTitleTextView.setVisibility(View.GONE);
        }
        if (mButtonCity == null) {
            mButtonCity = new TextView(getContext());
            mButtonCity.setText(name);
            mButtonCity.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            mButtonCity.setTextColor(getResources().getColor(resTextcolor));
            mButtonCity.setBackgroundColor(Color.TRANSPARENT);
            mButtonCity.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            mButtonCity.setPadding(20, PADDING_INNER_V, PADDING_BORDER,PADDING_INNER_V);
            LayoutParams params = getDefaultLayoutParams();
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            params.addRule(RelativeLayout.CENTER_VERTICAL);
            mButtonCity.setMinHeight(1);
            mButtonCity.setMinimumHeight(1);
            mButtonCity.setSingleLine(true);
        } else {
            mButtonCity.setText(name);
        }

        if (mImageCityView == null) {
            //线性布局作为父布局包裹标题文字
            mImageCityView = new LinearLayout(getContext());
            LinearLayout.LayoutParams wrapperParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mImageCityView.setLayoutParams(wrapperParams);
            mImageCityView.setGravity(Gravity.NO_GRAVITY);
            mImageCityView.addView(mButtonCity);
        } else {
            mImageCityView.setVisibility(View.VISIBLE);
        }
        LayoutParams params = getDefaultLayoutParams();
        params.leftMargin = DensityUtils.dip2px(getContext(), 30);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        // mBackButton must already exist. Its id comes from generateViewId in initBackButton, and
        // RIGHT_OF needs that id to place the wrapper.
        params.addRule(RelativeLayout.RIGHT_OF, mBackButton.getId());
        removeView(mImageCityView);
        addView(mImageCityView, params);

        return mButtonCity;

    }

    /**
     * <p>Description: 中间标题</p>
     */
    public TextView setTitle(String title, int resTextcolor){
        if (mTitleImageView != null) {
            mTitleImageView.setVisibility(View.GONE);
        }
        if (mTitleTextView == null) {
            mTitleTextView = new TextView(getContext());
            mTitleTextView.setText(title);
            mTitleTextView.setTextColor(getResources().getColor(resTextcolor));
            mTitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        } else {
            mTitleTextView.setVisibility(View.VISIBLE);
            mTitleTextView.setText(title);
        }

        if(mTitleTextView.getParent() == null) {
            LayoutParams params = getDefaultLayoutParams();
            params.addRule(CENTER_IN_PARENT);
            addView(mTitleTextView, params);
        }
        return mTitleTextView;
    }

    /**
     * <p>Description: 左边返回按钮</p>
     *
     */
    public ImageButton initBackButton(BasePage page) {
        // Uses the default back icon together with the back-stack behaviour of
        // initBackButton(page, int).
        return initBackButton(page, R.mipmap.icon_back);
    }
    public ImageButton initBackButton(BasePage page,String resBackName) {
        // The given string becomes the centre title, not a label on the button; the default back
        // button is then added.
        setTitle(resBackName);
        return initBackButton(page, R.mipmap.icon_back);
    }
    /**
     * <p>Description: 左边返回按钮</p>
     *
     */
    public ImageButton initBackButton(MOnclickListener listener) {
        return initBackButton(R.mipmap.icon_back, listener);
    }

    /**
     * <p>Description: 左边返回按钮</p>
     *
     */
    public ImageButton initBackButton(final BasePage page, int resImgBack, final boolean popFragment) {
        // When the fragment back stack has entries, popFragment chooses between goBack() and
        // goBack(page, null). Otherwise the activity is finished unless it is the task root.
        return initBackButton(resImgBack, new MOnclickListener() {
            @Override
            public void doClick(View v) {
                // getActivity is read at click time, because the page may have been detached since
                // the button was set up.
                if (page.getActivity() != null && page.getActivity().getSupportFragmentManager()
                        .getBackStackEntryCount() > 0) {
                    if (popFragment) {
                        page.getPageSwitcher().goBack();
                    } else {
                        page.getPageSwitcher().goBack(page, null);
                    }
                } else if (page.getActivity() != null && !page.getActivity().isTaskRoot()) {
                    page.getActivity().finish();
                }
            }
        });
    }

    public ImageButton initBackButton(final BasePage page, final int resImgBack) {
        return initBackButton(resImgBack, new MOnclickListener() {
            @Override
            public void doClick(View v) {
                // Order of checks: if the back stack is non-empty, the page switcher goes back
                // from this page. Otherwise, if the activity is not the task root, it finishes. As
                // task root, the click does nothing.
                if (page.getActivity() != null && page.getActivity().getSupportFragmentManager()
                        .getBackStackEntryCount() > 0) {
                    page.getPageSwitcher().goBack(page,null);
                } else if (page.getActivity() != null && !page.getActivity().isTaskRoot()) {
                    page.getActivity().finish();
                } else if (page.getActivity() != null && page.getActivity().isTaskRoot()) {
                }
            }
        });
    }
    /**
     * <p>Description: 左边返回按钮</p>
     *
     */
    public ImageButton initBackButtonSelf(MOnclickListener listener) {
        return initBackButton(R.mipmap.icon_back, listener);
    }

    /**
     * Every back-button overload ends here. The button is created once with a generated id, so the
     * left title can be laid out RIGHT_OF it, and is aligned left and vertically centred. Later
     * calls only replace the icon and listener; there a null listener clears the old handler,
     * while on creation a null simply sets none.
     */
    public ImageButton initBackButton(int resImgBack, MOnclickListener listener) {
        if (mBackButton == null) {
            mBackButton = new ImageButton(getContext());
            mBackButton.setId(View.generateViewId());
            mBackButton.setImageResource(resImgBack);

            // true puts the 15dp border on the left edge and the 50px gap on the inner, right
            // side.
            setPadding(mBackButton, true);
            mBackButton.setBackgroundColor(Color.TRANSPARENT);

            if (listener != null) {
                mBackButton.setOnClickListener(listener);
            }
            LayoutParams params = getDefaultLayoutParams();
            params.addRule(ALIGN_PARENT_LEFT);
            params.addRule(CENTER_VERTICAL);
            addView(mBackButton, params);
        } else {
            mBackButton.setImageResource(resImgBack);
            mBackButton.setOnClickListener(listener);
        }
        return mBackButton;
    }


    /**
     * 左右切换时的button，最大宽度100dp，不添加到标题栏
     */
    public TextView initCityTextButton(String title, MOnclickListener listener) {
        // Each call creates a new view and overwrites mButtonCity without adding it to the bar.
        // The caller must place it, and text wider than 100dp is cut to one line ending in an
        // ellipsis.
        mButtonCity = new TextView(getContext());
        mButtonCity.setText(title);
        mButtonCity.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        mButtonCity.setTextColor(Color.parseColor("#ccffff"));
        mButtonCity.setBackgroundColor(Color.TRANSPARENT);
        mButtonCity.setPadding(20, PADDING_INNER_V, PADDING_BORDER,PADDING_INNER_V);
        if (listener != null) {
            mButtonCity.setOnClickListener(listener);
        }
        LayoutParams params = getDefaultLayoutParams();
        params.addRule(ALIGN_PARENT_RIGHT);
        params.addRule(CENTER_VERTICAL);
        mButtonCity.setMinHeight(1);
        mButtonCity.setMinimumHeight(1);
        mButtonCity.setMaxWidth(DensityUtils.dip2px(getContext(), 100));
        mButtonCity.setSingleLine(true);
        mButtonCity.setEllipsize(TextUtils.TruncateAt.END);
        return mButtonCity;
    }

    /**
     * <p>Description: 右边文字按钮</p>
     *
     */
    public Button initRightTextButton(String title, MOnclickListener listener) {
        // Text and style are set only on first creation. Later calls replace only the listener,
        // where null clears it, and keep the old text.
        if (mButtonOnRight == null) {
            mButtonOnRight = new Button(getContext());
            mButtonOnRight.setText(title);
            mButtonOnRight.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            mButtonOnRight.setTextColor(Color.parseColor("#333333"));
            mButtonOnRight.setBackgroundColor(Color.TRANSPARENT);
            mButtonOnRight.setPadding(0, PADDING_INNER_V, PADDING_BORDER,PADDING_INNER_V);
            mButtonOnRight.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            if (listener != null) {
                mButtonOnRight.setOnClickListener(listener);
            }
            LayoutParams params = getDefaultLayoutParams();
            params.addRule(ALIGN_PARENT_RIGHT);
            params.addRule(CENTER_VERTICAL);
            mButtonOnRight.setMinHeight(1);
            mButtonOnRight.setMinimumHeight(1);
            // Labels wider than 100dp are cut to a single line ending in an ellipsis.
            mButtonOnRight.setMaxWidth(DensityUtils.dip2px(getContext(), 100));
            mButtonOnRight.setSingleLine(true);
            mButtonOnRight.setEllipsize(TextUtils.TruncateAt.END);
            addView(mButtonOnRight, params);
        } else {
            mButtonOnRight.setOnClickListener(listener);
        }
        return mButtonOnRight;
    }

    /**
     * <p>Description: 右边图标按钮，同一按钮功能图标可替换</p>
     *
     */
    public ImageButton initRightImageButton(int resourceId, MOnclickListener listener) {
        // The button is created once. Later calls make it visible again, undoing
        // canShowRightImageButton(false), and replace the listener, but keep the first icon.
        if (mImageButtonOnRight == null) {
            mImageButtonOnRight = new ImageButton(getContext());
            mImageButtonOnRight.setImageResource(resourceId);

            // false puts the 15dp border on the right edge and the 50px gap on the inner, left
            // side.
            setPadding(mImageButtonOnRight, false);
            mImageButtonOnRight.setBackgroundColor(Color.TRANSPARENT);

            if (listener != null) {
                mImageButtonOnRight.setOnClickListener(listener);
            }
            LayoutParams params = getDefaultLayoutParams();
            params.addRule(ALIGN_PARENT_RIGHT);
            params.addRule(CENTER_VERTICAL);
            addView(mImageButtonOnRight, params);
        } else {
            mImageButtonOnRight.setVisibility(VISIBLE);
            mImageButtonOnRight.setOnClickListener(listener);
        }
        return mImageButtonOnRight;
    }

    /**
     * <p>Description: 是否需要显示右边图标按钮</p>
     *
     */
    public void canShowRightImageButton( boolean show) {
        // Before initRightImageButton has run this does nothing.
        if(mImageButtonOnRight != null) {
            mImageButtonOnRight.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }



    public ImageButton getBackButton() {
        return mBackButton;
    }

    public ImageButton getImageButtonOnRight() {
        return mImageButtonOnRight;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public ImageButton getToggleButton() {
        return mToggleButton;
    }

    public Button getButtonOnRight() {
        return mButtonOnRight;
    }

    public ImageView getTitleImageView() {
        return mTitleImageView;
    }

    /**
     * A new instance is returned every time because addRule changes the params in place; sharing
     * one would mix the rules of different views.
     */
    private LayoutParams getDefaultLayoutParams() {
        return new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
    }

    private void setPadding(View v, boolean makeLessMarginOnLeft) {
        if (makeLessMarginOnLeft) {
            v.setPadding(PADDING_BORDER, PADDING_INNER_V, PADDING_INNER_H, PADDING_INNER_V);
        } else {
            v.setPadding(PADDING_INNER_H, PADDING_INNER_V, PADDING_BORDER, PADDING_INNER_V);
        }
    }

    private ImageView mTitleImageView;
}
