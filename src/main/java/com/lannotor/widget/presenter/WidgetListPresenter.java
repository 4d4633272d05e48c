/*
 * Runs one of three DAO queries off the main thread and passes the resulting list to
 * WidgetListView.showWidgetList on the main thread. Each loadWidgets call starts its own
 * independent stream. A failed query is printed to the log, and showWidgetList is not called.
 */
package com.lannotor.widget.presenter;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.lannotor.widget.dao.VswDatabaseManager;
import com.lannotor.widget.dao.WidgetEntityDao;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Reads the list on an io thread and hands it to the view on the main thread.
 */
public class WidgetListPresenter implements WidgetListBasePresenter {
    private final Context context;
    private final WidgetListView view;

    public WidgetListPresenter(Fragment fragment, WidgetListView view) {
        // The application context outlives the fragment, so the background query holds no
        // reference to the fragment.
        this.context = fragment.requireContext().getApplicationContext();
        this.view = view;
    }

    @Override
    public void loadWidgets(boolean used, int classes) {
        Observable.fromCallable(() -> {
                    WidgetEntityDao dao = VswDatabaseManager.getInstance(context).getWidgetEntityDao();
                    // used takes precedence over classes: loadWidgets(true, 3) still returns every
                    // placed widget, while loadWidgets(false, 3) returns category 3 only.
                    if (used) {
                        return dao.getByUsed(1);
                    }
                    return classes == -1 ? dao.getAll() : dao.getByClasses(classes);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(view::showWidgetList, Throwable::printStackTrace);
    }
}
