package com.evnevan.restart.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evnevan.restart.app.business.CommonActivity;
import com.evnevan.restart.app.business.helper.UserHelper;
import com.evnevan.restart.app.frame.tools.DoubleClick;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * The tests' one UI helper: starts screens as the app does, acts as a user and reads what is shown.
 * <pre>
 * main(extras)              MainActivity from its launcher intent; extras are name, value pairs (String, int, boolean)
 * open(page, extras)        CommonActivity showing the page, as ActivitySwitcher starts it
 * start(intent)             the activity of an intent the app sent; next(activity) is that intent, or null
 * pageOf(intent)            the page class the intent asks for
 * tab(main, page)           a tab page of MainActivity
 * tap(view)                 a user's tap (the app drops quick repeats: the tap comes after its guard); a disabled
 *                           view takes none. tap(activity, id), tap(root, "text"), tap(activity, "text") find the view
 * pull(refresh, up)         a finger pulls the list of a refresh layout up from its end (next page) or down from its top
 * text(view)                the text of a TextView, or null for none; text(root, id), text(activity, id)
 * find(root, "text")        the shown view with that text, or null
 * dialog(id)                the view with that id in the last open dialog that has it, or null
 * popup()                   the content of the last popup, laid out
 * toast()                   the text of the last toast, or null (after clearToast())
 * list(refresh)             the list under a refresh layout; rows(refresh, n) waits for n rows and lays them out
 * logIn(mobile)             logs in through the open login dialog, with the code the server sent
 * </pre>
 */
public final class Ui {

    private Ui() {
    }

    public static MainActivity main(Object... extras) {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        return (MainActivity) start(put(intent.setClass(RuntimeEnvironment.getApplication(), MainActivity.class), extras));
    }

    public static CommonActivity open(Class<?> page, Object... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonActivity.class).putExtra("page_class_name", page);
        return (CommonActivity) start(put(intent, extras));
    }

    private static Intent put(Intent intent, Object... extras) {
        for (int i = 0; i < extras.length; i += 2) {
            String name = (String) extras[i];
            Object v = extras[i + 1];
            if (v instanceof Integer) intent.putExtra(name, (int) v);
            else if (v instanceof Boolean) intent.putExtra(name, (boolean) v);
            else intent.putExtra(name, (String) v);
        }
        return intent;
    }

    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> c = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity a = Robolectric.buildActivity(c, intent).setup().get();
            Backend.settle(300);
            return a;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Intent next(Activity from) {
        Intent i = shadowOf(from).getNextStartedActivity();
        return i != null ? i : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    public static Class<?> pageOf(Intent i) {
        return (Class<?>) i.getSerializableExtra("page_class_name");
    }

    public static <P extends Fragment> P tab(MainActivity a, Class<P> page) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) return page.cast(f);
        }
        throw new IllegalStateException("no tab " + page.getSimpleName());
    }

    public static void tap(View v) {
        if (!v.isEnabled()) return;
        try {
            Field f = DoubleClick.class.getDeclaredField("lastClickTime");
            f.setAccessible(true);
            f.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        v.performClick();
        Backend.settle(300);
    }

    public static void tap(Activity a, int id) {
        tap(a.findViewById(id));
    }

    /** Taps the shown view with this text under root, or its nearest clickable parent; fails when none is shown. */
    public static void tap(View root, String text) {
        View v = find(root, text);
        if (v == null) throw new AssertionError("not shown: " + text);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        tap(v);
    }

    /** Taps the shown view with this text in the open dialogs (the last first), else in the activity. */
    public static void tap(Activity a, String text) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            View root = shown.get(i).getWindow().getDecorView();
            if (shown.get(i).isShowing() && find(root, text) != null) {
                tap(root, text);
                return;
            }
        }
        tap(a.getWindow().getDecorView(), text);
    }

    public static void pull(View refresh, boolean up) {
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1)); // the last pull has settled
        layout(list(refresh), 400).scrollBy(0, up ? 100000 : -100000);
        View srl = refresh.findViewById(R.id.srl);
        long t = SystemClock.uptimeMillis();
        srl.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 200, 0));
        for (int i = 1; i <= 20; i++) {
            srl.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100, 200 + (up ? -20 : 20) * i, 0));
        }
        srl.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, 100, up ? -200 : 600, 0));
        Backend.settle(500);
    }

    public static String text(View v) {
        return v == null ? null : ((TextView) v).getText().toString();
    }

    public static String text(View root, int id) {
        return text(root.findViewById(id));
    }

    public static String text(Activity a, int id) {
        return text(a.findViewById(id));
    }

    public static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View r = find(((ViewGroup) v).getChildAt(i), text);
                if (r != null) return r;
            }
        }
        return null;
    }

    public static <V extends View> V dialog(int id) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            V v = shown.get(i).isShowing() ? shown.get(i).findViewById(id) : null;
            if (v != null) return v;
        }
        return null;
    }

    public static View popup() {
        return layout(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), 3000);
    }

    public static String toast() {
        return ShadowToast.getLatestToast() == null ? null : text(ShadowToast.getLatestToast().getView(), R.id.toast_message);
    }

    public static void clearToast() {
        ShadowToast.reset();
    }

    public static RecyclerView list(View refresh) {
        return refresh.findViewById(R.id.rv_list);
    }

    public static RecyclerView rows(View refresh, int count) {
        RecyclerView rv = list(refresh);
        Backend.waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == count);
        return layout(rv, 6000);
    }

    public static void logIn(String mobile) {
        ((TextView) dialog(R.id.et_phone)).setText(mobile);
        tap(dialog(R.id.tv_code));
        Backend.waitFor(() -> Backend.smsCode(mobile) != null);
        ((TextView) dialog(R.id.et_code)).setText(Backend.smsCode(mobile));
        tap(dialog(R.id.iv_agree));
        tap(dialog(R.id.tv_login));
        Backend.waitFor(() -> UserHelper.INSTANCE.hasLogin() && dialog(R.id.tv_login) == null);
    }

    /** Lays the view out 1080 px wide and this high, so its rows exist as on a screen. */
    private static <V extends View> V layout(V v, int height) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, height);
        return v;
    }
}
