/*
 * Callbacks the VIP presenter uses to report order, user info, token and payment outcomes to its
 * screen.
 */
package com.brarefen.modulepay.activity;

import com.viterbibi.module_user.bean.UserInfo;

public interface VipView {
    void createOrderIdFinish(boolean success);

    void refreshPayInfo(boolean success, UserInfo userInfo);

    void hideLoading();

    void tokenFailed();

    void payStatus(boolean result);
}
