/*
 * Prepares the main screen's data: it fetches a fixed set of font files and, on first run only,
 * seeds the widget database from a bundled JSON asset. loadFonts steps through five font entries
 * on a 500 ms timer. For each one, downloadFont skips the download if the file already exists;
 * otherwise it requests the URL through the model and writes the body on a thread pool. initData
 * checks a stored flag. If it is unset, it parses default_widgets.json on an IO thread, inserts
 * the entries, stores the flag and notifies the view; if it is set, it just notifies the view on
 * the main thread.
 */
package com.fenvator.base.ui.mime.main;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannotor.widget.dao.VswDatabaseManager;
import com.lannotor.widget.dao.WidgetEntityDao;
import com.lannotor.widget.entitys.TypeFaceEntity;
import com.lannotor.widget.entitys.WidgetEntity;
import com.lannotor.widget.utils.ResponseBodyUtils;
import com.lannotor.widget.utils.StorageUtils;
import com.lannotor.widget.utils.thread.ThreadPoolManager;
import com.brarefen.common.net.VtbNetBeanSub;
import com.brarefen.common.rx.NetDisposable;
import com.brarefen.common.base.BasePresenter;
import com.brarefen.common.base.VTBApplication;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;

public class MainPresenter extends BasePresenter<MainView> implements MainContract {

    /**
     * Timer subscription for loadFonts; the timer's own callback disposes it once every index has
     * been handled.
     */
    private Disposable disposable;

    public MainPresenter(MainView iView) {
        super(iView);
    }

    @Override
    public void loadFonts() {
        // Each entry pairs a local file name with its download URL; the file name decides what
        // downloadFont checks for and saves under.
        List<TypeFaceEntity> fontList = new ArrayList<>();
        fontList.add(new TypeFaceEntity("fanglanlanting.ttf", "https://static-assets.example/%E5%AD%97%E4%BD%93/%E7%83%AD%E9%97%A8%E5%AD%97%E4%BD%93/MarkerFelt-Thin.ttf"));
        fontList.add(new TypeFaceEntity("shoushuti.ttf", "https://static-assets.example/%E5%AD%97%E4%BD%93/%E7%83%AD%E9%97%A8%E5%AD%97%E4%BD%93/%E6%89%8B%E4%B9%A6%E4%BD%93.ttf"));
        fontList.add(new TypeFaceEntity("yingbiziti.ttf", "https://static-assets.example/%E5%AD%97%E4%BD%93/%E7%83%AD%E9%97%A8%E5%AD%97%E4%BD%93/YuWeiYingBi.ttf"));
        fontList.add(new TypeFaceEntity("xingkai.ttf", "https://static-assets.example/%E5%AD%97%E4%BD%93/%E7%83%AD%E9%97%A8%E5%AD%97%E4%BD%93/FZXKJW--GB1-0.ttf"));
        fontList.add(new TypeFaceEntity("zhanku_kuaile_2016.ttf", "https://static-assets.example/%E5%AD%97%E4%BD%93/%E8%8A%B1%E6%A0%B7%E5%AD%97%E4%BD%93/%E7%AB%99%E9%85%B7%E5%BF%AB%E4%B9%90%E4%BD%932016.ttf"));

        // 每 500ms 依次下载一个字体，全部处理完后停止计时
        disposable = Observable.interval(0L, 500L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Throwable {
                        // Ticks 0 to 4 each start one download; for example, tick 3 fetches
                        // xingkai.ttf. Tick 5, about 2.5 s in, is the first where aLong equals the
                        // size, and it stops the timer.
                        if (aLong < fontList.size()) {
                            TypeFaceEntity typeFaceEntity = fontList.get(aLong.intValue());
                            downloadFont(typeFaceEntity.getFileName(), typeFaceEntity.getUrl());
                        } else {
                            Log.d("MainPresenter", "accept: 字体下载完成");
                            // The null check covers a tick handled before subscribe has returned
                            // and assigned the field.
                            if (disposable != null && !disposable.isDisposed()) {
                                disposable.dispose();
                            }
                        }
                        Log.d("MainPresenter", "accept: " + aLong);
                    }
                });
    }

    private void downloadFont(String fileName, String url) {
        File file = new File(StorageUtils.getFontDir(VTBApplication.getInstance()) + File.separator + fileName);
        // A file already in the font directory is not fetched again, on this launch or any later
        // one.
        if (file.exists()) return;
        VtbNetBeanSub<ResponseBody> responseBodyVtbNetBeanSub = new VtbNetBeanSub<ResponseBody>() {
            @Override
            public void onSubscribe(NetDisposable d) {
                super.onSubscribe(d);
            }

            @Override
            public void onResult(ResponseBody u) {
                // The body is written on a pool thread instead of inside the result callback,
                // keeping the disk write off that callback's thread.
                ThreadPoolManager.getInstance().execute(new Runnable() {
                    @Override
                    public void run() {
                        ResponseBodyUtils.saveToFile(u, fileName);
                    }
                });

            }
        };

        // The download observable from the model is passed, together with the subscriber above, to
        // the base class's request.
        request(model.download(url), responseBodyVtbNetBeanSub);
    }

    @Override
    public void initData(Context context) {
        // SPUtils getBoolean returns false for a missing key, so a fresh install takes this
        // seeding branch.
        if (!SPUtils.getInstance().getBoolean("initData")) {
            view.showLoadingDialog();
            Observable.create(new ObservableOnSubscribe<List<WidgetEntity>>() {
                @Override
                public void subscribe(@NonNull ObservableEmitter<List<WidgetEntity>> emitter) throws Throwable {
                    List<WidgetEntity> list = new ArrayList<>();
                    WidgetEntityDao widgetEntityDao = VswDatabaseManager.getInstance(context.getApplicationContext()).getWidgetEntityDao();
                    // Reading, parsing and inserting share one try block, so a failure at any step
                    // is only printed, and the list built so far is still emitted.
                    try {
                        String string = ResourceUtils.readAssets2String("default_widgets.json");
                        list.addAll(new Gson().fromJson(string, new TypeToken<ArrayList<WidgetEntity>>() {
                        }.getType()));
                        widgetEntityDao.insertAll(list);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    emitter.onNext(list);
                }
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<List<WidgetEntity>>() {
                        @Override
                        public void accept(List<WidgetEntity> list) throws Throwable {
                            // The flag is stored whatever the seeding outcome, so a failed seed is
                            // not retried on later runs.
                            SPUtils.getInstance().put("initData", true);
                            view.hideLoading();
                            view.onInitDataComplete();
                        }
                    });
        } else {
            // Posting to the main thread keeps both branches asynchronous, so in either case the
            // view hears back only after initData has returned.
            AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                @Override
                public void run() {
                    view.onInitDataComplete();
                }
            }, 0, TimeUnit.MILLISECONDS);
        }
    }
}
