// Stand-in for RichText (com.zzhoujay.richtext): only the members this app calls.
package com.zzhoujay.richtext;

import android.text.Html;
import android.text.Spanned;
import android.widget.TextView;

import com.evnevan.restart.app.business.utils.rich.UrlImageGetter;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Shows HTML in a TextView. The text appears at once without images; when the HTML has images,
 * they are fetched off the main thread with the app's UrlImageGetter and the text is set again.
 */
public final class RichText {

    /** The last call for each TextView, so a late result of an older call is dropped. */
    private static final Map<TextView, RichText> LATEST = new WeakHashMap<>();

    private final String html;

    private RichText(String html) {
        this.html = html == null ? "" : html;
    }

    public static RichText from(String html) {
        return new RichText(html);
    }

    public void into(final TextView textView) {
        textView.setText(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY));
        synchronized (LATEST) {
            LATEST.put(textView, this);
        }
        if (!html.contains("<img")) {
            return;
        }
        final UrlImageGetter getter = new UrlImageGetter(textView.getContext().getApplicationContext());
        new Thread(() -> {
            final Spanned text = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY, source -> {
                try {
                    return getter.getDrawable(source);
                } catch (RuntimeException e) {
                    // A bad address or undecodable image leaves that image out.
                    return null;
                }
            }, null);
            textView.post(() -> {
                synchronized (LATEST) {
                    if (LATEST.get(textView) != RichText.this) {
                        return;
                    }
                }
                textView.setText(text);
            });
        }, "RichText").start();
    }
}
