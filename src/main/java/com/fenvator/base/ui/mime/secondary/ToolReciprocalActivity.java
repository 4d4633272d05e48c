/*
 * Edits one of two home-screen widgets, a day countdown or an anniversary counter, chosen by the
 * "widget_type" extra that initView reads into type. initWidget loads the matching record from
 * Paper storage under "reciprocal" or "souvenir" and fills the preview and input hints, using
 * fixed default texts where stored fields are null or negative; it then calls initRv to build the
 * colour picker. Picking a colour, confirming a date in showTime, or pressing Enter in the title
 * field changes only the in-memory record or the preview. saveWidgetInfo alone writes the record
 * back and broadcasts an update action limited to this app's package. Both widget kinds share the
 * same views, and each handler checks type to decide which record it touches.
 */
package com.fenvator.base.ui.mime.secondary;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chddpt.flztx.R;
import com.fenvator.base.entitys.T2Reciprocal;
import com.fenvator.base.entitys.T3Souvenir;
import com.fenvator.base.ui.adapter.IconColorAdapter;
import com.brarefen.common.base.BaseActivity;
import com.brarefen.modulepay.utils.VipUtils;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ToolReciprocalActivity extends BaseActivity {

    private ImageView iv_title_top_left;
    private Button bt_save;
    private EditText et_body_bottom1;
    private EditText et_body_bottom2;
    private TextView tv_reciprocal_title;
    private TextView tv_reciprocal_count;
    private TextView textViewTitle;

    /**
     * Loaded by initWidget only when type is TYPE_RECIPROCAL and null otherwise, so saveWidgetInfo
     * checks it for null before writing.
     */
    private T2Reciprocal t2Reciprocal;
    /**
     * Loaded by initWidget only when type is TYPE_SOUVENIR; the colour handler and saveWidgetInfo
     * touch it only under that type.
     */
    private T3Souvenir t3Souvenir;
    /**
     * Set in initView from the launching intent, and -1 when the extra is absent. Each instance
     * keeps its own value.
     */
    private int type = -1;
    private ConstraintLayout constraintLayout2;
    private ConstraintLayout constraintLayout3;
    private TextView tv_body_title;
    private ImageView iv_reciprocal_bg;
    private RelativeLayout rl_reciprocal_bg;
    private List<Integer> listIcon;
    private TextView tv_body_bottom3;
    /**
     * Values the "widget_type" extra must carry; any other value skips both record branches in
     * every handler that checks type.
     */
    private final int TYPE_RECIPROCAL = 1;
    private final int TYPE_SOUVENIR = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_tool_reciprocal);

    }

    /**
     * Picker icons, passed in this order to IconColorAdapter by initRv.
     */
    int[] iconData1 = {R.mipmap.iv_color1, R.mipmap.iv_color2, R.mipmap.iv_color3, R.mipmap.iv_color4, R.mipmap.iv_color5,
            R.mipmap.iv_color6, R.mipmap.iv_color7, R.mipmap.iv_color8, R.mipmap.iv_color9};
    /**
     * Colour resources indexed both by a record's stored color and by the index the picker
     * reports. For example, a stored color of 3 paints both preview texts with the fourth entry.
     */
    int[] colorData = {R.color.colorBlacke4e, R.color.color5b5, R.color.color141, R.color.color1e6, R.color.color6d6,
            R.color.colord55, R.color.color20d, R.color.colorb45, R.color.color556, R.color.color6cf};

    /**
     * Recolours both preview texts at once and records the index in the record that type selects.
     * Nothing is persisted until save is pressed; with an unknown type only the preview changes.
     */
    IconColorAdapter.OnItemClickListener mOnClick = new IconColorAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(int index) {
            tv_reciprocal_title.setTextColor(mContext.getColor(colorData[index]));
            tv_reciprocal_count.setTextColor(mContext.getColor(colorData[index]));
            Toast.makeText(mContext, "修改成功!", Toast.LENGTH_SHORT).show();
            if (type == TYPE_RECIPROCAL) {
                t2Reciprocal.color = index;
            } else if (type == TYPE_SOUVENIR) {
                t3Souvenir.color = index;
            }
        }
    };

    @Override
    public void bindEvent() {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void showMessage(CharSequence message) {

    }

    public void showLoading(CharSequence message) {

    }

    public void showLoading() {

    }

    public void cancelLoading() {

    }

    public void showData(T2Reciprocal t2Reciprocal) {
    }

    public void showDateDialog(int width, int height, int year, int month, int day) {
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    @Override
    public void initView() {
        iv_title_top_left = findViewById(R.id.iv_title_top_left);
        iv_title_top_left.setOnClickListener(this);
        tv_body_title = findViewById(R.id.tv_body_title);
        iv_reciprocal_bg = findViewById(R.id.iv_reciprocal_bg);
        bt_save = findViewById(R.id.bt_save);
        bt_save.setOnClickListener(this);
        textViewTitle = findViewById(R.id.tv_title_top);
        textViewTitle.setText("");
        constraintLayout2 = findViewById(R.id.cl_tool_bottom2);
        constraintLayout3 = findViewById(R.id.cl_tool_bottom3);
        constraintLayout2.setVisibility(View.VISIBLE);
        constraintLayout3.setVisibility(View.VISIBLE);
        // An absent extra yields -1, which initWidget treats as a load failure.
        type = getIntent().getIntExtra("widget_type", -1);
        tv_reciprocal_title = findViewById(R.id.tv_reciprocal_title);
        tv_reciprocal_count = findViewById(R.id.tv_reciprocal_count);
        rl_reciprocal_bg = findViewById(R.id.rl_reciprocal_bg);
        et_body_bottom1 = findViewById(R.id.et_body_bottom1);
        et_body_bottom2 = findViewById(R.id.et_body_bottom2);
        tv_body_bottom3 = findViewById(R.id.tv_body_bottom3);
        tv_body_bottom3.setOnClickListener(this);

        initWidget(type);
        // Pressing Enter copies the typed title into the preview
        et_body_bottom2.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent event) {

                if (i == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    tv_reciprocal_title.setText(et_body_bottom2.getText());
                }
                // Returning false leaves the key unconsumed, so the EditText still handles Enter
                // itself after the preview is updated.
                return false;
            }
        });

        // The ad is requested only when VipUtils.isVip() reports false.
        if (!VipUtils.isVip()) {
            com.brarefen.basecore.AdManager.getInstance().showAd(this);
        }

    }

    @Override
    public void onClickCallback(View v) {
        // Handles the three views that initView registers with this activity as their click
        // listener.
        switch (v.getId()) {
            case R.id.bt_save:
                // Short-circuit evaluation means checkVip is called only when payment is enabled,
                // and saving goes ahead only when it returns true.
                if (!VipUtils.isPayEnabled() || VipUtils.checkVip(this)) {
                    saveWidgetInfo();
                }
                break;
            case R.id.iv_title_top_left:
                finish();
                break;
            case R.id.tv_body_bottom3:
                showTime(mContext);
                break;
        }
    }

    /**
     * Takes the title from the field, or from its hint when the field is empty, and the date from
     * the date text. It writes the whole record, including the color and day already set by the
     * picker and showTime, then refreshes the preview and hint and broadcasts an update. Example:
     * with an empty field and hint "A", the saved title is "A".
     */
    private void saveWidgetInfo() {

        if (type == TYPE_RECIPROCAL) {
            if (t2Reciprocal == null) {
                Toast.makeText(mContext, "保存失败,请稍后重试", Toast.LENGTH_SHORT).show();
                return;
            }
            // An empty field keeps the title shown as its hint.
            t2Reciprocal.title = (et_body_bottom2.length() > 0 ? et_body_bottom2.getText() : et_body_bottom2.getHint()).toString();
            // Stores the displayed date string: either the loaded or default value, or whatever
            // showTime last set.
            t2Reciprocal.time = tv_body_bottom3.getText().toString();
            // Overwrites any record previously stored under this key.
            Paper.book().write("reciprocal", t2Reciprocal);
            tv_reciprocal_title.setText(t2Reciprocal.title);
            // Making the saved title the new hint means a later save with an empty field keeps the
            // same title.
            et_body_bottom2.setHint(t2Reciprocal.title);
            Intent intent1 = new Intent("android.appwidget.action.APPWIDGET_RECIPROCAL_UPDATE");
            // setPackage restricts delivery of the broadcast to receivers inside this app.
            intent1.setPackage(this.getPackageName());
            sendBroadcast(intent1);
            Toast.makeText(mContext, "保存成功", Toast.LENGTH_SHORT).show();

        } else if (type == TYPE_SOUVENIR) {
            if (t3Souvenir == null) {
                Toast.makeText(mContext, "保存失败,请稍后重试", Toast.LENGTH_SHORT).show();
                return;
            }
            t3Souvenir.title = (et_body_bottom2.length() > 0 ? et_body_bottom2.getText() : et_body_bottom2.getHint()).toString();
            t3Souvenir.time = tv_body_bottom3.getText().toString();
            Paper.book().write("souvenir", t3Souvenir);
            tv_reciprocal_title.setText(t3Souvenir.title);
            et_body_bottom2.setHint(t3Souvenir.title);
            Intent intent1 = new Intent("android.appwidget.action.APPWIDGET_SOUVENIR_UPDATE");
            intent1.setPackage(this.getPackageName());
            sendBroadcast(intent1);
            Toast.makeText(mContext, "保存成功", Toast.LENGTH_SHORT).show();
        } else {
            // With neither type, no record is written, yet the same success message is shown.
            Toast.makeText(mContext, "保存成功", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Fills the preview from the stored record for the given type and sets type-specific labels,
     * then always finishes by building the colour picker.
     */
    public void initWidget(int type) {
        // A negative value is the missing-extra case. finish() does not return, so the switch
        // below matches no case and initRv still runs.
        if (type < 0) {
            Toast.makeText(this, "加载失败，请稍后重试！", Toast.LENGTH_SHORT).show();
            finish();
        }
        switch (type) {
            case TYPE_RECIPROCAL:
                // Paper returns the supplied new instance when the key is absent, so the first
                // visit starts from that object's field values.
                t2Reciprocal = Paper.book().read("reciprocal", new T2Reciprocal());
                if (t2Reciprocal != null) {
                    if (t2Reciprocal.title != null) {
                        tv_reciprocal_title.setText(t2Reciprocal.title);
                        et_body_bottom2.setHint(t2Reciprocal.title);
                    } else {
                        tv_reciprocal_title.setText("距离生日还有");
                        et_body_bottom2.setHint("距离生日还有");
                    }
                    // A negative stored day is replaced by the placeholder count in the preview
                    // only; the record itself keeps its value.
                    if (t2Reciprocal.day >= 0) {
                        tv_reciprocal_count.setText(t2Reciprocal.day + "天");
                    } else {
                        tv_reciprocal_count.setText("60天");
                    }
                    if (t2Reciprocal.time != null) {
                        tv_body_bottom3.setText(t2Reciprocal.time);
                    } else {
                        tv_body_bottom3.setText("2020.12.12");
                    }

                    // The stored color must be a valid index into colorData's ten entries.
                    tv_reciprocal_title.setTextColor(mContext.getColor(colorData[t2Reciprocal.color]));
                    tv_reciprocal_count.setTextColor(mContext.getColor(colorData[t2Reciprocal.color]));
                }
                tv_body_title.setText("倒数日");
                et_body_bottom1.setHint("生日倒计时");
                break;
            case TYPE_SOUVENIR:
                // Only the anniversary widget swaps the background image.
                iv_reciprocal_bg.setImageResource(R.mipmap.iv_large_3);
                t3Souvenir = Paper.book().read("souvenir", new T3Souvenir());
                if (t3Souvenir != null) {
                    if (t3Souvenir.title != null) {
                        tv_reciprocal_title.setText(t3Souvenir.title);
                        et_body_bottom2.setHint(t3Souvenir.title);
                    } else {
                        tv_reciprocal_title.setText("我们在一起");
                        et_body_bottom2.setHint("我们在一起");
                    }
                    if (t3Souvenir.day >= 0) {
                        tv_reciprocal_count.setText(t3Souvenir.day + "天");
                    } else {
                        tv_reciprocal_count.setText("324天");
                    }
                    if (t3Souvenir.time != null) {
                        tv_body_bottom3.setText(t3Souvenir.time);
                    } else {
                        tv_body_bottom3.setText("2020.12.12");
                    }
                    tv_reciprocal_title.setTextColor(mContext.getColor(colorData[t3Souvenir.color]));
                    tv_reciprocal_count.setTextColor(mContext.getColor(colorData[t3Souvenir.color]));
                }
                tv_body_title.setText("纪念日");
                et_body_bottom1.setHint("恋爱纪念日");
                break;
        }
        // initRv runs for every type, including after the failure branch above.
        initRv();
    }

    /**
     * Copies the icon ids into a new list for the adapter and attaches mOnClick, so each picker
     * tap goes through that handler.
     */
    public void initRv() {
        RecyclerView rv_include_color = findViewById(R.id.rv_include_color);
        listIcon = new ArrayList<>();
        for (int i = 0; i < iconData1.length; i++) {
            listIcon.add(iconData1[i]);
        }
        IconColorAdapter adapter = new IconColorAdapter(listIcon, mContext);
        adapter.setOnItemClickListener(mOnClick);
        // A span count of 1 with HORIZONTAL orientation lays the icons out as a single scrolling
        // row.
        rv_include_color.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
        rv_include_color.setAdapter(adapter);
    }

    /**
     * Builds a new dialog on each call, with both pickers preset to the current date and time. On
     * confirm it formats the picked date, turns it into a day count for the active record, and
     * updates the preview. The record is persisted only by a later save.
     */
    public void showTime(Context context) {

        final StringBuffer dateText = new StringBuffer();
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        final View timeDialog = View.inflate(context, R.layout.dialog_time, null);
        final DatePicker datePicker = timeDialog.findViewById(R.id.date_picker);
        final TimePicker timePicker = timeDialog.findViewById(R.id.time_picker);
        builder.setView(timeDialog);

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());

        int curYear = calendar.get(Calendar.YEAR);//获取当前年份
        int curMonth = calendar.get(Calendar.MONTH);//获取当前月份
        int curDate = calendar.get(Calendar.DATE);//获取当前天
        //设置展示日期
        datePicker.init(curYear, curMonth, curDate, null);
        //设置24小时制显示
        timePicker.setIs24HourView(true);
        timePicker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
        timePicker.setCurrentMinute(calendar.get(Calendar.MINUTE));
        builder.setPositiveButton("确  定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String time = "";
                if (timePicker.getCurrentHour().toString() == null || timePicker.getCurrentHour().toString().length() == 0) {
                    time = timePicker.getCurrentHour().toString();
                } else if (timePicker.getCurrentHour() >= 0 && timePicker.getCurrentHour() <= 9) {
                    time = "0" + timePicker.getCurrentHour();
                } else {
                    time = timePicker.getCurrentHour().toString();
                }
                String time2 = "";
                if (timePicker.getCurrentMinute().toString() == null || timePicker.getCurrentMinute().toString().length() == 0) {
                    time2 = timePicker.getCurrentMinute().toString();
                } else if (timePicker.getCurrentMinute() >= 0 && timePicker.getCurrentMinute() <= 9) {
                    time2 = "0" + timePicker.getCurrentMinute();
                } else {
                    time2 = timePicker.getCurrentMinute().toString();
                }
                // getMonth is zero-based, hence the +1. For example, month index 2 and day 7 give
                // the text year.03.07.
                dateText.append(String.format("%d.%02d.%02d",
                        datePicker.getYear(),
                        datePicker.getMonth() + 1,
                        datePicker.getDayOfMonth()));
                Calendar cal = Calendar.getInstance();
                // clear() zeroes the time-of-day fields, so picked is a local midnight like today.
                // Without it, the current clock time would shift diff by a fraction of a day.
                cal.clear();
                cal.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                Date picked = new Date(cal.getTimeInMillis());
                Date today = new java.util.GregorianCalendar(curYear, curMonth, curDate).getTime();

                Log.d("timeTime", "onClick: " + picked + "\t" + today);
                // diff is the picked midnight minus today's midnight, rounded to whole days (a DST
                // day is 23 or 25 hours). The countdown counts days until the date (tomorrow is 1),
                // the anniversary days since it (yesterday is 1); the other direction gives 0.
                long diff = picked.getTime() - today.getTime(); // 计算时间差
                if (type == TYPE_RECIPROCAL) {
                    // Example: a date three days ahead gives 3; a past date gives a negative
                    // value, which is clamped to 0.
                    t2Reciprocal.day = (int) Math.round((double) diff / DateUtils.DAY_IN_MILLIS);
                    if (t2Reciprocal.day < 0) {
                        t2Reciprocal.day = 0;
                    }
                    tv_reciprocal_count.setText(t2Reciprocal.day + "天");
                } else {
                    // The result is negated, so a date ten days back gives diff of -10 days and
                    // day 10; future dates clamp to 0.
                    t3Souvenir.day = (int) -Math.round((double) diff / DateUtils.DAY_IN_MILLIS);
                    if (t3Souvenir.day < 0) {
                        t3Souvenir.day = 0;
                    }
                    tv_reciprocal_count.setText(t3Souvenir.day + "天");
                }

                // This text is what saveWidgetInfo later stores as the record's time.
                tv_body_bottom3.setText(dateText.toString());
                dialog.cancel();
            }
        });
        builder.create().show();
    }
}
