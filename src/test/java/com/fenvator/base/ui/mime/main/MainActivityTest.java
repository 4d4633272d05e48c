/*
 * Checks the main screen's four-page ViewPager2 and the radio buttons that switch it, the
 * channel-dependent page set, and the VIP order check run at start. App.channelType, UserManager
 * and SPUtils are process-wide, so tearDown restores them after every test.
 */
package com.fenvator.base.ui.mime.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;

import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.SPUtils;
import com.brarefen.common.utils.PrefUtils;
import com.chddpt.flztx.R;
import com.fenvator.base.common.App;
import com.fenvator.base.ui.mime.main.fra.MyMainFragment;
import com.viterbibi.module_user.bean.UserInfo;
import com.viterbibi.module_user.utils.UserManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private MainActivity activity;
    private ViewPager2 pager;

    @After
    public void tearDown() {
        // Restored because start reads the channel when building pages; a value left at another
        // channel would change the page count for later tests.
        App.channelType = "official";
        UserManager.getInstance().clearUserInfo();
        SPUtils.getInstance().clear();
    }

    private void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        pager = activity.findViewById(R.id.main_page);
    }

    /**
     * Clicks, drains the looper so the page switch posted by the click is applied, and asserts the
     * pager landed on the given index.
     */
    private void tap(int id, int page) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(page, pager.getCurrentItem());
    }

    @Test
    public void buttonsSwitchFourPages() {
        start();
        assertEquals(4, pager.getAdapter().getItemCount());
        // Swiping is off, so only the buttons move between pages.
        assertFalse(pager.isUserInputEnabled());
        tap(R.id.rb_two, 1);
        tap(R.id.rb_my, 3);
        tap(R.id.rb_three, 2);
        tap(R.id.rb_one, 0);
        // The sync also runs the other way: moving the pager checks the matching button and
        // unchecks the rest.
        pager.setCurrentItem(3, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((RadioButton) activity.findViewById(R.id.rb_my)).isChecked());
        assertFalse(((RadioButton) activity.findViewById(R.id.rb_one)).isChecked());
    }

    @Test
    public void oppoLeavesOutWallpapers() {
        // Set before start because the page list is built when the activity is created; with the
        // wallpaper page dropped, rb_my maps to index 2.
        App.channelType = "oppo";
        start();
        assertEquals(3, pager.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.rb_three).getVisibility());
        tap(R.id.rb_my, 2);
        // ViewPager2's FragmentStateAdapter tags each page fragment with f plus its item id, so f2
        // is the third page.
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("f2") instanceof MyMainFragment);
    }

    @Test
    public void vipOrderIsCheckedForSignedInUser() {
        // With nobody signed in the pending order flag survives start; once a user is set, a fresh
        // start clears it to 0.
        PrefUtils.putInt(app, "VIP_PAY", 1);
        start();
        assertEquals(1, PrefUtils.getInt(app, "VIP_PAY", 0));
        UserManager.getInstance().setUserInfo(new UserInfo("u1", "t1", "小明", 0, false));
        start();
        assertEquals(0, PrefUtils.getInt(app, "VIP_PAY", 0));
    }
}
