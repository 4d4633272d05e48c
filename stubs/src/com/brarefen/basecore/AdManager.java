// Stand-in for the ad service: it shows no ads, and a reward ad completes at once.
package com.brarefen.basecore;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.ViewGroup;

public class AdManager {
    private static final AdManager INSTANCE = new AdManager();

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public void showInterstitialAd(Activity activity) {
    }

    public void showBannerAd(Activity activity, ViewGroup container) {
    }

    public void onPageShow(Activity activity, PageType pageType) {
    }

    public void showAd(Activity activity) {
    }

    public void showRewardAd(Activity activity, AdCallback callback) {
        callback.onComplete();
    }

    public boolean isPersonalizedEnabled(Activity activity) {
        return prefs(activity).getBoolean("personalized", true);
    }

    public void setPersonalizedEnabled(Activity activity, boolean enabled) {
        prefs(activity).edit().putBoolean("personalized", enabled).apply();
    }

    private static SharedPreferences prefs(Activity activity) {
        return activity.getSharedPreferences("ad_prefs", Context.MODE_PRIVATE);
    }

    public interface AdCallback {
        void onComplete();
    }
}
