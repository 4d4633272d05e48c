/*
 * Shows a list of drawable resource IDs as image items in a RecyclerView and reports taps by
 * position to one optional listener. onCreateViewHolder inflates adapter_icon_color, the holder
 * finds iv_icon_color in it, and onBindViewHolder sets that view's image from the list entry at
 * the bound position.
 */
package com.fenvator.base.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chddpt.flztx.R;

import java.util.List;

/**
 * 图标颜色图片选择适配器
 */
public class IconColorAdapter extends RecyclerView.Adapter<IconColorAdapter.IconHolder> {

    /**
     * Drawable resource IDs, one per item; it is read directly by getItemCount and
     * onBindViewHolder, so it must not be null.
     */
    List<Integer> image;
    Context mContext;
    /**
     * Optional; while null, taps on items do nothing.
     */
    OnItemClickListener mOnClick;

    class IconHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public IconHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_icon_color);
        }
    }

    public IconColorAdapter(List<Integer> image, Context mContext) {
        this.image = image;
        this.mContext = mContext;
    }

    @Override
    public int getItemCount() {
        return image.size();
    }

    @Override
    public void onBindViewHolder(@NonNull IconHolder holder, int position) {
        holder.imageView.setImageResource(image.get(position));
        // The listener is read when the tap happens, not at bind time, so setting it after items
        // are bound still takes effect.
        holder.imageView.setOnClickListener(view -> {
            if (mOnClick != null) {
                mOnClick.onItemClick(position);
            }
        });
    }

    @NonNull
    @Override
    public IconHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new IconHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_icon_color, parent, false));
    }

    public interface OnItemClickListener {

        void onItemClick(int i);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnClick = onItemClickListener;
    }
}
