// Stand-in for the sign-in service's event kinds.
package com.viterbibi.module_user.constants;

public enum UserEventType {
    TOKEN_INVALID
}
