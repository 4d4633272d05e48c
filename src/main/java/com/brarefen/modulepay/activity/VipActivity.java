/*
 * Shows the purchasable membership products in a two-column grid and starts a purchase for the
 * chosen one. bindEvent asks the activity's own PayViewModel for the channel's product list and
 * fills the adapter when it arrives, and item taps change the selected type and product. The
 * Alipay button runs startPay, which hands the selected product to the VipActivityPresenter
 * created in initView. The presenter answers through createOrderIdFinish, payStatus, tokenFailed
 * and refreshPayInfo, and a successful payment leads to a user-info refresh after which the screen
 * closes. The adapter made in initView must exist before bindEvent runs, since bindEvent uses it.
 */
package com.brarefen.modulepay.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarefen.common.base.BaseActivity;
import com.brarefen.common.base.BaseRecyclerAdapter;
import com.brarefen.common.utils.PrefUtils;
import com.brarefen.common.utils.ToastUtils;
import com.brarefen.common.utils.UrlConstants;
import com.brarefen.modulepay.R;
import com.brarefen.modulepay.adapter.AppProductAdapter;
import com.brarefen.modulepay.bean.ProductInfo;
import com.brarefen.modulepay.config.ChannelConfig;
import com.brarefen.modulepay.config.PayConfig;
import com.brarefen.modulepay.databinding.ActivityVipBinding;
import com.brarefen.modulepay.model.PayViewModel;
import com.viterbibi.module_user.activity.login.LoginActivity;
import com.viterbibi.module_user.bean.UserInfo;
import com.viterbibi.module_user.utils.DeviceInfoUtils;
import com.viterbibi.module_user.utils.UserManager;

import java.util.ArrayList;
import java.util.List;

public class VipActivity extends BaseActivity<ActivityVipBinding, VipPresenter> implements VipView {

    private final PayViewModel payViewModel = new PayViewModel();
    /**
     * Type preselected before any tap; it decides which product showProductInfo marks as selected
     * and what the adapter highlights first, and startPay compares it against the user's current
     * membership type.
     */
    private int current_select_vip_type = 4;

    private AppProductAdapter adapter;

    private List<ProductInfo> productList = new ArrayList<>();

    /**
     * Product that startPay buys; it stays null until a list containing the selected type arrives
     * or an item is tapped, and startPay refuses to pay while it is null.
     */
    private ProductInfo selectProductInfo = null;


    private void vipTypeSelect(int type) {
    }

    /**
     * Linear search returning the first entry with the given type, or null when none matches or
     * the list is empty.
     */
    private ProductInfo getCurrentProductInfoWith(int vipType) {
        for (ProductInfo info : productList) {
            if (info.getVipType() == vipType) {
                return info;
            }
        }
        return null;
    }

    private void showProductInfo(List<ProductInfo> infos) {
        // A null list is ignored, so the grid keeps its current rows and the selection is
        // unchanged.
        if (infos == null) {
            return;
        }
        //设置要购买的商品信息
        adapter.addAllAndClear(infos);
        //设置要选择的类型
        for (ProductInfo info : infos) {
            // If several entries share the selected type the last one wins; if none does, the
            // previous selection is kept.
            if (info.getVipType() == current_select_vip_type) {
                this.selectProductInfo = info;
            }
        }
    }

    private void startPay(int payType) {
        if (this.selectProductInfo == null) {
            showToast("获取会员信息错误");
            return;
        }
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        // Without a logged-in user the login screen opens and no order is created; the user has to
        // tap pay again after logging in.
        if (userInfo == null) {
            //登录
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        //判断当前会员是否已经是该类型用户，如果是该用户提示
        if (current_select_vip_type != UserManager.getInstance().getVipType() && current_select_vip_type >= UserManager.getInstance().getVipType() || !UserManager.getInstance().isVip()) {
            showLoadingDialog();
            // Marks a payment as in progress before the request; the presenter resets this flag to
            // 0 only after a successful user-info refresh.
            PrefUtils.putInt(this, PayConfig.KEY_PAY_IN_PROGRESS, 1);
            String deviceToken = DeviceInfoUtils.getDeviceToken(this);
            // The outcome arrives asynchronously through createOrderIdFinish, which hides the
            // loading dialog shown above.
            presenter.requestPrePayId(this, userInfo.getToken(), deviceToken, selectProductInfo.getProductId(), payType);
        } else {
            showToast("您已购买该类型会员");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_vip);
    }

    @Override
    public void initView() {
        createPresenter(new VipActivityPresenter(this, this));
        adapter = new AppProductAdapter(this, null, R.layout.app_product_item);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2, LinearLayoutManager.VERTICAL, false);
        binding.rvPayProduct.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // 10 px on every side of each item, so neighbouring items end up 20 px apart.
                outRect.left = 10;
                outRect.right = 10;
                outRect.bottom = 10;
                outRect.top = 10;
            }
        });

        // Highlights the preselected type before any product has loaded.
        adapter.setSelectType(current_select_vip_type);
        binding.rvPayProduct.setLayoutManager(gridLayoutManager);
        binding.rvPayProduct.setAdapter(adapter);

    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.tvAliPay) {
            // This button always starts payment with type 0, which travels unchanged into the
            // presenter's pre-pay request.
            startPay(0);
        } else if (id == R.id.tvPayDetail) {
            //支付详情
            PayNoticeActivity.startActivity(VipActivity.this, UrlConstants.PAY_NOTICE_TITLE, UrlConstants.PAY_NOTICE_URL);
        }

    }

    @Override
    public void bindEvent() {
        binding.tvAliPay.setOnClickListener(this);
        binding.tvPayDetail.setOnClickListener(this);
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Products are requested for the app's channel; the list comes back through
        // appProductInfos, observed below.
        String channel = ChannelConfig.getChannel(this);
        payViewModel.getAppProductList(this, channel);
        payViewModel.appProductInfos.observeForever(new Observer<List<ProductInfo>>() {
            @Override
            public void onChanged(List<ProductInfo> productInfos) {
                showProductInfo(productInfos);
            }
        });


        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<ProductInfo>() {
            @Override
            public void onItemClick(View itemView, int position, ProductInfo item) {
                if (item != null) {
                    adapter.setSelectType(item.getVipType());
                    current_select_vip_type = item.getVipType();
                }
                // This is assigned even for a null item, while the adapter highlight and the
                // selected type only change for non-null items.
                selectProductInfo = item;
            }
        });
    }

    @Override
    public void createOrderIdFinish(boolean success) {
        // Only the loading dialog is hidden on success; the payment SDK takes over from here and
        // its outcome returns through payStatus.
        hideLoadingDialog();
        if (!success) {
            ToastUtils.showToast("创建订单失败");
        }
    }

    @Override
    public void refreshPayInfo(boolean success, UserInfo userInfo) {
        // The success flag and user data are ignored: the dialog hides and the screen closes
        // whether the refresh worked or not.
        hideLoadingDialog();
        finish();
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void tokenFailed() {
        hideLoadingDialog();
        ToastUtils.showToast("token失效，请重新登录");
    }

    @Override
    public void payStatus(boolean result) {
        // On success a loading dialog stays up while the presenter reloads the user, which ends in
        // refreshPayInfo closing the screen; on failure the screen stays open for another try.
        if (result) {
            ToastUtils.showToast("支付成功");
            showLoadingDialog();
            presenter.refreshUserInfo(this);

        } else {
            ToastUtils.showToast("支付失败");
        }
    }

}
