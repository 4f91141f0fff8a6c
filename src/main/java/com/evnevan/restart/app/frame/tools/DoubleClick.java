/*
 * Detects rapid repeated clicks across the whole app by comparing the current time with one shared
 * static timestamp. Both methods return true when the previous call was at most 600 ms earlier,
 * then store the current time, so each call also starts the next window.
 */
package com.evnevan.restart.app.frame.tools;

public class DoubleClick {
    private static final int SPACE_TIME = 600;
    private static long lastClickTime;

    public synchronized static boolean isDoubleClick() {

        long currentTime = System.currentTimeMillis();

        boolean doubleClick;

        if (currentTime - lastClickTime <= SPACE_TIME) {

            doubleClick = true;

        }else{

            doubleClick = false;

        }

        lastClickTime = currentTime;

        return doubleClick;

    }

    public static boolean checkDoubleClick(){

        long currentTime = System.currentTimeMillis();

        boolean doubleClick = false;

        // Same rule as isDoubleClick: calls at 1000 ms and 1600 ms give true at 1600, because the
        // gap of 600 is not over SPACE_TIME.
        if (currentTime - lastClickTime > SPACE_TIME){

            doubleClick = false;

        }else{

            doubleClick = true;

        }

        lastClickTime = currentTime;
        return doubleClick;
    }

}
