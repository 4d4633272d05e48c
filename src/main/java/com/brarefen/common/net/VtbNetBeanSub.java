/*
 * RxJava observer base for requests. Subclasses implement onResult, and may override the
 * NetDisposable form of onSubscribe to keep the subscription for cancelling.
 */
package com.brarefen.common.net;

import android.util.Log;

import com.brarefen.common.rx.NetDisposable;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Observer for requests: hands each result to onResult and logs failures.
 */
public abstract class VtbNetBeanSub<T> implements Observer<T> {
    @Override
    public void onSubscribe(Disposable d) {
        // Wraps the disposable and hands it to the overload, which does nothing unless a subclass
        // overrides it.
        onSubscribe(new NetDisposable(d));
    }

    public void onSubscribe(NetDisposable d) {
    }

    @Override
    public void onNext(T t) {
        onResult(t);
    }

    @Override
    public void onError(Throwable e) {
        // Errors are only logged: onResult is not called and nothing reaches the caller.
        Log.e("VtbNetBeanSub", "request failed", e);
    }

    @Override
    public void onComplete() {
    }

    public abstract void onResult(T t);
}
