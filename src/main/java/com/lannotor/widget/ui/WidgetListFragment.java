/*
 * Shows a wrapping grid of widget entries and opens a dialog for the one tapped. The factory
 * methods store filter arguments, and initView reads them and sets up the list and adapter. It
 * then creates the presenter and asks it to load with those filters. The presenter hands the
 * result back through showWidgetList, which replaces the adapter's data, and the same load runs
 * again each time the page resumes.
 */
package com.lannotor.widget.ui;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.SizeUtils;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.lannotor.widget.R;
import com.lannotor.widget.databinding.FraWidgetListBinding;
import com.lannotor.widget.entitys.WidgetEntity;
import com.lannotor.widget.presenter.WidgetListBasePresenter;
import com.lannotor.widget.presenter.WidgetListView;
import com.lannotor.widget.presenter.WidgetListPresenter;
import com.lannotor.widget.ui.adapter.WidgetListAdapter;
import com.lannotor.widget.widget.view.OnItemClickListener;
import com.lannotor.widget.widget.view.WidgetDialog;
import com.brarefen.common.base.BaseFragment;
import com.brarefen.common.widget.view.ItemDecorationPadding;

import java.util.List;

public class WidgetListFragment extends BaseFragment<FraWidgetListBinding, WidgetListBasePresenter> implements WidgetListView {
    private static final String TAG = "WidgetListFragment";
    private WidgetListAdapter widgetListAdapter;
    /**
     * True only when the "used" argument is exactly 1; any other value, or a missing entry, gives
     * false.
     */
    boolean used = false;
    /**
     * Category filter passed to the presenter. It is -1 when the arguments lack a "classes" entry,
     * and stays 0 if the fragment has no arguments at all.
     */
    int classes;

    /**
     * Only the used flag is stored here, so initView reads classes back as -1, meaning no category
     * given.
     */
    public static WidgetListFragment newInstance(int used) {
        WidgetListFragment fragment = new WidgetListFragment();
        Bundle args = new Bundle();
        args.putInt("used", used);
        fragment.setArguments(args);
        return fragment;
    }

    public static WidgetListFragment newInstance(String text) {
        WidgetListFragment fragment = new WidgetListFragment();
        Bundle args = new Bundle();
        args.putString("text", text);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * No "used" entry is stored, so getInt returns 0 and used stays false for this factory.
     */
    public static WidgetListFragment newInstance(String text, int classes) {
        WidgetListFragment fragment = new WidgetListFragment();
        Bundle args = new Bundle();
        args.putString("text", text);
        args.putInt("classes", classes);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
        }
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_widget_list;
    }

    @Override
    public void initView() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            used = arguments.getInt("used") == 1;
            classes = arguments.getInt("classes", -1);
        }

        // Row direction with wrapping places items left to right and starts a new line when a row
        // is full, giving a grid of cells. Vertical scrolling is forced on for the list.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(requireContext(), FlexDirection.ROW, FlexWrap.WRAP) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        binding.rvWidgetList.setLayoutManager(layoutManager);
        // Six dp is converted to pixels first, since the decoration takes a pixel value.
        binding.rvWidgetList.addItemDecoration(new ItemDecorationPadding(SizeUtils.dp2px(6)));

        widgetListAdapter = new WidgetListAdapter(requireContext());
        widgetListAdapter.setOnItemClickListener(new OnItemClickListener<WidgetEntity>() {
            @Override
            public void onItemClick(View v, WidgetEntity data, int index) {
                showWidgetDialog(v,data,index);
            }
        });


        binding.rvWidgetList.setAdapter(widgetListAdapter);

        // The adapter is created first because showWidgetList writes into it. The presenter must
        // then exist before loadWidgets is called on it.
        createPresenter(new WidgetListPresenter(this,this));
        presenter.loadWidgets(used,classes);
    }

    // Loads again when the page shows again, so that an edit made meanwhile shows and is edited further.
    @Override
    public void onResume() {
        super.onResume();
        presenter.loadWidgets(used,classes);
    }

    private void showWidgetDialog(View v,WidgetEntity data, int index) {
        // The dialog gets the item's inner widget container rather than the whole item view.
        View container = v.findViewById(R.id.widget_container);
        new WidgetDialog(mContext).showWithEntity(container,data);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void showWidgetList(List<WidgetEntity> widgetEntities) {
        // Replaces the list on each load result, so a reload from onResume shows the latest
        // entries.
        widgetListAdapter.setData(widgetEntities);
    }
}
