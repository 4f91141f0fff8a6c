package com.evnevan.restart.app.frame.tools;

public class DoubleClick {
    private static final int SPACE_TIME = 600;
    private static long lastClickTime;

    /**
     * Returns true when this call comes within 600 ms of the previous one. Every call updates
     * lastClickTime, so a third quick tap is measured against the second.
     */
    public synchronized static boolean isDoubleClick() {

        long currentTime = System.currentTimeMillis();

        boolean isAllowClick;

        if (currentTime - lastClickTime <= SPACE_TIME) {

            isAllowClick = true;

        }else{

            isAllowClick = false;

        }

        lastClickTime = currentTime;

        return isAllowClick;

    }

    /**
     * Same test as isDoubleClick and shares lastClickTime with it, but is not synchronized.
     */
    public static boolean checkDoubleClick(){

        long currentTime = System.currentTimeMillis();

        boolean isAllowClick = false;

        if (currentTime - lastClickTime > SPACE_TIME){

            isAllowClick = false;

        }else{

            isAllowClick = true;

        }

        lastClickTime = currentTime;
        return isAllowClick;
    }

}
