/*
 * Shows a title and a URL from intent extras as plain text. startActivity opens the page with both
 * extras set under the keys onCreate reads.
 */
package com.brarefen.modulepay.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.brarefen.modulepay.R;

/**
 * Shows the pay notice: its title and its URL as text.
 */
public class PayNoticeActivity extends AppCompatActivity {
    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_URL = "url";

    /**
     * Callers pass only the values, because the extra keys are private to this class.
     */
    public static void startActivity(Context context, String title, String url) {
        Intent intent = new Intent(context, PayNoticeActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_URL, url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_notice);
        ((TextView) findViewById(R.id.tvNoticeTitle)).setText(getIntent().getStringExtra(EXTRA_TITLE));
        ((TextView) findViewById(R.id.tvNoticeUrl)).setText(getIntent().getStringExtra(EXTRA_URL));
    }
}
