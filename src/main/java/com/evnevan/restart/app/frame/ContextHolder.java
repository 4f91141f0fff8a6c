/*
 * Keeps one process-wide instance that holds the application context, soft references to the
 * current BaseActivity and the front Activity, and a few static flags and a token.
 * BaseActivity.onCreate registers itself as the current activity. ActivityLifeCycle updates the
 * front activity on create and on resume. MToast and checkNullContext fall back to these stored
 * references when they are handed a null context.
 */
package com.evnevan.restart.app.frame;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.evnevan.restart.app.MainActivity;
import com.evnevan.restart.app.frame.core.BaseActivity;

import java.lang.ref.SoftReference;

/**
 * 记录全局上下文
 */
public class ContextHolder {

    private Context         context;

    /**
     * Soft references let the garbage collector reclaim the activity under memory pressure, so the
     * getters can return null even after a set.
     */
    private SoftReference<BaseActivity> currentActivity;

    private SoftReference<Activity> frontActivity;

    /**
     * This field is static, so setMainActivity on the singleton writes one field shared by the
     * class.
     */
    private static MainActivity mainActivity;

    public static boolean hasShowAD = false;

    public static boolean hasShowPushNotice;

    public static String mToken;


    public static ContextHolder getInstance() {
        return Holder.CONTEXT_HOLDER;
    }

    private ContextHolder() {

    }

    public Activity getFrontActivity(){
        return frontActivity == null ? null : frontActivity.get();
    }
    public void setFrontActivity(Activity frontActivity){
        this.frontActivity=new SoftReference<>(frontActivity);
    }

    public MainActivity getMainActivity() {
        return mainActivity;
    }

    public void setMainActivity(MainActivity mainActivity) {
        ContextHolder.mainActivity = mainActivity;
    }

    public Context getApplicationContext() {
        return context;
    }

    public void setApplicationContext(Context context) {
        this.context = context;
    }

    public void setCurrentActivity(BaseActivity activity){
        currentActivity = new SoftReference<>(activity);
    }
    public BaseActivity getCurrentActivity(){
        return currentActivity == null ? null : currentActivity.get();
    }


    /**
     * Lazy holder: CONTEXT_HOLDER is built when getInstance first touches this class, and JVM
     * class initialization makes that happen once.
     */
    private static class Holder {
        static final ContextHolder CONTEXT_HOLDER = new ContextHolder();
    }

    /**
     * Reads the stored application context without a check, so setApplicationContext must have run
     * before this.
     */
    public static void restartApplication() {
        Context context = ContextHolder.getInstance().getApplicationContext();
        Intent intent = context.getPackageManager().
                getLaunchIntentForPackage(context.getPackageName());
        // Relaunches the package's launch activity from the stored application context, which
        // needs NEW_TASK. CLEAR_TOP removes activities above it if it is already in the task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }
    public static void startSplashActivity() {
        ContextHolder.getInstance().getApplicationContext();
    }

    /**
     * Returns the given context when it is non-null. Otherwise it falls back to the current
     * BaseActivity, or returns null if none was set or it has been collected.
     */
    public static Context checkNullContext(Context context){
        if (context == null) {
            if(ContextHolder.getInstance().getCurrentActivity() == null){
                return null;
            }
            context = ContextHolder.getInstance().getCurrentActivity();
        }
        return context;
    }
}
