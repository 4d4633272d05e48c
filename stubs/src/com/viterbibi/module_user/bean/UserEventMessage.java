// Stand-in for the sign-in service's EventBus message.
package com.viterbibi.module_user.bean;

import com.viterbibi.module_user.constants.UserEventType;

public class UserEventMessage {
    private final UserEventType type;

    public UserEventMessage(UserEventType type, Object data) {
        this.type = type;
    }

    public UserEventType getType() {
        return type;
    }
}
