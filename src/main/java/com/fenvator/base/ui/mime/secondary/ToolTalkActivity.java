/*
 * Edits a daily-quote widget. initView reads the T8talk record from Paper under "talk", falling
 * back to a new instance when the key is absent, and shows its text in its stored colour. It also
 * builds the same one-row colour picker as the countdown screen. Picking a colour changes only the
 * preview and the in-memory record. saveWidgetInfo persists the record with both text and colour,
 * then broadcasts an update action limited to this app's package.
 */
package com.fenvator.base.ui.mime.secondary;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chddpt.flztx.R;
import com.fenvator.base.entitys.T8talk;
import com.fenvator.base.ui.adapter.IconColorAdapter;
import com.brarefen.common.base.BaseActivity;
import com.brarefen.modulepay.utils.VipUtils;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.List;

public class ToolTalkActivity extends BaseActivity {

    private ImageView iv_title_top_left;
    private Button bt_save;
    private EditText et_talk_everyday;
    private TextView tv_talk;
    private TextView textViewTitle;

    /**
     * Assigned as the first step of initView, so the colour handler and save can assume it is set.
     */
    private T8talk t8talk;

    private TextView tv_body_title;

    private List<Integer> listIcon;
    private ConstraintLayout cl_tool_bottom1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_tool_talk);
    }

    int[] iconData1 = {R.mipmap.iv_color1, R.mipmap.iv_color2, R.mipmap.iv_color3, R.mipmap.iv_color4, R.mipmap.iv_color5,
            R.mipmap.iv_color6, R.mipmap.iv_color7, R.mipmap.iv_color8, R.mipmap.iv_color9};

    int[] colorData = {R.color.colorBlacke4e, R.color.color5b5, R.color.color141, R.color.color1e6, R.color.color6d6,
            R.color.colord55, R.color.color20d, R.color.colorb45, R.color.color556, R.color.color6cf};

    /**
     * Recolours the preview and records the index in the record; the colour is persisted only when
     * save is pressed.
     */
    IconColorAdapter.OnItemClickListener mOnClick = new IconColorAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(int index) {
            tv_talk.setTextColor(mContext.getColor(colorData[index]));
            Toast.makeText(mContext, "修改成功!", Toast.LENGTH_SHORT).show();
            t8talk.color = index;

        }
    };

    @Override
    public void bindEvent() {

    }


    @Override
    public void initView() {
        // Must run before the preview setup below, which reads this record's color and text.
        t8talk = Paper.book().read("talk", new T8talk());
        iv_title_top_left = findViewById(R.id.iv_title_top_left);
        et_talk_everyday = findViewById(R.id.et_talk_everyday);
        cl_tool_bottom1 = findViewById(R.id.cl_tool_bottom1);
        cl_tool_bottom1.setVisibility(View.VISIBLE);
        bt_save = findViewById(R.id.bt_save);
        bt_save.setOnClickListener(this);
        iv_title_top_left.setOnClickListener(this);
        tv_talk = findViewById(R.id.tv_talk);
        textViewTitle = findViewById(R.id.tv_title_top);
        textViewTitle.setText("");
        // The stored color must index one of colorData's ten entries.
        tv_talk.setTextColor(mContext.getColor(colorData[t8talk.color]));
        tv_talk.setText(t8talk.talk);

        tv_body_title = findViewById(R.id.tv_body_title);
        tv_body_title.setText("每日一言");

        RecyclerView rv_include_color = findViewById(R.id.rv_include_color);
        listIcon = new ArrayList<>();
        for (int i = 0; i < iconData1.length; i++) {
            listIcon.add(iconData1[i]);
        }
        IconColorAdapter adapter = new IconColorAdapter(listIcon, mContext);
        adapter.setOnItemClickListener(mOnClick);
        // A span count of 1 with HORIZONTAL orientation gives a single scrolling row of icons.
        rv_include_color.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
        rv_include_color.setAdapter(adapter);


        if (!VipUtils.isVip()) {
            com.brarefen.basecore.AdManager.getInstance().showAd(this);
        }

    }


    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.bt_save:
                // Save runs when payment is disabled; otherwise it runs only if checkVip(this)
                // returns true.
                if (!VipUtils.isPayEnabled() || VipUtils.checkVip(this)) {
                    saveWidgetInfo();
                }
                break;
            case R.id.iv_title_top_left:
                finish();
                break;
        }
    }

    /**
     * Writes the whole record, colour included, even when the text is unchanged.
     */
    private void saveWidgetInfo() {

        // An empty field keeps the stored text that the preview shows.
        t8talk.talk = et_talk_everyday.length() > 0 ? et_talk_everyday.getText().toString() : t8talk.talk;
        Paper.book().write("talk", t8talk);
        tv_talk.setText(t8talk.talk);
        Toast.makeText(mContext, "保存成功，请返回桌面添加组件", Toast.LENGTH_SHORT).show();
        Intent intent1 = new Intent("android.appwidget.action.APPWIDGET_TALK_UPDATE");
        // setPackage restricts delivery of the broadcast to receivers inside this app.
        intent1.setPackage(this.getPackageName());
        sendBroadcast(intent1);
    }
}
