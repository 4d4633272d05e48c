// Stand-in for the sign-in service's current user: nobody is signed in unless a test calls setUserInfo.
package com.viterbibi.module_user.utils;

import com.viterbibi.module_user.bean.UserInfo;

public class UserManager {
    private static final UserManager INSTANCE = new UserManager();
    private UserInfo userInfo;

    public static UserManager getInstance() {
        return INSTANCE;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    /**
     * Used only by tests, to sign a user in.
     */
    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public int getVipType() {
        return userInfo == null ? 0 : userInfo.getVipType();
    }

    public boolean isVip() {
        return userInfo != null && userInfo.isVip();
    }

    public void clearUserInfo() {
        userInfo = null;
    }
}
