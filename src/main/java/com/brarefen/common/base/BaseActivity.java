/*
 * Base activity holding a data binding, an optional presenter and a loading dialog made on first
 * use. A subclass calls setDataBindingLayout from its own onCreate. That call sets the content,
 * then calls initView and then bindEvent, so both hooks can use binding. Views given this activity
 * as click listener reach onClickCallback.
 */
package com.brarefen.common.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brarefen.common.utils.ToastUtils;

/**
 * Base of every screen: sets the data-binding layout, then runs initView and bindEvent; clicks
 * given to this activity arrive at onClickCallback.
 */
public abstract class BaseActivity<B extends ViewDataBinding, P> extends AppCompatActivity implements View.OnClickListener {
    protected B binding;
    /**
     * Null until a subclass calls createPresenter.
     */
    protected P presenter;
    protected Context mContext;
    private ProgressDialog loadingDialog;

    /**
     * A layout without a binding class is still set; binding then stays null.
     */
    protected void setDataBindingLayout(int layoutResId) {
        // mContext and binding are both assigned before the hooks run, because initView and
        // bindEvent read them.
        mContext = this;
        binding = DataBindingUtil.setContentView(this, layoutResId);
        initView();
        bindEvent();
    }

    protected void createPresenter(P presenter) {
        this.presenter = presenter;
    }

    public abstract void initView();

    public abstract void bindEvent();

    public abstract void onClickCallback(View v);

    @Override
    public void onClick(View v) {
        onClickCallback(v);
    }

    public void showToast(String msg) {
        ToastUtils.showToast(msg);
    }

    public void showLoadingDialog() {
        // One dialog is built on first use and reused afterwards. It cannot be cancelled by back
        // or an outside touch, so it closes only through hideLoadingDialog.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setMessage("加载中...");
            loadingDialog.setCancelable(false);
        }
        loadingDialog.show();
    }

    public void hideLoadingDialog() {
        // Does nothing when the dialog was never made or is already hidden.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
