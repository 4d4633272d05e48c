/*
 * Robolectric tests for the About and Feedback screens. Each activity is built and taken through
 * setup, and then its views are read or clicked. The feedback test checks both the empty-input
 * branch and the send branch in a single run.
 */
package com.brarefen.common.baseUi;

import static org.junit.Assert.*;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.chddpt.flztx.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AboutFeedbackTest {
    /**
     * Works for any view that extends TextView, including EditText; any other view type fails with
     * ClassCastException.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void aboutShowsNameAndVersion() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("彩虹哆哆", text(about, R.id.tv_about_name));
        assertEquals("版本 1.0", text(about, R.id.tv_about_version));
    }

    @Test
    public void feedbackRefusesEmptyAndThanks() {
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        // Clicked while the field is still empty, so the refusal toast comes first.
        feedback.findViewById(R.id.btn_send).performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
        ((EditText) feedback.findViewById(R.id.et_feedback)).setText("很好用");
        feedback.findViewById(R.id.btn_send).performClick();
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
    }
}
