/*
 * Static helpers that read and write single typed values in one private SharedPreferences file
 * named by PREFERENCE_NAME, reached through the application Context from ContextHolder. Each put
 * opens an editor, stores one key and calls commit, which writes synchronously and returns whether
 * the write succeeded. Each get returns the stored value or a default. The one-argument getters
 * default to null for strings, -1 for int, long and float, and false for booleans, so a stored -1
 * or false cannot be told apart from a missing key.
 */
package com.evnevan.restart.app.frame.tools;

import android.content.Context;
import android.content.SharedPreferences;

import com.evnevan.restart.app.frame.ContextHolder;

public class PreferencesUtils {

    /**
     * Public and not final, so changing it at runtime sends every later read and write to another
     * file; values written earlier stay in the old file.
     */
    public static String PREFERENCE_NAME = "DaoCache";

    @SuppressWarnings("unused")
    private PreferencesUtils() {
        // Throwing here makes even reflective instantiation fail; the class is meant to be used
        // only through its static methods.
        throw new AssertionError();
    }

    // putString与getString------------------------------------------------------

    /**
     * putString
     */
    public static boolean putString(String key, String value) {
        Context context = ContextHolder.getInstance().getApplicationContext();
        // Returns false without writing when no application context is available yet.
        if (context == null) {
            return false;
        }
        // MODE_PRIVATE limits the file to this app.
        SharedPreferences sp = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, value);
        // commit blocks the calling thread until the write is done, so calls on the main thread
        // wait on file I/O.
        return editor.commit();
    }

    /**
     * clearString
     */
    public static boolean clearString(String key) {
        Context context = ContextHolder.getInstance().getApplicationContext();
        SharedPreferences sp = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Removes the key whatever type it was stored as, not only strings.
        editor.remove(key);
        return editor.commit();

    }

    /**
     * getString
     */
    public static String getString(String key) {
        return getString(key, null);
    }

    /**
     * getString
     */
    public static String getString(String key, String defaultValue) {
        Context context = ContextHolder.getInstance().getApplicationContext();
        SharedPreferences sp = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        // Reading a key stored under another type, such as one written with putInt, throws
        // ClassCastException.
        return sp.getString(key, defaultValue);
    }

    // putInt与getInt-----------------------------------------------------------

    /**
     * putInt
     *
     * @param key
     * @param value
     * @return
     */
    public static boolean putInt(String key, int value) {
        Context context = ContextHolder.getInstance().getApplicationContext();
        SharedPreferences sp = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Overwrites any earlier value under the same key, whatever its type.
        editor.putInt(key, value);
        return editor.commit();
    }

    /**
     * getInt
     *
     * @param key
     * @return
     */
    public static int getInt(String key) {
        return getInt(key, -1);
    }

    /**
     * getInt
     *
     * @param key
     * @param defaultValue
     * @return
     */
    public static int getInt(String key, int defaultValue) {
        Context context = ContextHolder.getInstance().getApplicationContext();
        SharedPreferences sp = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        // A key stored with putLong or putFloat cannot be read here; types must match between put
        // and get.
        return sp.getInt(key, defaultValue);
    }

    // putLong与getLong---------------------------------------------------------

    /**
     * putLong
     *
     * @param key
     * @param value
     * @return
     */
    public static boolean putLong(String key, long value) {
        Context context = ContextHolder.getInstance().getApplicationContext();
        SharedPreferences sp = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putLong(key, value);
        return editor.commit();
    }

    /**
     * getLong
     *
     * @param key
     * @return
     */
    public static long getLong(String key) {
        return getLong(key, -1);
    }

    /**
     * getLong
     *
     * @param key
     * @param defaultValue
     * @return
     */
    public static long getLong(String key, long defaultValue) {
        Context context = ContextHolder.getInstance().getApplicationContext();
        SharedPreferences sp = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        return sp.getLong(key, defaultValue);
    }

    // putFloat与getFloat-------------------------------------------------------

    /**
     * putFloat
     *
     * @param key
     * @param value
     * @return
     */
    public static boolean putFloat(String key, float value) {
        Context context = ContextHolder.getInstance().getApplicationContext();
        SharedPreferences sp = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putFloat(key, value);
        return editor.commit();
    }

    /**
     * getFloat
     *
     * @param key
     * @return
     */
    public static float getFloat(String key) {
        // The int literal -1 widens to -1.0f, the value returned for a missing key.
        return getFloat(key, -1);
    }

    /**
     * getFloat
     *
     * @param key
     * @param defaultValue
     * @return
     */
    public static float getFloat(String key, float defaultValue) {
        Context context = ContextHolder.getInstance().getApplicationContext();
        SharedPreferences sp = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        return sp.getFloat(key, defaultValue);
    }

    // putBoolean与getBoolean---------------------------------------------------

    /**
     * putBoolean
     *
     * @param key
     * @param value
     * @return
     */
    public static boolean putBoolean(String key, boolean value) {
        Context context = ContextHolder.getInstance().getApplicationContext();
        SharedPreferences sp = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(key, value);
        // Like the other puts, returns the commit result: true only when the value reached
        // storage.
        return editor.commit();
    }

    /**
     * getBoolean
     *
     * @param key
     * @return
     */
    public static boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    /**
     * getBoolean
     *
     * @param key
     * @param defaultValue
     * @return
     */
    public static boolean getBoolean(String key, boolean defaultValue) {
        Context context = ContextHolder.getInstance().getApplicationContext();
        SharedPreferences sp = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        // Returns defaultValue only when the key is absent, not when it holds false.
        return sp.getBoolean(key, defaultValue);
    }

}
