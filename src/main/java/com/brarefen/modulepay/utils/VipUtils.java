/*
 * Static shortcuts over UserManager's VIP flag and PayViewModel's pay switch, plus a gate that
 * sends users who are not VIP to VipActivity.
 */
package com.brarefen.modulepay.utils;

import android.app.Activity;
import android.content.Intent;

import com.brarefen.modulepay.activity.VipActivity;
import com.brarefen.modulepay.model.PayViewModel;
import com.viterbibi.module_user.utils.UserManager;

/**
 * VIP state of the signed-in user and the billing service's pay switch.
 */
public class VipUtils {
    public static boolean isVip() {
        return UserManager.getInstance().isVip();
    }

    /**
     * Gives the same answer as isPayEnabled, since both read PayViewModel.isPayEnabled.
     */
    public static boolean isVipEnabled() {
        return PayViewModel.isPayEnabled();
    }

    public static boolean isPayEnabled() {
        return PayViewModel.isPayEnabled();
    }

    /**
     * True when the user is VIP; otherwise opens the VIP screen and answers false.
     */
    public static boolean checkVip(Activity activity) {
        if (isVip()) {
            return true;
        }
        // Fires the intent from the given activity and returns at once; the false result does not
        // wait for a purchase.
        activity.startActivity(new Intent(activity, VipActivity.class));
        return false;
    }
}
