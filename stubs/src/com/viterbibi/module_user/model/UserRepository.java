// Stand-in for the sign-in service's account requests: no server, it answers from UserManager.
package com.viterbibi.module_user.model;

import androidx.lifecycle.LifecycleOwner;

import com.brarefen.modulenet.callback.HttpCallback;
import com.viterbibi.module_user.bean.UserInfo;
import com.viterbibi.module_user.utils.UserManager;

import java.util.Objects;

public class UserRepository {
    public static void getUserInfo(LifecycleOwner owner, String token, HttpCallback<UserInfo> callback) {
        UserInfo user = UserManager.getInstance().getUserInfo();
        answer(user != null && Objects.equals(user.getToken(), token) ? user : null, callback);
    }

    public static void refreshUserInfo(LifecycleOwner owner, String userId, HttpCallback<UserInfo> callback) {
        UserInfo user = UserManager.getInstance().getUserInfo();
        answer(user != null && Objects.equals(user.getUserId(), userId) ? user : null, callback);
    }

    private static void answer(UserInfo user, HttpCallback<UserInfo> callback) {
        callback.onHandlerStart();
        if (user != null) {
            callback.onSuccess(user);
        } else {
            callback.onFailed("未登录");
        }
    }
}
