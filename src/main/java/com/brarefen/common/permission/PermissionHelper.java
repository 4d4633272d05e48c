/*
 * Checks runtime permissions and requests the missing ones, optionally after an explanation
 * dialog. requestPermissions answers true at once when all permissions are held; otherwise it
 * shows the dialog or calls request directly. request registers a one-off launcher in the
 * activity's result registry and launches it. It reports true only if every permission came back
 * granted. The activity must be a ComponentActivity, because request casts it to one.
 */
package com.brarefen.common.permission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.view.WindowManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

/**
 * Asks for permissions after a tip dialog; the callback gets whether all were granted.
 */
public class PermissionHelper {
    public interface PermissionCallback {
        void onResult(boolean granted);
    }

    /**
     * Counter that makes each registry key distinct, so overlapping requests never share a key.
     */
    private static int requestCount;

    /**
     * With every permission held the callback answers true at once. Otherwise a tip dialog (when
     * showTip) of width dialogWidth asks first: confirm requests them, cancel answers false.
     */
    public static void requestPermissions(Activity activity, boolean showTip, boolean cancelable, String title, String msg,
                                          boolean showCancel, int dialogWidth, PermissionCallback callback, String... permissions) {
        boolean granted = true;
        for (String permission : permissions) {
            // &= keeps the result false once any permission is missing; with no permissions given,
            // the answer stays true.
            granted &= ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            callback.onResult(true);
            return;
        }
        // No dialog was asked for, so the request goes ahead straight away.
        if (!showTip) {
            request(activity, callback, permissions);
            return;
        }
        // When cancelable is true, back or an outside touch counts as a refusal and the callback
        // gets false.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(title).setMessage(msg).setCancelable(cancelable)
                .setPositiveButton("确定", (dialog, which) -> request(activity, callback, permissions))
                .setOnCancelListener(dialog -> callback.onResult(false));
        if (showCancel) {
            builder.setNegativeButton("取消", (dialog, which) -> callback.onResult(false));
        }
        // Sets the width to dialogWidth in px, while the height wraps the content.
        builder.show().getWindow().setLayout(dialogWidth, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /** Requests through the activity's result registry under a one-time key. */
    private static void request(Activity activity, PermissionCallback callback, String[] permissions) {
        // A one-slot array lets the result lambda reach the launcher, which does not exist yet
        // when the lambda is created.
        ActivityResultLauncher<?>[] launcher = new ActivityResultLauncher<?>[1];
        ActivityResultLauncher<String[]> permissionLauncher = ((ComponentActivity) activity).getActivityResultRegistry()
                .register("PermissionHelper" + requestCount++, new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    // Unregisters on the first result, so each launcher is used once and its key
                    // is released.
                    launcher[0].unregister();
                    // An empty result map counts as refused, just as any single false does.
                    callback.onResult(!result.isEmpty() && !result.containsValue(false));
                });
        launcher[0] = permissionLauncher;
        permissionLauncher.launch(permissions);
    }
}
