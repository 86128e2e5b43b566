/*
 * Both fields are null until LockerApplication.onCreate sets them. Every caller shares the one
 * editor, whose edits wait until someone calls commit or apply.
 */
package com.torvaza.iglocker.preferences;

import android.content.SharedPreferences;

/**
 * The app's flags store, set by LockerApplication before any screen or the service runs.
 */
public class PreferenceManager {
    public static SharedPreferences preferences;
    public static SharedPreferences.Editor editor;
}
