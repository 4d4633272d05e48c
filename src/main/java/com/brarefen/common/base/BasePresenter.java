/*
 * Presenter base that holds its view and a Retrofit client, and runs requests off the main thread.
 */
package com.brarefen.common.base;

import com.brarefen.common.net.ApiService;
import com.brarefen.common.net.VtbNetBeanSub;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class BasePresenter<V> {
    protected V view;
    /**
     * Each presenter builds its own client through ApiService.create.
     */
    protected ApiService model = ApiService.create();

    public BasePresenter(V view) {
        this.view = view;
    }

    /**
     * Runs the request on an io thread and delivers its result on the main thread.
     */
    public <T> void request(Observable<T> source, VtbNetBeanSub<T> observer) {
        // subscribeOn moves the request work to the io pool. observeOn makes the observer's
        // callbacks, and so any view updates, run on the main thread.
        source.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
