/*
 * Activity that WeChat opens with a pay result. onCreate rebuilds the WeChat API with the app id
 * stored in preferences and passes it the launching intent. The API then calls back onResp, which
 * broadcasts the outcome inside this app and then finishes.
 */
package com.brarefen.modulepay.activity.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.brarefen.common.utils.PrefUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat's pay callback: turns the pay response into ACTION_PAY_OK or ACTION_PAY_ERROR for the VIP
 * screen, then closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    /**
     * The two actions are always sent with this app's package set, so only this app receives them.
     */
    public static final String ACTION_PAY_OK = "com.brarefen.modulepay.ACTION_PAY_OK";
    public static final String ACTION_PAY_ERROR = "com.brarefen.modulepay.ACTION_PAY_ERROR";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The app id was stored by the VIP presenter before the pay request was sent.
        WXAPIFactory.createWXAPI(this, PrefUtils.getString(this, "WXAPI_KEY")).handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Responses of any other type are ignored, but they still close the activity.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Only ERR_OK counts as success; a cancel and every error code become
            // ACTION_PAY_ERROR.
            sendBroadcast(new Intent(resp.errCode == BaseResp.ErrCode.ERR_OK ? ACTION_PAY_OK : ACTION_PAY_ERROR).setPackage(getPackageName()));
        }
        // Finishes in every case, so this screen, which has no content, never stays open.
        finish();
    }
}
