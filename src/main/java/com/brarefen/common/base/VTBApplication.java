/*
 * Application class that keeps itself in a static field, sets up the utility library at start, and
 * reacts to the privacy choice.
 */
package com.brarefen.common.base;

import android.app.Application;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;

/**
 * Application base: the app's context for helpers without one, and the privacy answer.
 */
public class VTBApplication extends Application {
    /**
     * Set in onCreate; null before the application has been created.
     */
    private static VTBApplication instance;

    public static VTBApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Later Utils.getApp callers, such as the toast helper and the data-binding mapper, depend
        // on this call.
        Utils.init(this);
    }

    /**
     * Consent given: the launch goes on.
     */
    public void onPrivacyAgreed() {
    }

    /**
     * Consent refused: the app closes.
     */
    public void onPrivacyRefused() {
        // Closes every open activity.
        ActivityUtils.finishAllActivities();
    }
}
