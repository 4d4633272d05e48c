// Stand-in for the splash service: init and the splash finish at once, and no touch is held.
package com.brarefen.basecore;

import android.app.Activity;
import android.view.ViewGroup;

public class LaunchController {
    private static final LaunchController INSTANCE = new LaunchController();

    public static LaunchController getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity, String channelType, OnInitListener listener) {
        listener.onComplete();
    }

    public void showSplash(Activity activity, ViewGroup container, OnSplashFinishListener listener) {
        listener.onFinish();
    }

    public boolean shouldInterceptTouch() {
        return false;
    }

    public interface OnInitListener {
        void onComplete();
    }

    public interface OnSplashFinishListener {
        void onFinish();
    }
}
