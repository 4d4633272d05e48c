/*
 * Base fragment that inflates its layout with data binding in onCreateView, then calls initView
 * and bindEvent. Both hooks therefore run each time the view is made and can use binding and
 * mContext. The layout comes from onSetLayoutId, and clicks sent to this fragment go to
 * onClickCallback.
 */
package com.brarefen.common.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

/**
 * Base of every page: inflates onSetLayoutId with data binding, then runs initView and bindEvent.
 */
public abstract class BaseFragment<B extends ViewDataBinding, P> extends Fragment implements View.OnClickListener {
    protected B binding;
    protected P presenter;
    protected Context mContext;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContext = getContext();
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, onSetLayoutId(), container, false);
        initView();
        bindEvent();
        // The returned root comes from the binding, so onSetLayoutId must name a layout that has a
        // binding class.
        return binding.getRoot();
    }

    protected void createPresenter(P presenter) {
        this.presenter = presenter;
    }

    /**
     * Starts activity cls from this fragment's context with no extras.
     */
    protected void skipAct(Class<?> cls) {
        startActivity(new Intent(mContext, cls));
    }

    public abstract int onSetLayoutId();

    public abstract void initView();

    public abstract void bindEvent();

    public abstract void onClickCallback(View v);

    @Override
    public void onClick(View v) {
        onClickCallback(v);
    }
}
