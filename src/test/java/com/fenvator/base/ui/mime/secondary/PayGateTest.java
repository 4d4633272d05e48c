/*
 * Checks the gate in front of saving in five widget editors: without a signed-in VIP user a save
 * stores nothing in Paper and sends the user to VipActivity, while a VIP user stores the record
 * and stays. Paper and UserManager are shared, so reset clears both after every test.
 */
package com.fenvator.base.ui.mime.secondary;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.brarefen.modulepay.activity.VipActivity;
import com.chddpt.flztx.R;
import com.viterbibi.module_user.bean.UserInfo;
import com.viterbibi.module_user.utils.UserManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.paperdb.Paper;

@RunWith(RobolectricTestRunner.class)
public class PayGateTest {
    Application app = RuntimeEnvironment.getApplication();

    @After
    public void reset() {
        UserManager.getInstance().clearUserInfo();
        Paper.book().destroy();
    }

    // Saves in the editor; checks whether the record was stored and answers whether the VIP screen opened.
    boolean save(Class<? extends Activity> editor, String key, boolean stored) {
        // Every editor is started with widget_type 1, so only the gate differs between calls.
        Activity a = Robolectric.buildActivity(editor, new Intent(app, editor).putExtra("widget_type", 1)).setup().get();
        a.findViewById(R.id.bt_save).performClick();
        assertEquals(stored, Paper.book().contains(key));
        Intent next = shadowOf(a).getNextStartedActivity();
        // No started intent counts as false, as does a started screen other than VipActivity.
        return next != null && next.getComponent().getClassName().equals(VipActivity.class.getName());
    }

    @Test
    public void vipCheckBeforeRewardAdBlocksSave() {
        // With nobody signed in, the clock and memory editors store nothing and open the VIP
        // screen.
        assertTrue(save(ToolClockActivity.class, "clock", false));
        assertTrue(save(ToolMemoryActivity.class, "memory", false));
    }

    @Test
    public void payOffOrVipCheckBlocksSave() {
        assertTrue(save(ToolMotionActivity.class, "motion", false));
        assertTrue(save(ToolReciprocalActivity.class, "reciprocal", false));
        assertTrue(save(ToolTalkActivity.class, "talk", false));
    }

    @Test
    public void vipUserSavesThroughBothGates() {
        // A user built with these arguments passes both gates: the record is stored and no VIP
        // screen starts.
        UserManager.getInstance().setUserInfo(new UserInfo("1", "t", "v", 4, true));
        assertFalse(save(ToolClockActivity.class, "clock", true));
        assertFalse(save(ToolTalkActivity.class, "talk", true));
    }
}
