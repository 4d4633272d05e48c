/*
 * Shows either the user agreement or the privacy policy from intent extras. The page shows a
 * title, a line naming the app and its provider, and the page's URL as text.
 */
package com.brarefen.common.baseUi;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.chddpt.flztx.R;

/**
 * The user agreement or privacy policy page, chosen by the "type" extra; it shows the page's URL.
 */
public class UserPrivacyOrAgreementActivity extends AppCompatActivity {
    /**
     * The constant names are the accepted values of the "type" extra.
     */
    public enum PageType { agreement, privacy }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_page);
        Intent intent = getIntent();
        // Only the exact text "privacy" picks the policy; any other value, or a missing extra,
        // shows the agreement.
        boolean privacy = PageType.privacy.name().equals(intent.getStringExtra("type"));
        // A missing app or company extra appears as the text null, because string concatenation
        // turns null into that word.
        String info = "「" + intent.getStringExtra("replayAppName") + "」由" + intent.getStringExtra("replayCompanyName") + "提供";
        // The channel is added only on the privacy page, and only when the extra is present.
        if (privacy && intent.getStringExtra("channelType") != null) {
            info += "（渠道：" + intent.getStringExtra("channelType") + "）";
        }
        ((TextView) findViewById(R.id.tv_privacy_title)).setText(privacy ? "隐私政策" : "用户协议");
        ((TextView) findViewById(R.id.tv_privacy_info)).setText(info);
        ((TextView) findViewById(R.id.tv_privacy_url)).setText(intent.getStringExtra(privacy ? "app_privacy" : "app_terms"));
    }
}
