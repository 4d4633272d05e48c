/*
 * Fills the about page with the application's label and the version name read from the package
 * manager.
 */
package com.brarefen.common.baseUi;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.chddpt.flztx.R;

/**
 * Shows the app's name and version.
 */
public class AboutActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        ((TextView) findViewById(R.id.tv_about_name)).setText(getApplicationInfo().loadLabel(getPackageManager()));
        try {
            // Looks up this app's own package with flags 0.
            String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            ((TextView) findViewById(R.id.tv_about_version)).setText("版本 " + version);
        } catch (PackageManager.NameNotFoundException e) {
            // Failing to find its own package is not handled here; the exception is rethrown
            // unchecked.
            throw new IllegalStateException(e);
        }
    }
}
