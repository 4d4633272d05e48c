/*
 * Contract for the VIP screen's presenter: create a prepay order for a product, and refresh the
 * user's info.
 */
package com.brarefen.modulepay.activity;

import androidx.lifecycle.LifecycleOwner;

public interface VipPresenter {
    void requestPrePayId(LifecycleOwner lifecycleOwner, String userToken, String deviceToken, int productId, int type);

    void refreshUserInfo(LifecycleOwner lifecycleOwner);
}
