/*
 * Lets the user design a home-screen icon from a square preview (clCatHead) built from a
 * background image, an optional glyph and a line of text, and then pins that preview to the
 * launcher as a shortcut. initView loads the starting background from the "img" extra, builds four
 * pickers through initRv, and enables the preview's drawing cache. The pickers' listeners recolour
 * the background, swap or tint the glyph, and recolour the text. The photo entry asks for storage
 * permission, opens the gallery (request 999), crops the pick into the fixed file behind mUri
 * (request 888), and shows that file in the preview. Save snapshots the preview and, on API 26 and
 * up, passes it to addShortCut before the screen closes.
 */
package com.fenvator.base.ui.mime.secondary;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.chddpt.flztx.R;
import com.fenvator.base.databinding.ActivitySetHeadBinding;
import com.fenvator.base.ui.adapter.IconColorAdapter;
import com.fenvator.base.ui.mime.main.MainActivity;
import com.blankj.utilcode.util.ScreenUtils;
import com.brarefen.common.base.BaseActivity;
import com.brarefen.common.base.BasePresenter;
import com.brarefen.common.permission.PermissionHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SettingHeadActivity extends BaseActivity<ActivitySetHeadBinding, BasePresenter> {
    private ImageView imageViewBack;
    private TextView saveText;
    private TextView titleTop;
    /**
     * File Uri shared by the crop request, which writes its output there, and by the 888 result
     * branch, which loads the preview from it.
     */
    private Uri mUri;
    private File mFile;
    /**
     * Snapshot of the preview taken when save is tapped, then used as the shortcut icon.
     */
    private Bitmap bitmap;
    //JPEG格式
    private String imgPath = "/sdcard/cachePhoto.jpeg";
    /**
     * Each pass of the initRv loop replaces the adapter and the list, so after initRv they hold
     * the fourth row's objects.
     */
    private IconColorAdapter mIconColorAdapter;
    private List<Integer> listIcon;

    @Override
    public void bindEvent() {
        // Hands onClickCallback to the layout binding as the click handler for the views the
        // layout wires to it.
        binding.setOnClickListener(this::onClickCallback);
    }

    //创建快捷方式
    @RequiresApi(api = Build.VERSION_CODES.O)
    public void addShortCut(Context context, String label, Bitmap icon) {
        ShortcutManager mShortcutManager = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            mShortcutManager = (ShortcutManager) context.getSystemService(Context.SHORTCUT_SERVICE);
        }
        // Pinning is attempted only when the launcher supports pinned shortcuts; otherwise the
        // method returns with no feedback to the user.
        if (mShortcutManager.isRequestPinShortcutSupported()) {

            // The shortcut opens this package's launcher activity; when getLauncherActivity finds
            // none, the component gets an empty class name.
            String launchClassName = getLauncherActivity(getPackageName());
            ComponentName componentName = new ComponentName(getPackageName(), launchClassName);

            Intent mIntent = new Intent();
            mIntent.setComponent(componentName);
            mIntent.setAction(Intent.ACTION_VIEW);

            // Each saved design gets its own shortcut id, from the time of the save.
            ShortcutInfo pinShortcutInfo = new ShortcutInfo.Builder(context, String.valueOf(System.currentTimeMillis()))
                    .setIcon(Icon.createWithBitmap(icon))
                    .setShortLabel(label)
                    .setIntent(mIntent)
                    .build();

            // The callback is a broadcast PendingIntent with request code 0 and
            // FLAG_UPDATE_CURRENT, so repeated saves share one PendingIntent entry instead of
            // creating new ones.
            PendingIntent shortcutCallbackIntent = PendingIntent.getBroadcast(context,
                    0, new Intent(context, MainActivity.class), PendingIntent.FLAG_UPDATE_CURRENT);
            // The launcher normally asks the user to confirm, so the icon is only pinned once they
            // accept.
            mShortcutManager.requestPinShortcut(pinShortcutInfo, shortcutCallbackIntent.getIntentSender());

        }
    }

    @SuppressLint("WrongConstant")
    private String getLauncherActivity(String pkg) {
        List<ResolveInfo> resolveInfos = null;
        String launchClassName = "";
        try {
            Intent intentToResolve = new Intent();
            intentToResolve.setAction(Intent.ACTION_MAIN);
            intentToResolve.addCategory(Intent.CATEGORY_LAUNCHER);
            resolveInfos = mContext.getPackageManager().queryIntentActivities(intentToResolve, PackageManager.GET_ACTIVITIES);
            // The loop never breaks, so when a package has several launcher entries the last one
            // in the list wins.
            for (int i = 0; i < resolveInfos.size(); i++) {
                if (resolveInfos.get(i).activityInfo.packageName.equals(pkg)) {
                    launchClassName = resolveInfos.get(i).activityInfo.name;
                }
            }
        } catch (Throwable t) {
        }

        return launchClassName;
    }

    //获取指定应用的UID，获取失败时返回0
    private int getUid() {
        int uid = 0;
        try {
            // Only the uid field of the result is read; the flag affects nothing used here.
            ApplicationInfo info = this.getPackageManager().getApplicationInfo("com.speedsoftware.rootexplorer", PackageManager.GET_ACTIVITIES);
            uid = info.uid;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return uid;
    }

    PackageManager packageManager;


    /**
     * Nine swatch images used by rows 1, 3 and 4; the listeners use the tapped position as an
     * index into colorData, so position i selects colorData[i].
     */
    int[] iconData1 = {R.mipmap.iv_color1, R.mipmap.iv_color2, R.mipmap.iv_color3, R.mipmap.iv_color4, R.mipmap.iv_color5,
                       R.mipmap.iv_color6, R.mipmap.iv_color7, R.mipmap.iv_color8, R.mipmap.iv_color9,};
    /**
     * Glyphs for row 2; index 0 matches the branch in mOnClick2 that hides the glyph view.
     */
    int[] iconData2 = {R.drawable.ic_baseline_do_not_disturb_alt_24,
            R.mipmap.iv_icon1, R.mipmap.iv_icon2, R.mipmap.iv_icon3, R.mipmap.iv_icon4, R.mipmap.iv_icon5,
            R.mipmap.iv_icon6, R.mipmap.iv_icon7, R.mipmap.iv_icon8, R.mipmap.iv_icon9, R.mipmap.iv_icon9_1,
            R.mipmap.iv_icon9_2};
    /**
     * Colour resources indexed by swatch position. Row 1 passes them to setImageResource, which
     * makes the background a plain colour, while rows 3 and 4 resolve them to colour values.
     */
    int[] colorData = {R.color.colorBlacke4e, R.color.color5b5, R.color.color141, R.color.color1e6, R.color.color6d6,
            R.color.colord55, R.color.color20d, R.color.colorb45, R.color.color556, R.color.color6cf};

    /**
     * Row 1 handler. It replaces whatever ivSetHead showed, including a photo loaded from the
     * extra or from a crop.
     */
    IconColorAdapter.OnItemClickListener mOnClick = new IconColorAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(int color) {
            //改变背景颜色
            binding.ivSetHead.setImageResource(colorData[color]);
        }

    };

    /**
     * Row 2 handler. Loading a new glyph drops any tint applied earlier through row 3, because a
     * fresh drawable replaces the tinted one.
     */
    IconColorAdapter.OnItemClickListener mOnClick2 = new IconColorAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(int iconId) {
            //改变图标，第一项为不显示图标
            if (iconId == 0){
                binding.ivSetHeadIcon.setVisibility(View.GONE);
            }else {
                binding.ivSetHeadIcon.setVisibility(View.VISIBLE);
                binding.ivSetHeadIcon.setImageResource(iconData2[iconId]);
            }

        }
    };
    IconColorAdapter.OnItemClickListener mOnClick3 = new IconColorAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(int iconId) {
            //改变图标颜色
            if (binding.ivSetHeadIcon.getVisibility() == View.GONE){
                return;
            }
            // The current glyph drawable is wrapped and given a tint list, so its shape stays and
            // only its colour changes.
            binding.ivSetHeadIcon.setImageDrawable(tintDrawable(binding.ivSetHeadIcon.getDrawable(), getResources().getColorStateList(colorData[iconId])));


        }
    };
    IconColorAdapter.OnItemClickListener mOnClick4 = new IconColorAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(int colorId) {
            //改变文字颜色
            if (binding.tvSetHeadText.getText().length() > 0){
                binding.tvSetHeadText.setTextColor(mContext.getColor(colorData[colorId]));
            }else{
                return;
            }
        }
    };

    /**
     * Returns the wrapped drawable carrying the tint list; callers must display the returned
     * drawable for the tint to show.
     */
    public static Drawable tintDrawable(Drawable drawable, ColorStateList colors) {
        final Drawable wrappedDrawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTintList(wrappedDrawable, colors);
        return wrappedDrawable;
    }

    /**
     * Builds the four horizontal pickers. Index j pairs iconDatas[j], onClicks[j] and rvs[j],
     * so the three arrays must keep the same order. Rows 1, 3 and 4 show colour swatches, and row
     * 2 shows glyphs.
     */
    public void initRv() {
        int[][] iconDatas = {iconData1, iconData2, iconData1, iconData1};
        IconColorAdapter.OnItemClickListener[] onClicks = {mOnClick,mOnClick2,mOnClick3,mOnClick4};
        RecyclerView[] rvs = {binding.rvTwo1,binding.rvTwo2,binding.rvTwo3,binding.rvTwo4};
        // The bound 4 matches the length of the three parallel arrays above.
        for (int j = 0; j < 4; j++) {

            // Each row gets its own new list, so the adapters never share data.
            listIcon = new ArrayList<>();
            //添加icon数据
            for (int i = 0; i < iconDatas[j].length; i++) {
                listIcon.add(iconDatas[j][i]);
            }

            mIconColorAdapter = new IconColorAdapter(listIcon, mContext);
            mIconColorAdapter.setOnItemClickListener(onClicks[j]);
            // A staggered grid with one span in horizontal orientation gives a single row that
            // scrolls sideways.
            rvs[j].setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
            rvs[j].setAdapter(mIconColorAdapter);
        }
    }

    @Override
    public void initView() {
        //拿到顶部TitileBar
        imageViewBack = findViewById(R.id.iv_title_top_left);
        imageViewBack.setOnClickListener(this);
        titleTop = findViewById(R.id.tv_title_top);
        titleTop.setText("DIY图标");
        //找到保存按钮，对他进行编辑
        saveText = findViewById(R.id.tv_title_top_right);
        saveText.setOnClickListener(this);
        saveText.setText("保存");


        saveText.setTextColor(getColor(R.color.colorBlacke4e));
        saveText.setTextSize(15);
        // The preview text changes only when Enter is released in etSetText; typing alone leaves
        // tvSetHeadText as it was.
        binding.etSetText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    binding.tvSetHeadText.setText(binding.etSetText.getText());
                    return true;
                }
                return false;
            }
        });
        // The extra is any path or address Glide can load; a string of length 0 or 1 leaves the
        // layout's own image in place.
        String path = getIntent().getStringExtra("img");
        if (path.length() > 1){
            Glide.with(mContext).load(path).into(binding.ivSetHead);
        }

        packageManager = this.getPackageManager();
        initRv();

        //裁剪结果的输出文件
        mFile = new File(imgPath);
        // The path is fixed, so every crop overwrites the same file and the same Uri is reused.
        mUri = Uri.fromFile(mFile);

        // With the cache enabled here, getDrawingCache in the save handler returns the preview as
        // it is drawn at that moment, picker changes included.
        binding.clCatHead.setDrawingCacheEnabled(true);
        binding.clCatHead.buildDrawingCache();

    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.iv_title_top_left:
                finish();
                break;
            case R.id.tv_title_top_right: //保存按钮的监听
                // Taken at tap time, so the icon matches exactly what the preview shows.
                bitmap=binding.clCatHead.getDrawingCache();
                // Below API 26 no shortcut is made and the screen simply closes.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    showToast("需要开启创建快捷方式权限");
                    // The label is fixed, so every pinned icon gets the same caption, each under a
                    // different id.
                    addShortCut(mContext, "万能小组件", bitmap);
                }
                // The screen closes right after the pin request, without waiting for the user's
                // answer to it.
                finish();

                break;
            case R.id.text_input_photo:
                // Both storage permissions are requested; the gallery opens only when they are
                // granted, and its result comes back as request 999.
                PermissionHelper.requestPermissions(this, true, true, "", "当前功能需要使用存储权限,点击确定获取", true, ScreenUtils.getScreenWidth(),new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onResult(boolean granted) {
                        if (granted){
                            //从相册选取图片
                            Intent intent = new Intent(Intent.ACTION_PICK);
                            intent.setType("image/*");
                            startActivityForResult(intent, 999);
                        }
                    }
                },Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // The pick is handled whatever the result code is; a cancelled pick brings null data, so
        // uri stays null and no crop starts.
        if (requestCode == 999) {
            Uri uri = null;
            if (data != null) {
                uri = data.getData();
            }
            if (uri != null) {
                // The crop is an implicit action that a device may not provide. The extras ask for
                // a 1:1 crop scaled to 500 by 500 pixels.
                Intent cropIntent = new Intent("com.android.camera.action.CROP");
                cropIntent.setDataAndType(uri, "image/*");
                cropIntent.putExtra("crop", "true");
                cropIntent.putExtra("aspectX", 1);
                cropIntent.putExtra("aspectY", 1);
                cropIntent.putExtra("outputX", 500);
                cropIntent.putExtra("outputY", 500);
                cropIntent.putExtra("scale", true);
                //裁剪结果写入mUri
                cropIntent.putExtra(MediaStore.EXTRA_OUTPUT, mUri);
                try {
                    startActivityForResult(cropIntent, 888);
                } catch (ActivityNotFoundException e) {
                    // No app on the device crops images.
                    Toast.makeText(mContext, "导入失败!", Toast.LENGTH_SHORT).show();
                    return;
                }
            }

            // Reached when the crop activity has started, and also when no uri came back from the
            // gallery.
            Toast.makeText(mContext, "导入中...", Toast.LENGTH_SHORT).show();

        } else if (requestCode == 888 && resultCode == RESULT_OK) {
            // The preview is loaded from mUri, where the crop step wrote its output. It is cleared
            // first: an ImageView ignores the Uri it already holds, and each crop reuses mUri.
            binding.ivSetHead.setImageURI(null);
            binding.ivSetHead.setImageURI(mUri);
            // The toast shows the file Uri after the completion text.
            Toast.makeText(mContext, "导入完成!"+mUri.toString(), Toast.LENGTH_SHORT).show();
        }
        // super runs for every request code, so the base class still sees each result.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set right after super.onCreate; it is the layout from which the binding
        // type used throughout this class is generated.
        setDataBindingLayout(R.layout.activity_set_head);
    }
}
