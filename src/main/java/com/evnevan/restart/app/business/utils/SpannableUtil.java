/*
 * Builds styled text for TextViews: each public helper joins its text pieces and wraps the whole
 * result in one or more new span objects through apply, which marks the spans at offset 0, appends
 * the pieces, then stretches every span over the full length. applyTags instead styles a single
 * existing sequence directly. Fresh span instances per call keep separate results independent of
 * each other.
 */
package com.evnevan.restart.app.business.utils;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.View;

public class SpannableUtil {

    private static CharSequence apply(CharSequence[] text, Object... spans) {
        SpannableStringBuilder buffer = new SpannableStringBuilder();
        openTags(buffer, spans);

        for (CharSequence seq : text) {
            // Null pieces are skipped, so bold("a", null, "b") gives a bold "ab".
            if (seq != null) {
                buffer.append(seq);
            }
        }

        closeTags(buffer, spans);

        return buffer;
    }

    private static void openTags(Spannable text, Object[] spans) {
        // Ordinary forward loop because we want outer tags to take higher
        // priority
        // (come earlier in the list) when figuring which set of attributes to
        // use.

        for (Object span : spans) {
            text.setSpan(span, 0, 0, Spanned.SPAN_MARK_MARK);
        }
    }

    private static void closeTags(Spannable text, Object[] spans) {
        int len = text.length();

        for (Object span : spans) {
            // An exclusive-exclusive span may not have zero length, so when every piece was null
            // or empty the span is removed and the result carries no style.
            if (len > 0) {
                text.setSpan(span, 0, len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                text.removeSpan(span);
            }
        }
    }

    public static CharSequence normal(CharSequence... text) {
        return apply(text, new StyleSpan(Typeface.NORMAL));
    }

    public static CharSequence clickable(final View.OnClickListener onClickListener, CharSequence... text) {
        // The listener is captured by the span; passing null gives text that is clickable but does
        // nothing when tapped.
        return apply(text, new ClickableSpan() {
            @Override
            public void onClick(View view) {
                if (onClickListener != null) {
                    onClickListener.onClick(view);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // 保持原有文字样式，不加下划线和链接色
            }

        });
    }

    public static CharSequence bold(CharSequence... text) {
        return apply(text, new StyleSpan(Typeface.BOLD));
    }

    public static CharSequence italic(CharSequence... text) {
        return apply(text, new StyleSpan(Typeface.ITALIC));
    }

    public static CharSequence color(int color, CharSequence... text) {
        return apply(text, new ForegroundColorSpan(color));
    }

    public static CharSequence underLineSpan(int color, CharSequence... text) {
        // Both spans cover the same range, so the text gets the given colour and an underline
        // together.
        return apply(text, new ForegroundColorSpan(color), new UnderlineSpan());
    }

    public static CharSequence strikethrough(CharSequence... text) {
        return apply(text, new StrikethroughSpan());
    }

    public static CharSequence applyTags(CharSequence text, Object... spans) {
        SpannableString span = new SpannableString(text);

        // Outer tags take the highest priority.
        for (Object obj : spans) {
            // Unlike apply, this keeps the caller's text as it is and attaches the spans in the
            // given order, each from 0 to its length.
            span.setSpan(obj, 0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    public static CharSequence fontsize(int size, CharSequence... text) {
        // 设置绝对字体大小，以 dp 为单位
        return apply(text, new AbsoluteSizeSpan(size, true));

    }


}
