package com.evnevan.restart.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.evnevan.restart.app.business.CommonActivity;
import com.evnevan.restart.app.business.bean.BuyOrderBean;
import com.evnevan.restart.app.business.net.WalletNet;
import com.evnevan.restart.app.frame.network.iml.DataListener;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/** Drives pages as the app opens them and reads what they show, for the tests of the collection pages. */
public final class Ui {

    private Ui() {
    }

    /** Starts CommonActivity with the page class and arguments, as ActivitySwitcher does. */
    public static CommonActivity open(Class<?> page, Bundle args) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonActivity.class).putExtras(args);
        intent.putExtra("page_class_name", page);
        return Robolectric.buildActivity(CommonActivity.class, intent).setup().get();
    }

    /** Clicks after the app's double-click guard (600 ms) has passed, then lets the network answer. */
    public static void tap(View v) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        try {
            Thread.sleep(650); // the guard reads the wall clock
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        v.performClick();
        Backend.settle(400);
    }

    public static void tap(Activity a, int id) {
        tap(a.findViewById(id));
    }

    /** Taps the shown view with this text in the dialog on top, or in the activity. */
    public static void tap(Activity a, String text) {
        View v = find(dialog() != null ? dialog().getWindow().getDecorView() : a.getWindow().getDecorView(), text);
        if (v == null) throw new AssertionError("not shown: " + text);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        tap(v);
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

    public static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Taps the row with this text in the filter popup that is shown. */
    public static void tapInPopup(String text) {
        View v = find(layout(popup(), 3000), text);
        while (!v.isClickable()) v = (View) v.getParent();
        tap(v);
    }

    public static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    public static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    public static String dialogText(int id) {
        return text(dialog().getWindow().getDecorView(), id);
    }

    public static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    public static String toast() {
        Toast t = ShadowToast.getLatestToast();
        return t == null ? null : ((TextView) t.getView().findViewById(R.id.toast_message)).getText().toString();
    }

    /** Orders a listed copy (ut_id) or blind box (ub_id) as the logged-in user, which locks the listing. */
    public static void marketBuy(boolean blind, String id) {
        java.util.HashMap<String, Object> map = new java.util.HashMap<>();
        map.put(blind ? "ub_id" : "ut_id", id);
        map.put("pay_type", "HUIFU");
        boolean[] done = {false};
        WalletNet.INSTANCE.payWallet(blind, map, new DataListener<BuyOrderBean>() {
            @Override
            public void onSuccess(BuyOrderBean data) {
                done[0] = true;
            }

            @Override
            public void onFail(String code, String msg) {
                throw new AssertionError(msg);
            }
        });
        Backend.waitFor(() -> done[0]);
    }

    /** Scrolls the list to its end and pulls it up, as a finger asking for the next page does. */
    public static void swipeUp(View refresh) {
        layout(list(refresh), 400).scrollBy(0, 100000);
        View srl = refresh.findViewById(R.id.srl);
        long t = SystemClock.uptimeMillis();
        srl.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
        for (int y = 380; y >= 0; y -= 20) srl.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        srl.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 0, 0));
        Backend.settle(500);
    }

    /** The list under the given refresh layout (MyRefreshLayout keeps it as rv_list). */
    public static RecyclerView list(View refresh) {
        return refresh.findViewById(R.id.rv_list);
    }

    /** Waits until the list under the refresh layout has this many rows and lays them out. */
    public static RecyclerView rows(View refresh, int count) {
        RecyclerView rv = list(refresh);
        Backend.waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == count);
        return layout(rv, 6000);
    }

    /** Lays the view out 1080 px wide and this high, so its rows exist as on a screen. */
    private static <V extends View> V layout(V v, int height) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, height);
        return v;
    }
}
