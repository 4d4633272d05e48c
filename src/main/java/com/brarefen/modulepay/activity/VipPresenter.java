package com.brarefen.modulepay.activity;

import androidx.lifecycle.LifecycleOwner;

public interface VipPresenter {
    void requestPrePayId(LifecycleOwner lifecycleOwner, String userId, String token, int producdId, int type);

    void refreshUserInfo(LifecycleOwner lifecycleOwner);
}
