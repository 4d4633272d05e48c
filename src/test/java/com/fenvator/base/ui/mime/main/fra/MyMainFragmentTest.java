/*
 * Opens the mine page of the main screen and checks its login card, entry rows, ad switch and
 * pay-dependent cards. Each openMine builds a new MainActivity, so state seen across two calls
 * must have been stored outside the view. next reads one started intent at a time, so each click's
 * intent is read before the next click.
 */
package com.fenvator.base.ui.mime.main.fra;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.brarefen.common.baseUi.*;
import com.brarefen.modulepay.activity.VipActivity;
import com.brarefen.modulepay.model.PayViewModel;
import com.chddpt.flztx.R;
import com.fenvator.base.common.App;
import com.fenvator.base.ui.mime.main.MainActivity;
import com.viterbibi.module_user.activity.login.LoginActivity;
import com.viterbibi.module_user.activity.userinfo.UserInfoActivity;
import com.viterbibi.module_user.bean.UserInfo;
import com.viterbibi.module_user.utils.UserManager;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MyMainFragmentTest {
    /**
     * Kept so a test can pause and resume the same activity.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    private void openMine() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        activity.findViewById(R.id.rb_my).performClick();
        // Drains the looper so the page change from the click has run before the test reads the
        // page's views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the clicked view so a test can read its state afterwards.
     */
    private View click(int id) {
        View v = activity.findViewById(id);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return v;
    }

    private Intent next() {
        return shadowOf(activity).getNextStartedActivity();
    }

    @After
    public void tearDown() {
        UserManager.getInstance().clearUserInfo();
        PayViewModel.setPayEnabled(true);
    }

    @Test
    public void personalisedAdsSwitchShowsAndStoresState() {
        openMine();
        // After the click the switch reads off, and a second, fresh activity still reads off, so
        // the choice was persisted rather than kept by the view.
        assertFalse(((Switch) click(R.id.st_gxh)).isChecked());
        openMine();
        assertFalse(((Switch) activity.findViewById(R.id.st_gxh)).isChecked());
    }

    @Test
    public void loginCardFollowsSignedInUser() {
        openMine();
        TextView name = activity.findViewById(R.id.tv_nick_name);
        // Signed out, the card shows the login prompt and opens the login screen.
        assertEquals("登陆/注册", name.getText().toString());
        click(R.id.clLogin);
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());

        UserManager.getInstance().setUserInfo(new UserInfo("u1", "t1", "小红", 0, false));
        // Pausing and resuming makes the fragment reread UserManager; the same name view then
        // shows the user's nickname and the card leads to user info.
        controller.pause().resume();
        assertEquals("小红", name.getText().toString());
        click(R.id.clLogin);
        assertEquals(UserInfoActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void entriesOpenTheirPages() {
        openMine();
        click(R.id.ll_vip);
        assertEquals(VipActivity.class.getName(), next().getComponent().getClassName());
        click(R.id.ll_mine_about_us);
        assertEquals(AboutActivity.class.getName(), next().getComponent().getClassName());
        click(R.id.ll_mine_yinsi);
        // Privacy and terms open the same page class, told apart by the type extra and each
        // carrying its url under its own key.
        Intent privacy = next();
        assertEquals(UserPrivacyOrAgreementActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals("privacy", privacy.getStringExtra("type"));
        assertEquals(App.privacyUrl, privacy.getStringExtra("app_privacy"));
        click(R.id.ll_mine_tiaokuan);
        Intent terms = next();
        assertEquals("agreement", terms.getStringExtra("type"));
        assertEquals(App.termsUrl, terms.getStringExtra("app_terms"));
        click(R.id.ll_mine_message);
        assertEquals(FeedbackActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void payOffHidesLoginAndVipCards() {
        // Pay is turned off before the page is built; with it off both cards are hidden.
        PayViewModel.setPayEnabled(false);
        openMine();
        assertEquals(View.GONE, activity.findViewById(R.id.clLogin).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_vip).getVisibility());
    }
}
