/*
 * Checks that the home screen builds five category tabs, each page listing its category's database
 * rows in database order in a wrapping flexbox list. It also checks that selecting a tab restyles
 * the whole tab strip. Expected titles come straight from TestDb, so the test follows whatever
 * rows were seeded.
 */
package com.lannotor.widget.ui;

import static com.chddpt.flztx.TestUtils.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.fenvator.base.ui.mime.main.MainActivity;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.material.tabs.TabLayout;
import com.lannotor.widget.R;
import com.lannotor.widget.TestDb;
import com.lannotor.widget.entitys.WidgetEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * A 2000dp-tall screen lets each list lay out every row, so getChildCount can equal the number of
 * titles.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2000dp")
public class WidgetGalleryTest {

    @Test
    public void homeTabsListTheirCategoryFromTheDatabase() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        // Tabs appear after the categories load, so wait for all five.
        waitUntil(() -> tabs.getTabCount() == 5);
        List<WidgetEntity> rows = TestDb.io(() -> TestDb.dao().getAll());
        Fragment home = main.getSupportFragmentManager().getFragments().get(0);
        List<Fragment> pages = home.getChildFragmentManager().getFragments();
        assertEquals(5, pages.size());
        String[] names = {"推荐-1", "纪念日1", "日历2", "时间3", "文字4"};
        for (int p = 0; p < 5; p++) {
            Fragment page = pages.get(p);
            // -1 marks a page without a classes argument, which lists every row.
            int classes = page.getArguments().getInt("classes", -1);
            // Tab text joined with its classes value, e.g. 推荐 and -1 give 推荐-1, checks label and
            // category together.
            assertEquals(names[p], ((TextView) tabs.getTabAt(p).getCustomView()).getText() + "" + classes);
            String titles = "";
            for (WidgetEntity row : rows) {
                // Comma-terminated titles in database order, the same form the shown text is built
                // in.
                if (classes == -1 || row.getClasses() == classes) titles += row.getTitle() + ",";
            }
            RecyclerView list = (RecyclerView) page.getView();
            String expected = titles;
            // split drops the trailing empty entry, so three titles with three commas count as 3.
            waitUntil(() -> list.getChildCount() == expected.split(",").length);
            assertEquals(FlexWrap.WRAP, ((FlexboxLayoutManager) list.getLayoutManager()).getFlexWrap());
            String shown = "";
            for (int i = 0; i < list.getChildCount(); i++) {
                shown += ((TextView) list.getChildAt(i).findViewById(R.id.tv_title)).getText() + ",";
            }
            assertEquals(expected, shown);
        }
        tabs.getTabAt(2).view.performClick();
        waitUntil(() -> ((ViewPager2) main.findViewById(R.id.view_pager)).getCurrentItem() == 2);
        for (int i = 0; i < 5; i++) {
            TextView tab = (TextView) tabs.getTabAt(i).getCustomView();
            // Only the selected third tab is white on shape_lan_r16; the others are grey
            // 0xffb4b4b4 on shape_bg_tab_normal.
            assertEquals(i == 2 ? Color.WHITE : 0xffb4b4b4, tab.getCurrentTextColor());
            assertEquals(i == 2 ? R.drawable.shape_lan_r16 : R.drawable.shape_bg_tab_normal,
                    shadowOf(tab.getBackground()).getCreatedFromResId());
        }
    }
}
