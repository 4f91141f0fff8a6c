package com.evnevan.restart.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evnevan.restart.app.business.CommonActivity;
import com.evnevan.restart.app.business.helper.UserHelper;
import com.evnevan.restart.app.frame.tools.DoubleClick;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import static org.robolectric.Shadows.shadowOf;

/** What a user does and sees in the account and Mine tests: start pages as the app does, tap, read. */
public final class Screen {

    private Screen() {
    }

    /** MainActivity from its launcher intent, the tabs showing. */
    public static MainActivity main() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        MainActivity a = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        Backend.settle(300);
        return a;
    }

    /** The view of a tab page of MainActivity (tab pages share view ids). */
    public static View tab(MainActivity a, Class<?> page) {
        for (androidx.fragment.app.Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) return f.getView();
        }
        throw new IllegalStateException("no tab " + page.getSimpleName());
    }

    /** CommonActivity showing the page, as ActivitySwitcher starts it. */
    public static CommonActivity page(Class<?> page) {
        Bundle b = new Bundle();
        b.putSerializable("page_class_name", page);
        return (CommonActivity) start(new Intent(RuntimeEnvironment.getApplication(), CommonActivity.class).putExtras(b));
    }

    /** Starts the activity of an intent the app sent. */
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

    /** A tap well after the one before (the app drops quick repeats); a disabled view takes none. */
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
        Backend.settle(50);
    }

    public static void tap(Activity a, int id) {
        tap(a.findViewById(id));
    }

    /** The view in the last dialog on screen that has it. */
    public static <V extends View> V dialog(int id) {
        java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            V v = shown.get(i).isShowing() ? shown.get(i).findViewById(id) : null;
            if (v != null) return v;
        }
        return null;
    }

    public static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    /** The text of the last toast, or "" after clear(). */
    public static String toast() {
        if (ShadowToast.getLatestToast() == null) return "";
        return text(ShadowToast.getLatestToast().getView().findViewById(R.id.toast_message));
    }

    public static void clear() {
        ShadowToast.reset();
    }

    /** The next activity the app asked to start, or null. */
    public static Intent next(Activity from) {
        Intent i = shadowOf(from).getNextStartedActivity();
        return i != null ? i : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** In the open login dialog: asks for a code, types it from the server, agrees and logs in. */
    public static void logIn(String mobile) {
        ((TextView) dialog(R.id.et_phone)).setText(mobile);
        tap(dialog(R.id.tv_code));
        Backend.waitFor(() -> Backend.smsCode(mobile) != null);
        ((TextView) dialog(R.id.et_code)).setText(Backend.smsCode(mobile));
        tap(dialog(R.id.iv_agree));
        tap(dialog(R.id.tv_login));
        Backend.waitFor(() -> UserHelper.INSTANCE.hasLogin() && dialog(R.id.tv_login) == null);
    }

    public static Class<?> pageOf(Intent i) {
        return (Class<?>) i.getSerializableExtra("page_class_name");
    }
}
