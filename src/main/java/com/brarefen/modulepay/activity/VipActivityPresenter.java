/*
 * Carries out the purchase flow for VipActivity: it asks a PayViewModel for a pre-pay order,
 * launches Alipay or WeChat Pay with the answer, and reports each outcome to the VipView. The
 * constructor registers a broadcast receiver for WeChat results and subscribes to the view model's
 * wxPayPreId, aliPayPreId and tokenVaild LiveData, so it has to be built before requestPrePayId is
 * called. Alipay results come back through an RxJava chain and WeChat results through the
 * receiver, and both end in view.payStatus. refreshUserInfo reloads the user after a successful
 * payment and clears the pay-in-progress flag that VipActivity sets.
 */
package com.brarefen.modulepay.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.lifecycle.LifecycleOwner;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.brarefen.common.base.BasePresenter;
import com.brarefen.common.utils.PrefUtils;
import com.brarefen.modulenet.callback.HttpCallback;
import com.brarefen.modulepay.activity.wxapi.WXPayEntryActivity;
import com.brarefen.modulepay.bean.WxPayInfo;
import com.brarefen.modulepay.config.PayConfig;
import com.brarefen.modulepay.model.PayViewModel;
import com.viterbibi.module_user.bean.UserEventMessage;
import com.viterbibi.module_user.bean.UserInfo;
import com.viterbibi.module_user.constants.UserEventType;
import com.viterbibi.module_user.model.UserRepository;
import com.viterbibi.module_user.utils.UserManager;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Map;

public class VipActivityPresenter extends BasePresenter<VipView> implements VipPresenter{

    /**
     * Serves as the Context for receiver registration, both payment SDKs and preferences.
     */
    private Activity activity;

    /**
     * A separate instance from the one in VipActivity; only this one produces the pre-pay LiveData
     * observed here.
     */
    private final PayViewModel payViewModel = new PayViewModel();
    private final UserRepository userModel = new UserRepository();

    public VipActivityPresenter(Activity activity, VipView view) {
        super(view);
        this.activity = activity;
        // WeChat pay results come back from WXPayEntryActivity as these two broadcasts.
        IntentFilter payResultFilter = new IntentFilter(WXPayEntryActivity.ACTION_PAY_OK);
        payResultFilter.addAction(WXPayEntryActivity.ACTION_PAY_ERROR);
        // Registered for the presenter's whole life, so a WeChat result is caught even though it
        // is broadcast from WXPayEntryActivity rather than returned here.
        activity.registerReceiver(payResultReceiver, payResultFilter);
        observeViewModel();
    }

    @Override
    public void requestPrePayId(LifecycleOwner lifecycleOwner, String userToken, String deviceToken, int productId, int type) {
        // Returns nothing; the order shows up later on wxPayPreId or aliPayPreId, which
        // observeViewModel handles.
        payViewModel.getAppPayPreId(lifecycleOwner, userToken, deviceToken, productId, type);
    }

    private void payByAliPay(String orderInfo) {
        // Observable.just(1) only gives the chain an item to map: the value is ignored, payV2 runs
        // on an IO thread, and its result map is delivered on the main thread where the view may
        // be touched.
        Observable.just(1).map(new Function<Integer, Map<String, String>>() {
            @Override
            public Map<String, String> apply(Integer integer) throws Exception {
                PayTask alipay = new PayTask(activity);
                // 支付宝支付
                return alipay.payV2(orderInfo, true);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Map<String, String>>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull Map<String, String> result) {
                // Only a resultStatus of exactly "9000" counts as success; a missing key or any
                // other code reports failure.
                String resultInfo = result.get("resultStatus");
                //返回码
                if (resultInfo != null && resultInfo.equals("9000")) {
                    //支付成功
                    view.payStatus(true);
                } else {
                    view.payStatus(false);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // An exception thrown inside the chain, payV2 included, is also reported as a
                // failed payment.
                view.payStatus(false);
            }

            @Override
            public void onComplete() {

            }
        });

    }

    private void payByWeChat(WxPayInfo wxPayModel) {
        // A new API object is created and registered with the order's appId on every payment,
        // replacing the previous one held in wxApi.
        wxApi = WXAPIFactory.createWXAPI(activity, null);
        wxApi.registerApp(wxPayModel.getAppId());
        PayReq request = new PayReq();
        request.appId = wxPayModel.getAppId();
        request.partnerId = wxPayModel.getPartnerId();
        request.prepayId = wxPayModel.getPrepayId();
        request.packageValue = wxPayModel.getPackageValue();
        request.nonceStr = wxPayModel.getNonceStr();
        // Appending an empty string turns the timestamp into the String that PayReq's field takes.
        request.timeStamp = wxPayModel.getTimeStamp() + "";
        request.sign = wxPayModel.getSign();
        wxApi.sendReq(request);
    }

    private IWXAPI wxApi;
    /**
     * Maps the two WeChat broadcasts onto payStatus; a null action returns early and any other
     * action is ignored.
     */
    private BroadcastReceiver payResultReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action == null) {
                return;
            }
            if (action.equals(WXPayEntryActivity.ACTION_PAY_OK)) {
                //支付成功
                view.payStatus(true);
            } else if (action.equals(WXPayEntryActivity.ACTION_PAY_ERROR)) {
                //支付失败
                if (view == null) {
                    return;
                }
                view.payStatus(false);
            }
        }
    };

    private void observeViewModel() {
        payViewModel.wxPayPreId.observeForever(new androidx.lifecycle.Observer<WxPayInfo>() {
            @Override
            public void onChanged(WxPayInfo wxPayInfo) {
                if (wxPayInfo != null) {
                    PrefUtils.putString(activity, "WXAPI_KEY", wxPayInfo.getAppId());
                    //解析appId并保存，成功跳转微信
                    payByWeChat(wxPayInfo);
                }
                // Reports whether an order arrived, which hides the loading dialog; a null value
                // shows the order-failed toast instead of starting a payment.
                view.createOrderIdFinish(wxPayInfo != null);
            }
        });
        payViewModel.aliPayPreId.observeForever(new androidx.lifecycle.Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (s != null) {
                    payByAliPay(s);
                }
                // Same pattern as the WeChat observer: a non-null order string starts Alipay,
                // while null reports a failed order.
                view.createOrderIdFinish(s != null);
            }
        });
        payViewModel.tokenVaild.observeForever(new androidx.lifecycle.Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Only false reacts: the view is told first, then the stored user is cleared and
                // TOKEN_INVALID is posted so subscribers of the default EventBus can respond.
                if (!aBoolean) {
                    view.tokenFailed();
                    UserManager.getInstance().clearUserInfo();
                    //发送token失效的消息
                    UserEventMessage userEventMessage = new UserEventMessage(UserEventType.TOKEN_INVALID, null);
                    EventBus.getDefault().post(userEventMessage);
                }
            }
        });
    }

    @Override
    public void refreshUserInfo(LifecycleOwner lifecycleOwner) {
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        // Without a stored user there is no token to refresh with, so the view gets a failure at
        // once.
        if (userInfo == null) {
            view.refreshPayInfo(false, null);
            return;
        }
        UserRepository.getUserInfo(lifecycleOwner, userInfo.getToken(), new HttpCallback<UserInfo>() {
            @Override
            public void onHandlerStart() {

            }

            @Override
            public void onSuccess(UserInfo data) {
                // The pay-in-progress flag is cleared only here; on failure or error it stays at
                // the 1 set by VipActivity.startPay.
                PrefUtils.putInt(activity, PayConfig.KEY_PAY_IN_PROGRESS, 0);
                //刷新当前会员信息
                view.refreshPayInfo(true, data);
            }

            @Override
            public void onFailed(String msg) {
                // Both failure paths report false with no user; VipActivity closes the screen
                // either way.
                view.refreshPayInfo(false, null);

            }

            @Override
            public void onError(int code, String msg) {
                view.refreshPayInfo(false, null);
            }
        });
    }
}
