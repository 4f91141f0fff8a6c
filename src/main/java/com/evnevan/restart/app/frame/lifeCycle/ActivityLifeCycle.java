/*
 * Application lifecycle callbacks that record the latest created or resumed activity in
 * ContextHolder and count activities that have started but not stopped.
 */
package com.evnevan.restart.app.frame.lifeCycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.evnevan.restart.app.frame.ContextHolder;

public class ActivityLifeCycle implements Application.ActivityLifecycleCallbacks{
    /**
     * Started minus stopped activities: two starts and one stop leave 1, and 0 means none is
     * currently started.
     */
    private int startAct = 0;

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        // Set on create as well as on resume, so the reference exists before the first resume.
        ContextHolder.getInstance().setFrontActivity(activity);

    }

    @Override
    public void onActivityStarted(Activity activity) {
        startAct++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        ContextHolder.getInstance().setFrontActivity(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        startAct--;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
    public int getStartAct(){
        return startAct;
    }
}
