/*
 * Feedback form with one text field and a send button; the only check is whether the text has
 * content.
 */
package com.brarefen.common.baseUi;

import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.brarefen.common.utils.ToastUtils;
import com.chddpt.flztx.R;

/**
 * A feedback form: empty text is refused, anything else is thanked for and the page closes.
 */
public class FeedbackActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        EditText input = findViewById(R.id.et_feedback);
        findViewById(R.id.btn_send).setOnClickListener(v -> {
            // The text is trimmed first, so input of only spaces counts as empty and the page
            // stays open.
            if (input.getText().toString().trim().isEmpty()) {
                ToastUtils.showToast("请输入反馈内容");
            } else {
                ToastUtils.showToast("感谢您的反馈");
                // The page closes only on the non-empty path, after the thank-you toast.
                finish();
            }
        });
    }
}
