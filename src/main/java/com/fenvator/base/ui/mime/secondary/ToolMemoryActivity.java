/*
 * Shows a phone-storage card built from a T7memory record kept in Paper under the key "memory",
 * with three text values and a colour chosen from a horizontal strip of icons. initView loads the
 * record, paints the texts with its stored colour index and builds the strip. A tap on an icon
 * recolours the texts and changes the record in memory only. Pressing save writes the record back
 * and broadcasts a storage-widget update to this app, after a VIP check when pay is enabled or
 * after a finished reward ad when it is not.
 */
package com.fenvator.base.ui.mime.secondary;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chddpt.flztx.R;
import com.fenvator.base.entitys.T7memory;
import com.fenvator.base.ui.adapter.IconColorAdapter;
import com.brarefen.basecore.AdManager;
import com.brarefen.common.base.BaseActivity;
import com.brarefen.modulepay.utils.VipUtils;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.List;

public class ToolMemoryActivity extends BaseActivity {
    private Button bt_save;
    private T7memory t7memory;
    private ImageView iv_title_top_left;
    private List<Integer> listIcon;
    private TextView tv_memory_center, tv_left_remain, tv_right_all, tv_body_title, textViewTitle;

    /**
     * The picker shows these nine icons, and an icon's position is used directly as the index into
     * colorData, so the two arrays must keep the same order.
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
    /**
     * Tapping the third icon, for example, gives position 2: all three texts take colorData[2]
     * (R.color.color141) and t7memory.color becomes 2. Nothing is persisted until save.
     */
    IconColorAdapter.OnItemClickListener mOnClick = new IconColorAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(int position) {
            tv_memory_center.setTextColor(mContext.getColor(colorData[position]));
            tv_left_remain.setTextColor(mContext.getColor(colorData[position]));
            tv_right_all.setTextColor(mContext.getColor(colorData[position]));
            t7memory.color = position;
            Toast.makeText(ToolMemoryActivity.this.mContext, "修改成功!", Toast.LENGTH_SHORT).show();

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_tool_memory);
    }

    @Override
    public void initView() {
        // Paper returns the stored record, or a fresh T7memory when "memory" has never been
        // written. Its color field must be a valid index into colorData (0 to 9), or the
        // setTextColor calls below throw.
        t7memory = Paper.book().read("memory", new T7memory());
        iv_title_top_left = findViewById(R.id.iv_title_top_left);
        bt_save = findViewById(R.id.bt_save);
        bt_save.setOnClickListener(this);
        iv_title_top_left.setOnClickListener(this);
        tv_body_title = findViewById(R.id.tv_body_title);
        tv_body_title.setText("手机存储");
        tv_memory_center = findViewById(R.id.tv_memory_center);
        tv_left_remain = findViewById(R.id.tv_left_remain);
        tv_right_all = findViewById(R.id.tv_right_all);
        textViewTitle = findViewById(R.id.tv_title_top);
        textViewTitle.setText("");
        tv_memory_center.setTextColor(mContext.getColor(colorData[t7memory.color]));
        tv_left_remain.setTextColor(mContext.getColor(colorData[t7memory.color]));
        tv_right_all.setTextColor(mContext.getColor(colorData[t7memory.color]));
        // initMemory writes into the text views, so it must run after they are looked up above.
        initMemory();
        RecyclerView rvIncludeColor = findViewById(R.id.rv_include_color);
        listIcon = new ArrayList<>();
        for (int i = 0; i < iconData1.length; i++) {
            listIcon.add(iconData1[i]);
        }
        IconColorAdapter iconAdapter = new IconColorAdapter(listIcon, mContext);
        iconAdapter.setOnItemClickListener(mOnClick);
        rvIncludeColor.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
        rvIncludeColor.setAdapter(iconAdapter);
    }

    /**
     * Copies the record's center, remain and all strings into the three texts as they are; no
     * figure is computed here.
     */
    public void initMemory() {
        tv_memory_center.setText(t7memory.center);
        tv_left_remain.setText(t7memory.remain);
        tv_right_all.setText(t7memory.all);
    }

    @Override
    public void bindEvent() {

    }

    /**
     * initView registers only bt_save and the back arrow with this activity, and bindEvent adds
     * nothing, so these are the only two ids handled.
     */
    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.bt_save:
                // When pay is enabled, saving happens only if checkVip returns true. Otherwise it
                // waits for the unlock callback and never saves if unlock does not complete.
                if (VipUtils.isPayEnabled()) {
                    if (VipUtils.checkVip(ToolMemoryActivity.this)) {
                        saveWidgetInfo();
                    }
                } else {
                    AdManager.getInstance().showRewardAd(ToolMemoryActivity.this, new AdManager.AdCallback() {
                        @Override
                        public void onComplete() {
                            saveWidgetInfo();
                        }
                    });
                }

                break;
            case R.id.iv_title_top_left:
                finish();
                break;
        }
    }

    /**
     * The record is written before the broadcast so that a receiver reading "memory" sees the new
     * values; setPackage keeps the intent inside this app.
     */
    private void saveWidgetInfo() {
        Paper.book().write("memory", t7memory);
        Toast.makeText(mContext, "保存成功，请返回桌面添加组件", Toast.LENGTH_SHORT).show();
        Intent widgetUpdate = new Intent("android.appwidget.action.APPWIDGET_STORAGE_UPDATE");
        widgetUpdate.setPackage(getPackageName());
        sendBroadcast(widgetUpdate);
    }
}
