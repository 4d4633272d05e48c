// Stand-in for the sign-in service's user record.
package com.viterbibi.module_user.bean;

import java.io.Serializable;

public class UserInfo implements Serializable {
    private final String userId;
    private final String token;
    private final String nickName;
    private final int vipType;
    private final boolean vip;

    public UserInfo(String userId, String token, String nickName, int vipType, boolean vip) {
        this.userId = userId;
        this.token = token;
        this.nickName = nickName;
        this.vipType = vipType;
        this.vip = vip;
    }

    public String getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }

    public int getVipType() {
        return vipType;
    }

    public boolean isVip() {
        return vip;
    }

    /**
     * The name to show for this user.
     */
    public String display() {
        return nickName;
    }
}
