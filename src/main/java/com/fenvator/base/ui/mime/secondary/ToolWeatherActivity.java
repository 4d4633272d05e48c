/*
 * Shows a weather preview whose city and temperature text colour the user picks from a horizontal
 * strip of colour icons, and on the save button fetches a web page, keeps a fixed slice of it and
 * pulls a temperature string out of that slice. The fetch runs on OkHttp's background thread and
 * hands its outcome to a main-thread Handler as a Message whose what is 1 for failure or 2 for the
 * page slice. On success the Handler stores the temperature and the chosen colour together in the
 * Paper book under "weather" and broadcasts a package-local update action. The same stored record
 * is read at startup to restore the colour.
 */
package com.fenvator.base.ui.mime.secondary;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chddpt.flztx.R;
import com.fenvator.base.entitys.T6Weather;
import com.fenvator.base.ui.adapter.IconColorAdapter;
import com.brarefen.basecore.AdManager;
import com.brarefen.common.base.BaseActivity;
import com.brarefen.modulepay.utils.VipUtils;

import io.paperdb.Paper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ToolWeatherActivity extends BaseActivity {
    private ImageView iv_title_top_left;
    private Button bt_save;
    private TextView tv_body_title, tv_city, tv_temperature, textViewTitle;
    /**
     * Icons for the colour strip, passed to the adapter in this order.
     */
    int[] iconData1 = {R.mipmap.iv_color1, R.mipmap.iv_color2, R.mipmap.iv_color3,
            R.mipmap.iv_color4, R.mipmap.iv_color5, R.mipmap.iv_color6, R.mipmap.iv_color7,
            R.mipmap.iv_color8, R.mipmap.iv_color9,};
    /**
     * Colour resources indexed by the stored colour and by a clicked strip position, so any such
     * index must lie within these ten entries.
     */
    int[] colorData = {R.color.colorBlacke4e, R.color.color5b5, R.color.color141, R.color.color1e6,
            R.color.color6d6, R.color.colord55, R.color.color20d, R.color.colorb45, R.color.color556, R.color.color6cf};
    private List<Integer> listIcon;
    /**
     * One client per activity, reused by every save click.
     */
    private OkHttpClient okHttpClient = new OkHttpClient();
    /**
     * Loaded in initView and shared by the click listener and the Handler; a colour pick changes
     * only this object until a successful save writes it back.
     */
    private T6Weather t6Weather;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_tool_weather);
    }

    @Override
    public void initView() {
        // Paper returns the given fresh T6Weather when nothing is stored under "weather", so the
        // colour lookups below have a record to read.
        t6Weather = Paper.book().read("weather", new T6Weather());
        iv_title_top_left = findViewById(R.id.iv_title_top_left);
        bt_save = findViewById(R.id.bt_save);
        bt_save.setOnClickListener(this);
        iv_title_top_left.setOnClickListener(this);
        tv_body_title = findViewById(R.id.tv_body_title);
        tv_body_title.setText("天气");
        tv_city = findViewById(R.id.tv_city);
        // City and temperature start as fixed sample text; only the temperature is replaced later,
        // by the outcome of a save.
        tv_city.setText("长沙市");
        tv_temperature = findViewById(R.id.tv_temperature);
        tv_temperature.setText("1°C");
        textViewTitle = findViewById(R.id.tv_title_top);
        textViewTitle.setText("");
        // Restores the stored colour on both lines before the user picks another.
        tv_city.setTextColor(getColor(colorData[t6Weather.color]));
        tv_temperature.setTextColor(getColor(colorData[t6Weather.color]));
        RecyclerView rv_include_color = findViewById(R.id.rv_include_color);
        listIcon = new ArrayList<>();
        // Boxes each icon id into the list the adapter takes.
        for (int i = 0; i < iconData1.length; i++) {
            listIcon.add(iconData1[i]);
        }
        IconColorAdapter adapter = new IconColorAdapter(listIcon, mContext);
        adapter.setOnItemClickListener(mOnClick);
        // A staggered grid with a span count of 1 in horizontal orientation lays the icons out as
        // a single scrolling row.
        rv_include_color.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
        rv_include_color.setAdapter(adapter);
        // The ad is shown on each open only when VipUtils does not report a VIP user.
        if (!VipUtils.isVip()) {
            AdManager.getInstance().showAd(this);
        }
    }

    /**
     * Applies the colour at the clicked position to both texts and records it in t6Weather;
     * nothing is stored here, so the pick lasts only if a later save succeeds.
     */
    IconColorAdapter.OnItemClickListener mOnClick = new IconColorAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(int position) {
            tv_city.setTextColor(getColor(colorData[position]));
            tv_temperature.setTextColor(getColor(colorData[position]));
            Toast.makeText(mContext, "修改成功!", Toast.LENGTH_SHORT).show();
            t6Weather.color = position;
        }
    };

    @Override
    public void bindEvent() {

    }

    @Override
    public void onClickCallback(View v) {
        // The back icon closes the activity; save only starts an asynchronous request and returns
        // at once.
        int id = v.getId();
        if (id == R.id.iv_title_top_left) {
            ToolWeatherActivity.this.finish();
        } else if (id == R.id.bt_save) {
            Request request = new Request.Builder().url("https://tianqi.moji.com/weather/china/hunan/changsha").build();
            Call call = okHttpClient.newCall(request);
            // One Message per click, filled and sent once by whichever of the two callbacks runs.
            Message reply = new Message();
            call.enqueue(new Callback() {
                @Override
                public void onFailure(@NonNull Call call, @NonNull IOException e) {
                    reply.what = 1;
                    reply.obj = "请求失败" + e.getMessage();
                    handler.sendMessage(reply);
                }

                @Override
                public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                    // The whole body is read before the status check, so the length test below
                    // sees the full page.
                    String page = response.body().string();
                    // An error answer, or a page too short for the slice, is a failed request.
                    if (!response.isSuccessful() || page.length() < 281) {
                        reply.what = 1;
                        reply.obj = "请求失败" + response.code();
                    } else {
                        reply.what = 2;
                        // Keeps characters 193 through 280, 88 in all; the Handler searches only
                        // this slice for the temperature.
                        reply.obj = page.substring(193, 281);
                    }
                    // The callback runs off the main thread, so the result goes through the
                    // Handler rather than touching views here.
                    handler.sendMessage(reply);
                }
            });
        }
    }

    /**
     * Built during construction on the main thread, so it takes that thread's looper and
     * handleMessage may update views.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // A failure only changes the temperature text; nothing is stored or broadcast.
                tv_temperature.setText("请求失败,请检测网络");
            }
            if (msg.what == 2) {

                String text = msg.obj.toString();
                // Takes the text between the first colon (ASCII or full-width) and the first comma
                // after it (full-width tried first). For example, "温度：12°，晴" gives "12°". With no
                // colon the start is 0, so the first character is skipped.
                int start = text.indexOf(":");
                if (start < 0) {
                    start = text.indexOf("：");
                    if (start < 0) {
                        start = 0;
                    }
                }
                int end = text.indexOf("，", start + 1);
                if (end < 0) {
                    end = text.indexOf(",", start + 1);
                    if (end < 0) {
                        end = 0;
                    }
                }
                // With no comma the end becomes length-1, which drops the last character, but never
                // falls before the start (a colon at the very end gives an empty text).
                if (end <= 0) {
                    end = Math.max(text.length() - 1, start + 1);
                }
                // With "a:5°" there is no comma, so end = max(4 - 1, 2) = 3 and substring(2, 3)
                // gives "5".
                String temperature = text.substring(start + 1, end);
                t6Weather.temperature = temperature;
                tv_temperature.setText(temperature);
                // Writes the temperature and the colour picked in the strip together, so this is
                // the only place a colour pick is persisted.
                Paper.book().write("weather", t6Weather);
                Toast.makeText(mContext, "保存成功，请返回桌面添加组件", Toast.LENGTH_SHORT).show();
                // Setting the package limits this custom action to receivers inside this app.
                Intent localIntent = new Intent("android.appwidget.action.APPWIDGET_WEATHER_UPDATE");
                localIntent.setPackage(getPackageName());
                sendBroadcast(localIntent);
            }
        }
    };
}
