/*
 * Lets the user choose a colour for a digital-clock widget and save it. initView reads the stored
 * T4Clock under the Paper key "clock", falling back to a new T4Clock when nothing is stored,
 * applies its colour index to both TextClocks and fills one row of colour swatches. Tapping a
 * swatch recolours the preview and updates t4Clock in memory only. Save, gated by a VIP check when
 * payment is enabled and by a rewarded ad otherwise, writes t4Clock back under the same key and
 * broadcasts a package-limited update action so the widget can redraw.
 */
package com.fenvator.base.ui.mime.secondary;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextClock;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chddpt.flztx.R;
import com.fenvator.base.entitys.T4Clock;
import com.fenvator.base.ui.adapter.IconColorAdapter;
import com.brarefen.basecore.AdManager;
import com.brarefen.common.base.BaseActivity;
import com.brarefen.modulepay.utils.VipUtils;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.List;

public class ToolClockActivity extends BaseActivity {

    private ImageView iv_title_top_left;
    private Button bt_save;
    private TextView tv_body_title;
    private TextView textViewTitle;
    private TextClock tc_right;
    private TextClock tc_left;
    private T4Clock t4Clock;
    private List<Integer> listIcon;

    /**
     * Clicks are wired in initView with setOnClickListener(this), not through the binding.
     */
    @Override
    public void bindEvent() {

    }

    @Override
    public void initView() {
        // This object is shared by the swatch listener, which changes its colour, and by
        // saveWidgetInfo, which stores it.
        t4Clock = Paper.book().read("clock",new T4Clock());
        iv_title_top_left = findViewById(R.id.iv_title_top_left);
        tc_left = findViewById(R.id.tc_left);
        tc_right = findViewById(R.id.tc_right);
        bt_save = findViewById(R.id.bt_save);
        bt_save.setOnClickListener(this);
        iv_title_top_left.setOnClickListener(this);
        tv_body_title = findViewById(R.id.tv_body_title);
        tv_body_title.setText("数字时钟");
        textViewTitle = findViewById(R.id.tv_title_top);
        textViewTitle.setText("");
        // The stored colour is an index into colorData, not a colour value; both clocks start from
        // whatever index the stored or default object holds.
        tc_right.setTextColor(mContext.getColor(colorData[t4Clock.color]));
        tc_left.setTextColor(mContext.getColor(colorData[t4Clock.color]));
        RecyclerView mRecyclerViewIcon = findViewById(R.id.rv_include_color);
        //添加icon数据
        listIcon = new ArrayList<>();
        for (int i = 0; i < iconData1.length; i++) {
            listIcon.add(iconData1[i]);
        }

        IconColorAdapter mIconColorAdapter = new IconColorAdapter(listIcon, mContext);
        mIconColorAdapter.setOnItemClickListener(mOnClick);
        mRecyclerViewIcon.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
        mRecyclerViewIcon.setAdapter(mIconColorAdapter);



        if (!VipUtils.isVip()){
            AdManager.getInstance().showAd(this);
        }
    }

    int[] iconData1 = {R.mipmap.iv_color1, R.mipmap.iv_color2, R.mipmap.iv_color3, R.mipmap.iv_color4, R.mipmap.iv_color5,
            R.mipmap.iv_color6, R.mipmap.iv_color7, R.mipmap.iv_color8, R.mipmap.iv_color9,};
    /**
     * Indexed by swatch position, so this order must follow iconData1.
     */
    int[] colorData = {R.color.colorBlacke4e, R.color.color5b5, R.color.color141, R.color.color1e6, R.color.color6d6,
            R.color.colord55, R.color.color20d, R.color.colorb45, R.color.color556, R.color.color6cf};

    IconColorAdapter.OnItemClickListener mOnClick = new IconColorAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(int position) {

            // The toast reports a change right away, yet nothing is stored until save runs.
            tc_right.setTextColor(mContext.getColor(colorData[position]));
            tc_left.setTextColor(mContext.getColor(colorData[position]));
            Toast.makeText(mContext, "修改成功!",
                    Toast.LENGTH_SHORT).show();
            t4Clock.color = position;
        }
    };
    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.iv_title_top_left:
                //实现返回上个界面的操作
                finish();
                break;
            case R.id.bt_save:
                //保存，调入widget
                if (VipUtils.isPayEnabled()){
                    if (VipUtils.checkVip(this)){
                        saveWidgetInfo();
                    }
                }else{
                    AdManager.getInstance().showRewardAd(this,new AdManager.AdCallback() {
                        @Override
                        public void onComplete() {
                            saveWidgetInfo();
                        }
                    });
                }

                break;
        }

    }

    private void saveWidgetInfo() {
        // The write comes before the broadcast, so a receiver that reads "clock" when it is
        // notified sees the new colour.
        Paper.book().write("clock",t4Clock);
        Toast.makeText(mContext, "保存成功，请返回桌面添加组件", Toast.LENGTH_SHORT).show();
        // A custom action string; setPackage limits delivery to receivers inside this app.
        Intent updateWidgetIntent = new Intent("android.appwidget.action.APPWIDGET_CLOCK_UPDATE");
        updateWidgetIntent.setPackage(ToolClockActivity.this.getPackageName());
        ToolClockActivity.this.sendBroadcast(updateWidgetIntent);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same layout setup as the other screens: the layout is set right after super.onCreate.
        setDataBindingLayout(R.layout.activity_tool_clock);
    }
}
