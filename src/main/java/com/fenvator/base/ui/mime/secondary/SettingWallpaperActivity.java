/*
 * Previews an image passed in the "img" extra and sets it as the system wallpaper. initView gets
 * the WallpaperManager, loads the image into ivSetWallpaper with Glide, styles the title bar and
 * shows an ad to users who are not VIP. The set button reads the bitmap back out of that
 * ImageView, so the wallpaper is whatever Glide rendered there, possibly resized, rather than the
 * source file.
 */
package com.fenvator.base.ui.mime.secondary;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.chddpt.flztx.R;
import com.fenvator.base.databinding.ActivitySetWallpaperBinding;
import com.brarefen.basecore.AdManager;
import com.brarefen.common.base.BaseActivity;
import com.brarefen.common.base.BasePresenter;
import com.brarefen.modulepay.utils.VipUtils;

import java.io.IOException;

public class SettingWallpaperActivity extends BaseActivity<ActivitySetWallpaperBinding, BasePresenter> {

    private WallpaperManager mWallpaperManager;
    private Bitmap img;
    private ImageView imageView;

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        //获取壁纸管理器
        mWallpaperManager = WallpaperManager.getInstance(mContext);
        String path = getIntent().getStringExtra("img");
        // As in the head editor, a string of length 0 or 1 skips loading and leaves the layout's
        // image in place.
        if (path.length() > 1){
            Glide.with(mContext).load(path).into(binding.ivSetWallpaper);
        }
        imageView = findViewById(R.id.iv_title_top_left);
        imageView.setOnClickListener(this);
        TextView tvTitleTo = findViewById(R.id.tv_title_top);
        tvTitleTo.setText(getString(R.string.set_wallpaper));
        tvTitleTo.setTextSize(18);
        tvTitleTo.setTextColor(getColor(R.color.colorIconTitleShow));
        if (!VipUtils.isVip()){
            AdManager.getInstance().showAd(this);
        }

    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()){
            case R.id.iv_title_top_left:
                //实现返回上个界面的操作
                finish();
                break;
            case R.id.bt_set_wallpaper:
                // No bitmap while the preview has not loaded, or failed to load.
                img = binding.ivSetWallpaper.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable)(binding.ivSetWallpaper.getDrawable())).getBitmap() : null;
                if (img == null) {
                    Toast.makeText(mContext, "图片加载失败!请稍后再试", Toast.LENGTH_SHORT).show();
                    return;
                }
                try{
                    // A null crop hint uses the whole bitmap, and FLAG_SYSTEM changes only the
                    // home-screen wallpaper, leaving the lock screen as it was.
                    mWallpaperManager.setBitmap(img, null, false, WallpaperManager.FLAG_SYSTEM);
                    Toast.makeText(mContext, "设置成功！",Toast.LENGTH_SHORT).show();
                } catch(IOException e){
                    Toast.makeText(mContext, "设置失败！",Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
                break;
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_set_wallpaper);
    }
}
