/*
 * Shows bundled wallpaper images in a two-column staggered grid split into four categories, with
 * four tab views that switch which category is shown. initView parses the JSON asset into entities
 * and keeps only image URLs, those containing .jpg, .png or .jpeg. It groups them into four lists
 * by the first four distinct category names and builds one PhotoAdapter per list, binding the
 * first. Tab clicks go through onClickCallback to selectTab, which restyles the old and new tab,
 * rebinds the grid and records selectId. A photo click reads selectId to pick the URL, then starts
 * SettingWallpaperActivity after a VIP check or after a reward ad, depending on whether payment is
 * enabled.
 */
package com.fenvator.base.ui.mime.main.fra;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.chddpt.flztx.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fenvator.base.databinding.FraMainThreeBinding;
import com.fenvator.base.entitys.WallpaperEntity;
import com.fenvator.base.ui.adapter.PhotoAdapter;
import com.fenvator.base.ui.mime.secondary.SettingWallpaperActivity;
import com.brarefen.basecore.AdManager;
import com.brarefen.basecore.PageType;
import com.brarefen.common.base.BaseFragment;
import com.brarefen.common.base.BasePresenter;
import com.brarefen.modulepay.utils.VipUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ThreeMainFragment extends BaseFragment<FraMainThreeBinding, BasePresenter> {
    /**
     * Adapter for tab 0; photoAdapter2 to photoAdapter4 serve tabs 1 to 3 in the same order.
     */
    private PhotoAdapter photoAdapter;
    private PhotoAdapter photoAdapter2;
    private PhotoAdapter photoAdapter3;
    private PhotoAdapter photoAdapter4;
    private Gson mGson;
    /**
     * URL list for tab 0, with data2 to data4 for tabs 1 to 3; onPhotoClick reads the clicked
     * position from the list of the current tab, so list order must match the grid order.
     */
    private List<String> data;
    private List<String> data2;
    private List<String> data3;
    private List<String> data4;
    /**
     * Kept as a field so the reward-ad callback, which runs later, starts the Intent built by the
     * latest click; a second click before that callback replaces it.
     */
    private Intent intent;

    public static ThreeMainFragment newInstance() {
        return new ThreeMainFragment();
    }

    @Override
    public void initView() {
        mGson = new Gson();
        // The asset must hold a non-empty JSON array, because entities.get(0) below throws on an
        // empty list.
        String json = ResourceUtils.readAssets2String("jingtai_wallpaper_data.json");
        Type listType = new TypeToken<List<WallpaperEntity>>() {
        }.getType();
        List<WallpaperEntity> entities = mGson.fromJson(json, listType);
        // New lists are made on each call, so a repeated initView does not append to earlier
        // results.
        data = new ArrayList<>();
        data2 = new ArrayList<>();
        data3 = new ArrayList<>();
        data4 = new ArrayList<>();
        List<String> type = new ArrayList<>();
        // collect distinct category names in order of first appearance
        type.add(entities.get(0).getClasses());
        // Starting at 0 re-checks the first entity, which is already present and is skipped; for
        // categories A, B, A, C, D the list ends as [A, B, C, D].
        for (int i = 0; i < entities.size(); i++) {
            if (!type.contains(entities.get(i).getClasses())) {
                type.add(entities.get(i).getClasses());
            }
        }
        LogUtils.d("type type type:" + type.size());
        for (int i = 0; i < entities.size(); i++) {
            // The extension test is a substring match, so a URL with a query after ".jpg" still
            // counts; an entity that fails it lands in no list, although its category was still
            // counted in type.
            if (entities.get(i).getUrl().contains(".jpg") || entities.get(i).getUrl().contains(".png") || entities.get(i).getUrl().contains(".jpeg")) {
                // type.get(1) to get(3) are read for every image, so at least four names must be
                // collected. Membership is by the whole category name.
                if (entities.get(i).getClasses().equals(type.get(0))) {
                    data.add(entities.get(i).getUrl());
                }
                if (entities.get(i).getClasses().equals(type.get(1))) {
                    data2.add(entities.get(i).getUrl());
                }
                if (entities.get(i).getClasses().equals(type.get(2))) {
                    data3.add(entities.get(i).getUrl());
                }
                if (entities.get(i).getClasses().equals(type.get(3))) {
                    data4.add(entities.get(i).getUrl());
                }
            }
        }

        photoAdapter = new PhotoAdapter(data, mContext);
        photoAdapter2 = new PhotoAdapter(data2, mContext);
        photoAdapter3 = new PhotoAdapter(data3, mContext);
        photoAdapter4 = new PhotoAdapter(data4, mContext);
        // All four adapters share one listener, which tells them apart only through selectId, not
        // through the adapter that fired.
        photoAdapter.setOnItemClickListener(onPhotoClick);
        photoAdapter2.setOnItemClickListener(onPhotoClick);
        photoAdapter3.setOnItemClickListener(onPhotoClick);
        photoAdapter4.setOnItemClickListener(onPhotoClick);
        binding.rvThreeAll.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // The grid starts on tab 0, matching the initial value of selectId.
        binding.rvThreeAll.setAdapter(photoAdapter);
    }

    @Override
    public void bindEvent() {
        // The layout's click handler receives this method reference, and onClickCallback
        // dispatches by view id.
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View view) {
        // An id other than the four tab views is ignored.
        if (view.getId() == R.id.tv_three_1) {
            selectTab(0);
        } else if (view.getId() == R.id.tv_three_2) {
            selectTab(1);
        } else if (view.getId() == R.id.tv_three_3) {
            selectTab(2);
        } else if (view.getId() == R.id.tv_three_4) {
            selectTab(3);
        }
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_three;
    }

    /**
     * Index of the tab whose adapter is bound to the grid. onPhotoClick uses it to choose which
     * list the clicked position indexes, so it must change together with setAdapter.
     */
    private int selectId = 0;

    private void selectTab(int newSelectId) {
        // Choosing the tab already shown does nothing, so the grid is not rebound.
        if (selectId == newSelectId)
            return;
        // The previous tab goes back to black text on the rectangle background before the new tab
        // is styled.
        switch (selectId) {
            case 0:
                binding.tvThree1.setTextColor(mContext.getColor(R.color.black));
                binding.tvThree1.setBackground(mContext.getDrawable(R.drawable.rectangle));
                break;
            case 1:
                binding.tvThree2.setTextColor(mContext.getColor(R.color.black));
                binding.tvThree2.setBackground(mContext.getDrawable(R.drawable.rectangle));
                break;
            case 2:
                binding.tvThree3.setTextColor(mContext.getColor(R.color.black));
                binding.tvThree3.setBackground(mContext.getDrawable(R.drawable.rectangle));
                break;
            case 3:
                binding.tvThree4.setTextColor(mContext.getColor(R.color.black));
                binding.tvThree4.setBackground(mContext.getDrawable(R.drawable.rectangle));
                break;
        }
        // A fresh two-column layout manager is set before the new adapter, so the grid does not
        // carry layout state from the previous tab.
        binding.rvThreeAll.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        switch (newSelectId) {
            case 0:
                binding.rvThreeAll.setAdapter(photoAdapter);
                binding.tvThree1.setTextColor(mContext.getColor(R.color.white));
                binding.tvThree1.setBackground(mContext.getDrawable(R.mipmap.iv_bg_button));
                break;
            case 1:
                binding.rvThreeAll.setAdapter(photoAdapter2);
                binding.tvThree2.setTextColor(mContext.getColor(R.color.white));
                binding.tvThree2.setBackground(mContext.getDrawable(R.mipmap.iv_bg_button));
                break;
            case 2:
                binding.rvThreeAll.setAdapter(photoAdapter3);
                binding.tvThree3.setTextColor(mContext.getColor(R.color.white));
                binding.tvThree3.setBackground(mContext.getDrawable(R.mipmap.iv_bg_button));
                break;
            case 3:
                binding.rvThreeAll.setAdapter(photoAdapter4);
                binding.tvThree4.setTextColor(mContext.getColor(R.color.white));
                binding.tvThree4.setBackground(mContext.getDrawable(R.mipmap.iv_bg_button));
                break;
        }
        // Updated last, because both switches above must read the old and new values separately.
        selectId = newSelectId;

    }

    PhotoAdapter.OnItemClickListener onPhotoClick = new PhotoAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(int position) {
            intent = new Intent(mContext, SettingWallpaperActivity.class);
            // The position is looked up in the list of the tab now shown; a selectId outside 0 to
            // 3 would leave the Intent without an "img" extra.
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
        // Reports the page each time the fragment resumes, using the wallpaper page type.
        AdManager.getInstance().onPageShow(getActivity(), PageType.PAGE_WALLPAPER);
    }
}
