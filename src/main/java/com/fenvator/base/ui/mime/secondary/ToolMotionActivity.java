/*
 * Counts today's steps from the step-detector sensor and keeps them in a T5Motion record stored in
 * Paper under "motion", together with the day and a chosen text colour. onCreate asks for the
 * activity-recognition permission on Android 10 and later and registers the sensor. initView loads
 * the record, resets the count when the stored day is not today, and builds the colour strip. Each
 * detected step increments the count, rewrites the record and broadcasts a sport-widget update, so
 * the widget follows the count without a save. Save repeats the write and broadcast after an
 * optional VIP check, and onDestroy removes the listener.
 */
package com.fenvator.base.ui.mime.secondary;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chddpt.flztx.R;
import com.fenvator.base.entitys.T5Motion;
import com.fenvator.base.ui.adapter.IconColorAdapter;
import com.brarefen.basecore.AdManager;
import com.brarefen.common.base.BaseActivity;
import com.brarefen.modulepay.utils.VipUtils;

import io.paperdb.Paper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ToolMotionActivity extends BaseActivity implements SensorEventListener {
    /**
     * Holds the single permission requested. Index 0 is checked before asking, and request code
     * 321 is matched in onRequestPermissionsResult.
     */
    private static final String[] ACTIVITY_RECOGNITION_PERMISSION = {Manifest.permission.ACTIVITY_RECOGNITION};

    private Button bt_save;
    private T5Motion t5Motion;
    private ImageView iv_title_top_left;
    private List<Integer> listIcon;
    private TextView tv_motion_count, tv_body_title, textViewTitle;
    /**
     * Tapped icon positions index colorData directly, so both arrays share one order.
     */
    int[] iconData1 = {
            R.mipmap.iv_color1,
            R.mipmap.iv_color2,
            R.mipmap.iv_color3,
            R.mipmap.iv_color4,
            R.mipmap.iv_color5,
            R.mipmap.iv_color6,
            R.mipmap.iv_color7,
            R.mipmap.iv_color8,
            R.mipmap.iv_color9, };
    int[] colorData = {
            R.color.colorBlacke4e,
            R.color.color5b5,
            R.color.color141,
            R.color.color1e6,
            R.color.color6d6,
            R.color.colord55,
            R.color.color20d,
            R.color.colorb45,
            R.color.color556,
            R.color.color6cf, };


    SensorManager mSensorManager;
    Sensor stepDetector;
    Sensor stepCounter;

    /**
     * The colour index stays in t5Motion and reaches storage with the next step event or save,
     * because both write the whole record.
     */
    IconColorAdapter.OnItemClickListener mOnClick = new IconColorAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(int position) {
            tv_motion_count.setTextColor(getColor(colorData[position]));
            Toast.makeText(ToolMotionActivity.this.mContext, "修改成功!", Toast.LENGTH_SHORT).show();
            t5Motion.color = position;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_tool_motion);
        mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        // The request is only sent; the sensor registration below goes ahead whatever the user
        // answers.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (ContextCompat.checkSelfPermission(this, ACTIVITY_RECOGNITION_PERMISSION[0]) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, ACTIVITY_RECOGNITION_PERMISSION, 321);
            }
        }
        stepDetector = mSensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR);
        if (stepDetector != null) {
            // The third argument is the sampling period in microseconds, so 1000000 means one
            // second, and the system treats it as a hint. Without a detector the screen still
            // works, but the count never changes.
            mSensorManager.registerListener(this, stepDetector, 1000000);
        } else {
            Log.e(TAG, "no step Detector sensor found");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters this listener from every sensor, so no event arrives after the activity is
        // gone.
        mSensorManager.unregisterListener(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 321 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Only one permission is requested, so grantResults[0] is its result. An interrupted
            // request has no result and is left alone.
            if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                // The dialog cannot be dismissed with back or an outside tap. The user either
                // opens this app's settings page to grant the permission or leaves, and the
                // activity finishes.
                new AlertDialog.Builder(this).setTitle("健康运动权限").setMessage("健康运动权限不可用").setPositiveButton("立即开启", (dialog, which) -> {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                    intent.setData(uri);
                    startActivityForResult(intent, 123);
                }).setNegativeButton("取消", (dialog, which) -> {
                    Toast.makeText(getApplicationContext(), "没有获得权限，应用无法运行！", Toast.LENGTH_SHORT).show();
                    this.finish();
                }).setCancelable(false).show();
            }
        }
    }

    /**
     * As an instance field it is set during construction, before onCreate first logs with it.
     */
    private final String TAG = "TDSSS";

    @Override
    public void onSensorChanged(SensorEvent event) {
        // The detector reports 1.0 for each step, so only that value adds to the count. This
        // method needs t5Motion and tv_motion_count, which are set in initView.
        if (event.values[0] == 1.0f) {
            //detect one step
            t5Motion.count++;
        }
        Log.i(TAG, "Detected step changes:" + event.values[0]);

        tv_motion_count.setText("今天走了" + t5Motion.count + "步");
        // Every event persists the whole record and notifies the widget, so counting does not
        // depend on the save button.
        Paper.book().write("motion", t5Motion);
        broadcast();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void initView() {
        // The full date (yyyyMMdd) is compared, so any other day starts the count again.
        int day = Integer.valueOf(new SimpleDateFormat("yyyyMMdd").format(new Date(System.currentTimeMillis())));
        t5Motion = Paper.book().read("motion", new T5Motion());
        // A day of 0 marks a record with no day yet: it takes today and keeps its count. A record
        // from an earlier day takes today, and its count goes back to 0.
        if (t5Motion.day == 0) {
            t5Motion.day = day;
        } else if (t5Motion.day != day) {
            t5Motion.day = day;
            t5Motion.count = 0;
        }

        iv_title_top_left = findViewById(R.id.iv_title_top_left);
        bt_save = findViewById(R.id.bt_save);
        bt_save.setOnClickListener(this);
        iv_title_top_left.setOnClickListener(this);
        tv_body_title = findViewById(R.id.tv_body_title);
        tv_body_title.setText("运动步数");
        tv_motion_count = findViewById(R.id.tv_motion_count);
        textViewTitle = findViewById(R.id.tv_title_top);
        tv_motion_count.setText("今天走了" + t5Motion.count + "步");
        textViewTitle.setText("");
        // t5Motion.color must lie within colorData (0 to 9), or this line throws.
        tv_motion_count.setTextColor(getColor(colorData[t5Motion.color]));
        RecyclerView rvIncludeColor = findViewById(R.id.rv_include_color);
        listIcon = new ArrayList<>();
        for (int i = 0; i < iconData1.length; i++) {
            listIcon.add(iconData1[i]);
        }
        IconColorAdapter iconAdapter = new IconColorAdapter(listIcon, mContext);
        iconAdapter.setOnItemClickListener(mOnClick);
        rvIncludeColor.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
        rvIncludeColor.setAdapter(iconAdapter);
        // The page is attached to AdManager only for users who are not VIP.
        if (!VipUtils.isVip()) {
            AdManager.getInstance().showAd(this);
        }
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.bt_save:
                // Saving needs either pay disabled or checkVip returning true. There is no unlock
                // fallback here.
                if (!VipUtils.isPayEnabled() || VipUtils.checkVip(ToolMotionActivity.this))
                    saveWidgetInfo();
                break;
            case R.id.iv_title_top_left:
                finish();
                break;
        }
    }

    /**
     * Writes the same key as onSensorChanged, so beyond the step count it persists a colour change
     * made since the last step.
     */
    private void saveWidgetInfo() {
        Paper.book().write("motion", t5Motion);
        Toast.makeText(mContext, "保存成功，请返回桌面添加组件", Toast.LENGTH_SHORT).show();
        broadcast();
    }

    /**
     * Sends the sport-widget update to this app's receivers only; it runs after each step and on
     * save.
     */
    public void broadcast() {
        Intent widgetUpdate = new Intent("android.appwidget.action.APPWIDGET_SPORT_UPDATE");
        widgetUpdate.setPackage(getPackageName());
        sendBroadcast(widgetUpdate);
    }
}
