/*
 * Lets the user pick an image, crop it to a fixed file on shared storage and publish it as a
 * photo-widget background recorded in Paper under "photo_bg". A tap on the add view asks for
 * storage permission and opens the picker (request 999). The picked Uri goes to a crop app told to
 * write into mUri (request 888), and a successful crop shows the file and sets flagPhoto. Save
 * then stores the record with the file path and broadcasts a photo-widget update to this app.
 * initView loads any earlier image from the same path as a preview.
 */
package com.fenvator.base.ui.mime.secondary;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chddpt.flztx.R;
import com.fenvator.base.databinding.ActivityToolPhotoBinding;
import com.fenvator.base.entitys.T1PhotoBg;
import com.blankj.utilcode.util.ScreenUtils;
import com.brarefen.basecore.AdManager;
import com.brarefen.common.base.BaseActivity;
import com.brarefen.common.base.BasePresenter;
import com.brarefen.common.permission.PermissionHelper;
import com.brarefen.modulepay.utils.VipUtils;

import io.paperdb.Paper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * The binding type parameter gives bindEvent access to the layout's click-listener variable.
 */
public class ToolPhotoActivity extends BaseActivity<ActivityToolPhotoBinding, BasePresenter> {
    private Button bt_save;
    private T1PhotoBg t1PhotoBg;
    /**
     * File Uri of the fixed image path. The crop app writes into it and the preview reads from it,
     * so each new crop overwrites the last.
     */
    private Uri mUri;
    private File mFile;
    /**
     * This becomes true only when the crop request returns a result. Save refuses until then.
     */
    private boolean flagPhoto=false;
    private ImageView iv_title_top_left, iv_widget_photo;
    private ConstraintLayout cl_tool_bottom;
    private TextView textViewTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_tool_photo);
    }

    @Override
    public void initView() {

        t1PhotoBg = Paper.book().read("photo_bg", new T1PhotoBg());
        bt_save = findViewById(R.id.bt_save);
        bt_save.setOnClickListener(this);
        textViewTitle = findViewById(R.id.tv_title_top);
        textViewTitle.setText("");
        cl_tool_bottom = findViewById(R.id.cl_tool_bottom3);
        cl_tool_bottom.setVisibility(View.GONE);
        iv_widget_photo = findViewById(R.id.iv_widget_photo);
        iv_title_top_left = findViewById(R.id.iv_title_top_left);
        iv_title_top_left.setOnClickListener(this);
        // When the file does not exist the stream stays null, decodeStream returns null and the
        // preview is left empty.
        if (t1PhotoBg != null) {
            FileInputStream fis = null;
            try {
                fis = new FileInputStream("/sdcard/Photo1.jpeg");
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            Bitmap bitmap = BitmapFactory.decodeStream(fis);
            iv_widget_photo.setImageBitmap(bitmap);
            // The stream is closed only after decoding, because decodeStream reads from the open
            // stream.
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else {
            t1PhotoBg = new T1PhotoBg();
        }
        // Uses the same path as the preview above and as the uri saved with the record.
        if (mFile == null) {
            mFile = new File("/sdcard/Photo1.jpeg");
        }
        mUri = Uri.fromFile(mFile);
        if (!VipUtils.isVip()) {
            AdManager.getInstance().showAd(this);
        }
    }

    @Override
    public void bindEvent() {
        // Passes onClickCallback to the layout's binding as its click handler. The add-photo view
        // is not registered in initView, so its clicks arrive this way.
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.iv_photo_add_bottom:
                // Both storage permissions are asked for. Only a grant opens the picker; a refusal
                // leaves the screen unchanged.
                PermissionHelper.requestPermissions(ToolPhotoActivity.this, true, true, "", "当前功能需要使用存储权限,点击确定获取", true, ScreenUtils.getScreenWidth(), new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onResult(boolean granted) {
                        if (granted) {
                            Intent picIntent = new Intent(Intent.ACTION_PICK);
                            picIntent.setType("image/*");
                            startActivityForResult(picIntent, 999);

                        }
                    }
                }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
            case R.id.bt_save:
                // flagPhoto is set only after a crop in this session, so an image loaded in
                // initView from an earlier session cannot be saved again without a new crop.
                if(flagPhoto) {
                    if(mUri==null){
                        Toast.makeText(this.mContext, "设置中请稍后保存", Toast.LENGTH_SHORT).show();
                    }else {
                        // The record stores the fixed file path, not the picked Uri, because the
                        // cropped copy lives at that path.
                        t1PhotoBg.id = 1;
                        t1PhotoBg.uri = "/sdcard/Photo1.jpeg";
                        Paper.book().write("photo_bg", t1PhotoBg);
                        Intent widgetUpdate = new Intent("android.appwidget.action.APPWIDGET_PHOTO_UPDATE");
                        widgetUpdate.setPackage(getPackageName());
                        sendBroadcast(widgetUpdate);
                        Toast.makeText(mContext, "保存成功，请返回桌面添加组件", Toast.LENGTH_SHORT).show();
                    }
                }else  {
                    Toast.makeText(this.mContext, "请选择图片后再保存", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.iv_title_top_left:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // resultCode is not checked here. A cancelled pick comes back without a Uri, so no crop
        // starts, yet the importing toast below still shows.
        if (requestCode == 999) {
            Uri imageUri = null;
            if (data != null) {
                imageUri = data.getData();
            }
            if (imageUri != null) {
                Intent intent1 = new Intent("com.android.camera.action.CROP");
                intent1.setDataAndType(imageUri, "image/*");
                intent1.putExtra("crop", "true");
                // Asks the crop app for a 2:1 frame and an 850 by 500 pixel output with scaling
                // on; the crop app reads these extras.
                intent1.putExtra("aspectX", 2);
                intent1.putExtra("aspectY", 1);
                intent1.putExtra("outputX", 850);
                intent1.putExtra("outputY", 500);
                intent1.putExtra("scale", true);
                intent1.putExtra(MediaStore.EXTRA_OUTPUT, mUri);
                try {
                    startActivityForResult(intent1, 888);
                } catch (ActivityNotFoundException e) {
                    // No app on the device crops images.
                    Toast.makeText(this.mContext, "导入失败!", Toast.LENGTH_SHORT).show();
                    // Returning skips the importing toast, so only the failure message shows.
                    return;
                }
            }
            Toast.makeText(this.mContext, "导入中...", Toast.LENGTH_SHORT).show();
        } else if (requestCode == 888 && resultCode == RESULT_OK) {
            // Cleared first: an ImageView ignores the Uri it already holds, and each crop reuses mUri.
            iv_widget_photo.setImageURI(null);
            iv_widget_photo.setImageURI(mUri);
            // Set only on RESULT_OK, so a cancelled crop leaves the flag and the preview as they
            // were.
            flagPhoto=true;
            Toast.makeText(this.mContext, "导入完成!", Toast.LENGTH_SHORT).show();
        }
        // Runs for every request code, after this method's own handling.
        super.onActivityResult(requestCode, resultCode, data);
    }

}
