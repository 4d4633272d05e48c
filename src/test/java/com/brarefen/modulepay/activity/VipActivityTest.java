/*
 * Robolectric tests for the VIP purchase screen and the payment result path. A fresh VipActivity
 * is built before each test. The helpers lay out the product grid, set or clear the signed-in
 * user, press the pay button, and drain the main looper so that posted work runs before the
 * asserts. The VIP_PAY pref acts as the order marker: it becomes 1 once an order is requested and
 * returns to 0 after a successful payment.
 */
package com.brarefen.modulepay.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarefen.common.utils.PrefUtils;
import com.brarefen.modulepay.R;
import com.brarefen.modulepay.activity.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.viterbibi.module_user.activity.login.LoginActivity;
import com.viterbibi.module_user.bean.UserEventMessage;
import com.viterbibi.module_user.bean.UserInfo;
import com.viterbibi.module_user.constants.UserEventType;
import com.viterbibi.module_user.utils.UserManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VipActivityTest {
    private VipActivity vip;
    /**
     * Filled by onUserEvent, and only in tests that register this instance with EventBus.
     */
    private final List<UserEventType> events = new ArrayList<>();

    @Subscribe
    public void onUserEvent(UserEventMessage message) {
        events.add(message.getType());
    }

    @Before
    public void setUp() {
        vip = Robolectric.buildActivity(VipActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        // Runs after every test so that a user set by one test does not leak into the next through
        // UserManager.getInstance().
        UserManager.getInstance().clearUserInfo();
        EventBus.getDefault().unregister(this);
    }

    private void idle() {
        // Robolectric's paused looper holds posted tasks until it is idled, so toasts and
        // callbacks only become visible after this call.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View item(int position) {
        RecyclerView rv = vip.findViewById(R.id.rvPayProduct);
        // Without a measure and a 1000 by 2000 layout, the RecyclerView creates no holders and
        // findViewHolderForAdapterPosition returns null.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 2000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private void pay(UserInfo user) {
        // null means nobody is signed in.
        UserManager.getInstance().setUserInfo(user);
        vip.findViewById(R.id.tvAliPay).performClick();
        idle();
    }

    private int vipPay() {
        return PrefUtils.getInt(vip, "VIP_PAY", 0);
    }

    @Test
    public void listsProductsAndTapSelects() {
        RecyclerView rv = vip.findViewById(R.id.rvPayProduct);
        assertEquals(4, rv.getAdapter().getItemCount());
        assertEquals(2, ((GridLayoutManager) rv.getLayoutManager()).getSpanCount());
        assertEquals("永久", ((TextView) item(3).findViewById(R.id.tvProductName)).getText().toString());
        // Item 3 is the preset choice before any tap.
        assertTrue(item(3).isSelected());
        item(0).performClick();
        assertTrue(item(0).isSelected());
        // Selection is single: selecting item 0 clears item 3.
        assertFalse(item(3).isSelected());
    }

    @Test
    public void payWithNobodySignedInOpensLogin() {
        pay(null);
        assertEquals(LoginActivity.class.getName(), shadowOf(vip).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void vipOfHigherTypeThanTappedIsTold() {
        item(0).performClick();
        // Item 0 is tapped first, so the signed-in membership outranks the chosen product and no
        // order starts, which is why VIP_PAY stays 0.
        pay(new UserInfo("u1", "t1", "小红", 2, true));
        assertEquals("您已购买该类型会员", ShadowToast.getTextOfLatestToast());
        assertEquals(0, vipPay());
    }

    @Test
    public void upgradeAsksOrderAndUnpaidFails() {
        // Same user with the default item 3 selected: the order step is reached, setting VIP_PAY
        // to 1, and its failure toast follows.
        pay(new UserInfo("u1", "t1", "小红", 2, true));
        assertEquals(1, vipPay());
        assertEquals("创建订单失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void invalidTokenClearsUserAndPostsEvent() {
        // Registered before paying, so the TOKEN_INVALID event posted during the pay attempt is
        // captured.
        EventBus.getDefault().register(this);
        pay(new UserInfo("u1", "", "小红", 0, false));
        assertNull(UserManager.getInstance().getUserInfo());
        assertEquals(UserEventType.TOKEN_INVALID, events.get(0));
    }

    @Test
    public void payDetailOpensNotice() {
        vip.findViewById(R.id.tvPayDetail).performClick();
        Intent next = shadowOf(vip).getNextStartedActivity();
        // The intent started by the details click is replayed into a real PayNoticeActivity, so
        // the test can read what that screen shows.
        PayNoticeActivity notice = Robolectric.buildActivity(PayNoticeActivity.class, next).setup().get();
        assertEquals("会员服务协议", ((TextView) notice.findViewById(R.id.tvNoticeTitle)).getText().toString());
        assertTrue(((TextView) notice.findViewById(R.id.tvNoticeUrl)).getText().toString().startsWith("https://"));
    }

    private void wxResult(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        // onResp is called directly, the path the WeChat SDK takes with a payment result; errCode
        // 0 means success and -1 means an error.
        Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().onResp(resp);
        idle();
    }

    @Test
    public void wechatSuccessRefreshesAndCloses() {
        UserManager.getInstance().setUserInfo(new UserInfo("u1", "t1", "小红", 0, false));
        // The marker is set first so the test can see the success path reset it to 0.
        PrefUtils.putInt(vip, "VIP_PAY", 1);
        wxResult(0);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, vipPay());
        // The success path of the result activity also finishes the VipActivity built in setUp.
        assertTrue(vip.isFinishing());
    }

    @Test
    public void wechatFailureIsShown() {
        wxResult(-1);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertFalse(vip.isFinishing());
    }
}
