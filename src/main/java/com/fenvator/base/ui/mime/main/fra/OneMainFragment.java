/*
 * Builds the home tab: a TabLayout over a ViewPager2 that cannot be swiped, whose five pages are
 * widget list fragments, one per category title. initView creates the adapter and empty lists.
 * getData is called by the hosting activity; it fills the parallel title and fragment lists and
 * hands them to setData. setData loads the adapter and reattaches a TabLayoutMediator that
 * inflates a custom tab view for each position. A listener added once restyles tabs on selection,
 * and a banner ad shows on resume for non-VIP users.
 */
package com.fenvator.base.ui.mime.main.fra;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.chddpt.flztx.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.fenvator.base.databinding.FraMainOneBinding;
import com.lannotor.widget.ui.WidgetListFragment;
import com.brarefen.basecore.AdManager;
import com.brarefen.basecore.PageType;
import com.brarefen.common.base.BaseFragment;
import com.brarefen.common.base.BasePresenter;
import com.brarefen.common.baseUi.baseAdapter.ViewPager2Adapter;
import com.brarefen.modulepay.utils.VipUtils;

import io.reactivex.rxjava3.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

public class OneMainFragment extends BaseFragment<FraMainOneBinding, BasePresenter> {
    public static OneMainFragment newInstance() {
        return new OneMainFragment();
    }

    private ViewPager2Adapter v2Adapter;
    List<Fragment> mFragmentList;
    List<String> mTitle;
    private TabLayoutMediator mMediator;

    @Override
    public void initView() {
        initTabs();

    }

    private void initTabs() {
        // The adapter, pager settings and tab listener are set up only on the first call; later
        // calls only reset the data.
        if (v2Adapter == null) {
            v2Adapter = new ViewPager2Adapter(this);
            binding.viewPager.setOffscreenPageLimit(4);
            binding.viewPager.setUserInputEnabled(false);
            binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // Custom views come from setData's mediator, so this code expects every tab to
                    // have been given one there.
                    View customView = tab.getCustomView();
                    TextView textView = customView.findViewById(R.id.tv);
                    textView.setTextColor(Color.WHITE);
                    customView.setBackgroundResource(R.drawable.shape_lan_r16);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    View customView = tab.getCustomView();
                    TextView textView = customView.findViewById(R.id.tv);
                    // Unselected tabs get a fixed text colour and the normal background, reversing
                    // the selected style.
                    textView.setTextColor(0xffb4b4b4);
                    customView.setBackgroundResource(R.drawable.shape_bg_tab_normal);
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
            binding.viewPager.setAdapter(v2Adapter);
        }
        // Old fragments are cleared and fresh lists are made. getData needs these lists, so it
        // must run after initView.
        v2Adapter.clearAllFragment();
        mTitle = new ArrayList<>();
        mFragmentList = new ArrayList<>();

    }

    public void getData() {

        mTitle.clear();
        mFragmentList.clear();
        // Titles and fragments are added in the same order, so mTitle.get(i) labels the page at
        // position i. The first page is created without a number argument and the rest with 1 to
        // 4.
        mTitle.add("推荐");
        mTitle.add("纪念日");
        mTitle.add("日历");
        mTitle.add("时间");
        mTitle.add("文字");
        mFragmentList.add(WidgetListFragment.newInstance("推荐"));
        mFragmentList.add(WidgetListFragment.newInstance("纪念日", 1));
        mFragmentList.add(WidgetListFragment.newInstance("日历", 2));
        mFragmentList.add(WidgetListFragment.newInstance("时间", 3));
        mFragmentList.add(WidgetListFragment.newInstance("文字", 4));
        setData();
    }

    private void setData() {
        for (Fragment fragment : mFragmentList) {
            v2Adapter.addFragment(fragment);
        }
        // Detaching the previous mediator before building a new one keeps repeated getData calls
        // from leaving two mediators bound to the same tabs and pager.
        if (mMediator != null) {
            mMediator.detach();
        }
        mMediator = new TabLayoutMediator(binding.tabLayout, binding.viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                // Each tab gets its own inflated item_tab view, so the selection listener can
                // recolour its tv text and background.
                View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_tab, null, false);
                TextView textView = inflate.findViewById(R.id.tv);
                textView.setText(mTitle.get(position));
                tab.setCustomView(inflate);
            }
        });
        mMediator.attach();
        // The adapter change is signalled after the mediator is attached, so the mediator rebuilds
        // the tabs for the new pages.
        v2Adapter.notifyDataSetChanged();
    }


    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_one;
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }


    @Override
    public void onClickCallback(View v) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Banners go into container5 only for non-VIP users, but the page-show event is reported
        // either way.
        if (!VipUtils.isVip()) {
            AdManager.getInstance().showBannerAd(getActivity(),
                    binding.container5);
        }
        AdManager.getInstance().onPageShow(getActivity(), PageType.HOME);
    }

}
