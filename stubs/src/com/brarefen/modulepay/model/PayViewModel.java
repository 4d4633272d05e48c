// Stand-in for the billing service: a fixed product list, every order answered unpaid (token-invalid
// without a user token), and the pay switch.
package com.brarefen.modulepay.model;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.brarefen.modulepay.bean.ProductInfo;
import com.brarefen.modulepay.bean.WxPayInfo;

import java.util.Arrays;
import java.util.List;

public class PayViewModel {
    private static boolean payEnabled = true;

    public final MutableLiveData<List<ProductInfo>> appProductInfos = new MutableLiveData<>();
    public final MutableLiveData<WxPayInfo> wxPayPreId = new MutableLiveData<>();
    public final MutableLiveData<String> aliPayPreId = new MutableLiveData<>();
    public final MutableLiveData<Boolean> tokenVaild = new MutableLiveData<>();

    /** The pay switch: on, so the purchase check stays in force. */
    public static boolean isPayEnabled() {
        return payEnabled;
    }

    /** Only tests call this. */
    public static void setPayEnabled(boolean enabled) {
        payEnabled = enabled;
    }

    public void getAppProductList(LifecycleOwner lifecycleOwner, String channel) {
        appProductInfos.setValue(Arrays.asList(
                new ProductInfo(101, 1, "月卡", "¥18"),
                new ProductInfo(102, 2, "季卡", "¥38"),
                new ProductInfo(103, 3, "年卡", "¥68"),
                new ProductInfo(104, 4, "永久", "¥98")));
    }

    /**
     * Every order is answered unpaid: no order (null) on the pay type's channel, which the VIP
     * presenter reports as a failed order. Type 0 is Alipay, any other WeChat. An order without a
     * user token is refused as an invalid token.
     */
    public void getAppPayPreId(LifecycleOwner lifecycleOwner, String userToken, String deviceToken, int productId, int type) {
        if (TextUtils.isEmpty(userToken)) {
            tokenVaild.setValue(false);
            return;
        }
        if (type == 0) {
            aliPayPreId.setValue(null);
        } else {
            wxPayPreId.setValue(null);
        }
    }
}
