/*
 * Shows images from a remote JSON list in a two-column staggered grid with four category tabs.
 * initView creates four empty lists and adapters at once, then starts an RxJava fetch. The
 * download runs on an IO thread; parsing, grouping by the first four distinct category names,
 * adapter refresh and tab titling run on the main thread. Tab clicks call selectTab, which
 * recolors the titles, rebinds the grid and sets selectId. A photo click uses selectId to pick the
 * URL and starts SettingHeadActivity after a VIP check or a reward ad. onDestroyView disposes the
 * fetch.
 */
package com.fenvator.base.ui.mime.main.fra;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chddpt.flztx.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fenvator.base.databinding.FraMainTwoBinding;
import com.fenvator.base.entitys.WallpaperEntity;
import com.fenvator.base.ui.adapter.PhotoAdapter;
import com.fenvator.base.ui.mime.secondary.SettingHeadActivity;
import com.brarefen.basecore.AdManager;
import com.brarefen.basecore.PageType;
import com.brarefen.common.base.BaseFragment;
import com.brarefen.common.base.BasePresenter;
import com.brarefen.modulepay.utils.VipUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

public class TwoMainFragment extends BaseFragment<FraMainTwoBinding, BasePresenter> {
    /**
     * Adapter for tab 0; photoAdapter2 to photoAdapter4 serve tabs 1 to 3, each paired with the
     * list of the same suffix.
     */
    private PhotoAdapter photoAdapter;
    private PhotoAdapter photoAdapter2;
    private PhotoAdapter photoAdapter3;
    private PhotoAdapter photoAdapter4;
    private Gson mGson;
    private List<String> data;
    private List<String> data2;
    private List<String> data3;
    private List<String> data4;
    /**
     * Kept as a field so the reward-ad callback, which runs later, starts the Intent built by the
     * latest click.
     */
    private Intent intent;
    /**
     * Subscription of the network fetch, set in initView, so initView must run before
     * onDestroyView disposes it.
     */
    private Disposable fetch;

    public static TwoMainFragment newInstance() {
        return new TwoMainFragment();
    }

    @Override
    public void initView() {
        mGson = new Gson();
        data = new ArrayList<>();
        data2 = new ArrayList<>();
        data3 = new ArrayList<>();
        data4 = new ArrayList<>();

        // Adapters start on empty lists, so the grid and click listeners exist before the network
        // result arrives.
        photoAdapter = new PhotoAdapter(data, mContext);
        photoAdapter2 = new PhotoAdapter(data2, mContext);
        photoAdapter3 = new PhotoAdapter(data3, mContext);
        photoAdapter4 = new PhotoAdapter(data4, mContext);
        binding.rvTwoAll.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        binding.rvTwoAll.setAdapter(photoAdapter);
        photoAdapter.setOnItemClickListener(onPhotoClick);
        photoAdapter2.setOnItemClickListener(onPhotoClick);
        photoAdapter3.setOnItemClickListener(onPhotoClick);
        photoAdapter4.setOnItemClickListener(onPhotoClick);
        // The source emits one string and never calls onComplete; an exception thrown while
        // opening or reading the stream is passed to the error handler below.
        fetch = Observable.create((ObservableEmitter<String> emitter) -> {
            StringBuilder responseData = new StringBuilder();
            URL url = new URL("http://data.example/moban/touxiang_wallpaper_data.json");
            Scanner scanner = new Scanner(url.openStream());
            // Lines are appended without their line breaks; hasNext turns false once only
            // whitespace remains, so trailing blank lines are dropped.
            while (scanner.hasNext()) {
                responseData.append(scanner.nextLine());
            }
            scanner.close();
            emitter.onNext(responseData.toString());
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseData -> {
                    Log.i("responseData", responseData);
                    Type listType = new TypeToken<List<WallpaperEntity>>() {
                    }.getType();
                    // An empty body makes Gson return null here and an empty array makes get(0)
                    // below throw; either exception from this consumer reaches the error handler,
                    // and nothing is shown.
                    List<WallpaperEntity> entities = mGson.fromJson(responseData, listType);
                    Log.i("responseData", entities.size() + "");
                    List<String> type = new ArrayList<>();
                    // collect distinct category names in order of first appearance
                    type.add(entities.get(0).getClasses());
                    for (int i = 0; i < entities.size(); i++) {
                        if (!type.contains(entities.get(i).getClasses())) {
                            type.add(entities.get(i).getClasses());
                        }
                    }
                    Log.i("responseData", "type.size():" + type.size());

                    // No extension filter is applied here; the size guards allow fewer than four
                    // categories, and tabs without a category keep empty lists.
                    for (int i = 0; i < entities.size(); i++) {
                        String classes = entities.get(i).getClasses();
                        if (type.size() > 0 && classes.equals(type.get(0))) {
                            data.add(entities.get(i).getUrl());
                        }
                        if (type.size() > 1 && classes.equals(type.get(1))) {
                            data2.add(entities.get(i).getUrl());
                        }
                        if (type.size() > 2 && classes.equals(type.get(2))) {
                            data3.add(entities.get(i).getUrl());
                        }
                        if (type.size() > 3 && classes.equals(type.get(3))) {
                            data4.add(entities.get(i).getUrl());
                        }
                    }

                    // Each adapter gets its list and then redraws all items; this runs once, on
                    // the single emission.
                    photoAdapter.setList(data);
                    photoAdapter2.setList(data2);
                    photoAdapter3.setList(data3);
                    photoAdapter4.setList(data4);

                    photoAdapter.notifyDataSetChanged();
                    photoAdapter2.notifyDataSetChanged();
                    photoAdapter3.notifyDataSetChanged();
                    photoAdapter4.notifyDataSetChanged();

                    // Tab titles take the category names in order of first appearance, so title i
                    // matches the list of tab i; titles beyond the category count keep their
                    // layout text.
                    if (type.size() > 0) {
                        binding.tvIconTitle1.setText(type.get(0));
                    }
                    if (type.size() > 1) {
                        binding.tvIconTitle2.setText(type.get(1));
                    }
                    if (type.size() > 2) {
                        binding.tvIconTitle3.setText(type.get(2));
                    }
                    if (type.size() > 3) {
                        binding.tvIconTitle4.setText(type.get(3));
                    }
                }, throwable -> {
                    // Errors are only logged, so the lists stay empty and the titles keep their
                    // layout text.
                    Log.e("TwoMainFragment", "Error occurred: " + throwable.getMessage());
                    throwable.printStackTrace();
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A fetch still running when the view goes is dropped; the next view fetches again.
        fetch.dispose();
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View view) {
        // The title views double as tabs, so clicking a category name selects its list.
        if (view.getId() == R.id.tv_icon_title1) {
            selectTab(0);
        } else if (view.getId() == R.id.tv_icon_title2) {
            selectTab(1);
        } else if (view.getId() == R.id.tv_icon_title3) {
            selectTab(2);
        } else if (view.getId() == R.id.tv_icon_title4) {
            selectTab(3);
        }
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_two;
    }

    /**
     * Index of the tab whose adapter is bound to the grid. onPhotoClick uses it to index the
     * matching list, so it must change together with setAdapter.
     */
    public int selectId = 0;

    public void selectTab(int newSelectId) {
        // Choosing the tab already shown does nothing, so the grid is not rebound.
        if (selectId == newSelectId)
            return;
        // The previous title goes back to colorIconTitle before the new one is highlighted.
        switch (selectId) {
            case 0:
                binding.tvIconTitle1.setTextColor(mContext.getColor(R.color.colorIconTitle));
                break;
            case 1:
                binding.tvIconTitle2.setTextColor(mContext.getColor(R.color.colorIconTitle));
                break;
            case 2:
                binding.tvIconTitle3.setTextColor(mContext.getColor(R.color.colorIconTitle));
                break;
            case 3:
                binding.tvIconTitle4.setTextColor(mContext.getColor(R.color.colorIconTitle));
                break;
        }
        // A fresh two-column layout manager is set before the new adapter, so the grid does not
        // carry layout state from the previous tab.
        binding.rvTwoAll.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        switch (newSelectId) {
            case 0:
                binding.rvTwoAll.setAdapter(photoAdapter);
                binding.tvIconTitle1.setTextColor(mContext.getColor(R.color.colorIconTitleShow));
                break;
            case 1:
                binding.rvTwoAll.setAdapter(photoAdapter2);
                binding.tvIconTitle2.setTextColor(mContext.getColor(R.color.colorIconTitleShow));
                break;
            case 2:
                binding.rvTwoAll.setAdapter(photoAdapter3);
                binding.tvIconTitle3.setTextColor(mContext.getColor(R.color.colorIconTitleShow));
                break;
            case 3:
                binding.rvTwoAll.setAdapter(photoAdapter4);
                binding.tvIconTitle4.setTextColor(mContext.getColor(R.color.colorIconTitleShow));
                break;
        }
        // Updated last, because both switches above must read the old and new values separately.
        selectId = newSelectId;

    }

    PhotoAdapter.OnItemClickListener onPhotoClick = new PhotoAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(int position) {
            intent = new Intent(mContext, SettingHeadActivity.class);
            // The position is looked up in the list of the tab now shown, the same list its
            // adapter was given.
            switch (selectId) {
                case 0:
                    intent.putExtra("img", data.get(position));
                    break;
                case 1:
                    intent.putExtra("img", data2.get(position));
                    break;
                case 2:
                    intent.putExtra("img", data3.get(position));
                    break;
                case 3:
                    intent.putExtra("img", data4.get(position));
                    break;
            }
            // With payment enabled, the activity starts only when checkVip returns true. Otherwise
            // it starts from the AdManager completion callback.
            if (VipUtils.isPayEnabled()) {
                if (VipUtils.checkVip(getActivity())) {
                    startActivity(intent);
                }
            } else {
                AdManager.getInstance().showRewardAd(getActivity(), new AdManager.AdCallback() {
                    @Override
                    public void onComplete() {
                        startActivity(intent);
                    }
                });
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Reports the page each time the fragment resumes, using the head page type.
        AdManager.getInstance().onPageShow(getActivity(), PageType.PAGE_HEAD);
    }
}
