/*
 * Before any activity or service is created, onCreate points PreferenceManager's static
 * preferences at the same "locker" file PasswordStore uses and creates the one shared editor.
 */
package com.torvaza.iglocker;

import android.app.Application;

import com.torvaza.iglocker.preferences.PreferenceManager;

import app.lock.store.PasswordStore;

public class LockerApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        PreferenceManager.preferences = PasswordStore.preferences(this);
        PreferenceManager.editor = PreferenceManager.preferences.edit();
    }
}
