/*
 * Drives the launcher through its first-run privacy dialog under Robolectric. Each test launches
 * the activity, waits for its countdown to end in either a shown dialog or a finishing activity,
 * then clicks dialog views and reads the intent the activity started. The agreed state lives in
 * PrivacyAgreementUtils, so setting it before launch takes the skip-dialog path.
 */
package com.fenvator.base.ui.mime.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;
import com.brarefen.common.baseUi.UserPrivacyOrAgreementActivity;
import com.brarefen.common.utils.PrivacyAgreementUtils;
import com.chddpt.flztx.R;
import com.chddpt.flztx.TestUtils;
import com.fenvator.base.common.App;
import com.fenvator.base.ui.mime.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {
    private LauncherActivity activity;
    private Dialog dialog;

    /**
     * Waits on two outcomes because a first run shows the dialog while an agreed run finishes
     * straight away; in the second case dialog is left null.
     */
    private void launch() {
        activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // The countdown runs on its own thread for about two seconds.
        TestUtils.waitUntil(() -> ShadowDialog.getLatestDialog() != null || activity.isFinishing());
        dialog = ShadowDialog.getLatestDialog();
    }

    /**
     * Idles the main looper so work posted by the click runs, then returns the intent the activity
     * started, or null when it started none.
     */
    private Intent click(int id) {
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void agreeingToPrivacyOpensMain() {
        launch();
        assertTrue(dialog.isShowing());
        Intent next = click(R.id.btn_agree);

        assertTrue(PrivacyAgreementUtils.isAgreed(activity));
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void laterLaunchSkipsDialog() {
        PrivacyAgreementUtils.setAgreed(RuntimeEnvironment.getApplication(), true);
        launch();
        assertNull(dialog);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The skip path still has to set up app-wide state: Utils.getApp must hold this activity's
        // application and the channel must be the default value.
        assertSame(activity.getApplication(), Utils.getApp());
        assertEquals("official", App.channelType);
    }

    @Test
    public void disagreeingClosesApp() {
        launch();
        // Disagreeing starts no screen, only finishes the launcher, and leaves the agreement
        // unset.
        assertNull(click(R.id.btn_disagree));
        assertTrue(activity.isFinishing());
        assertFalse(PrivacyAgreementUtils.isAgreed(activity));
    }

    @Test
    public void leavingDuringTheCountdownEndsIt() throws InterruptedException {
        // Destroys the launcher at once, then waits past the roughly two-second countdown and
        // drains the looper; no dialog may appear for a destroyed activity.
        Robolectric.buildActivity(LauncherActivity.class).setup().pause().stop().destroy();
        Thread.sleep(3000);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void linksOpenTheirPages() {
        launch();
        // Each link must start a page whose title, info line and url come from the intent; the
        // privacy page's info line also names the channel.
        assertPage(click(R.id.tv_agreement_link), "用户协议", "「彩虹哆哆」由示例科技提供", App.termsUrl);
        assertPage(click(R.id.tv_privacy_link), "隐私政策", "「彩虹哆哆」由示例科技提供（渠道：official）", App.privacyUrl);
        // Opening a link leaves the dialog up for the user's answer.
        assertTrue(dialog.isShowing());
    }

    /**
     * Builds the page activity from the captured intent and compares its three text views.
     */
    private static void assertPage(Intent intent, String title, String info, String url) {
        Activity page = Robolectric.buildActivity(UserPrivacyOrAgreementActivity.class, intent).setup().get();
        assertEquals(title, ((TextView) page.findViewById(R.id.tv_privacy_title)).getText().toString());
        assertEquals(info, ((TextView) page.findViewById(R.id.tv_privacy_info)).getText().toString());
        assertEquals(url, ((TextView) page.findViewById(R.id.tv_privacy_url)).getText().toString());
    }
}
