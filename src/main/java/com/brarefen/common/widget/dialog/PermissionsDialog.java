/*
 * First-run dialog that reports the user's choice to a listener. The two links leave the dialog
 * open. The agree and disagree buttons close it first and then report.
 */
package com.brarefen.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;

import com.chddpt.flztx.R;

/**
 * The first-run privacy dialog: links to the agreement and the policy, and a choice to agree or
 * not. It can only be left through its buttons.
 */
public class PermissionsDialog extends Dialog {
    public interface OnPermissionsListener {
        void onDisagree();

        void onAgree();

        void onShowAgreement();

        void onShowPrivacy();
    }

    public PermissionsDialog(Context context, OnPermissionsListener listener) {
        super(context);
        setContentView(R.layout.dialog_permissions);
        // Back presses and outside touches do nothing, so the user must pick one of the buttons.
        setCancelable(false);
        findViewById(R.id.tv_agreement_link).setOnClickListener(v -> listener.onShowAgreement());
        findViewById(R.id.tv_privacy_link).setOnClickListener(v -> listener.onShowPrivacy());
        findViewById(R.id.btn_disagree).setOnClickListener(v -> {
            // The dialog is dismissed before the listener runs, so a listener that closes the
            // activity leaves no dialog showing.
            dismiss();
            listener.onDisagree();
        });
        findViewById(R.id.btn_agree).setOnClickListener(v -> {
            dismiss();
            listener.onAgree();
        });
    }
}
