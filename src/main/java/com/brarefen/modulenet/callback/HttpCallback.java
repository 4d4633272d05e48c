/*
 * Callback contract for one account request: onFailed carries a message, and onError carries a
 * code and a message.
 */
package com.brarefen.modulenet.callback;

/**
 * Result of one account request: started, then success, a failure message or an error code.
 */
public interface HttpCallback<T> {
    void onHandlerStart();

    void onSuccess(T data);

    void onFailed(String msg);

    void onError(int code, String msg);
}
