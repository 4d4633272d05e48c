/*
 * Wraps one RxJava subscription and passes dispose and isDisposed straight through to it.
 */
package com.brarefen.common.rx;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * The subscription of one request.
 */
public class NetDisposable implements Disposable {
    private final Disposable disposable;

    public NetDisposable(Disposable disposable) {
        this.disposable = disposable;
    }

    @Override
    public void dispose() {
        disposable.dispose();
    }

    @Override
    public boolean isDisposed() {
        return disposable.isDisposed();
    }
}
