/*
 * Dialog in the widget_dialog style whose only action, the btn_know button, closes it.
 */
package com.lannotor.widget.widget.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.lannotor.widget.R;

/**
 * For launchers that take no pin requests: tells the user to add the widget by hand.
 */
public class WidgetHintDialog extends Dialog {

    public WidgetHintDialog(@NonNull Context context) {
        super(context, R.style.widget_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_widget_hint);
        // setContentView must run first; otherwise findViewById returns null and this line throws.
        findViewById(R.id.btn_know).setOnClickListener(v -> dismiss());
    }
}
