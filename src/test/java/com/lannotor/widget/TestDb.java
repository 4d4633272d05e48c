/*
 * Gives the widget tests shared database helpers. dao() reaches the app's database singleton, io()
 * runs work on a new thread and waits for it, and seed() loads the default rows from assets and
 * inserts them through io().
 */
package com.lannotor.widget;

import com.blankj.utilcode.util.ResourceUtils;
import com.google.gson.Gson;
import com.lannotor.widget.dao.VswDatabaseManager;
import com.lannotor.widget.dao.WidgetEntityDao;
import com.lannotor.widget.entitys.WidgetEntity;

import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public final class TestDb {
    public static WidgetEntityDao dao() {
        return VswDatabaseManager.getInstance(RuntimeEnvironment.getApplication()).getWidgetEntityDao();
    }

    /** Runs database work off the main thread, as Room requires. */
    public static <T> T io(Callable<T> work) throws Exception {
        // get() blocks until the thread finishes and rethrows any failure wrapped in an
        // ExecutionException, so errors surface in the calling test.
        FutureTask<T> task = new FutureTask<>(work);
        new Thread(task).start();
        return task.get();
    }

    /** Puts the asset's default rows back, as the app seeds them. */
    public static void seed() throws Exception {
        // Parsed on the calling thread; only the insert goes through io().
        WidgetEntity[] rows = new Gson().fromJson(ResourceUtils.readAssets2String("default_widgets.json"), WidgetEntity[].class);
        io(() -> {
            dao().insertAll(Arrays.asList(rows));
            return null;
        });
    }
}
