/*
 * Shows a list of image source strings in a RecyclerView, loading each into its item's image view
 * with Glide, and reports taps by position to one optional listener. Callers can read the backing
 * list with getList or swap it with setList. The holder finds iv_ll_photo_a in the inflated
 * adapter_photo layout, and onBindViewHolder loads the entry at the bound position into it.
 */
package com.fenvator.base.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chddpt.flztx.R;

import java.util.List;

/**
 * 图片列表的RecyclerView适配器
 */
public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.PhotoHolder> {

    /**
     * Each string is handed to Glide's load as is; the list size is the item count, so it must not
     * be null.
     */
    private List<String> list;
    private Context mContext;
    OnItemClickListener onItemClickListener;

    class PhotoHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public PhotoHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_ll_photo_a);
        }
    }

    public PhotoAdapter(List<String> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public List<String> getList() {
        return list;
    }

    @Override
    public void onBindViewHolder(@NonNull PhotoHolder holder, @SuppressLint("RecyclerView") final int position) {
        // Glide loads asynchronously into the recycled view, and a new request on the same view
        // replaces any earlier one still pending.
        Glide.with(mContext).load(list.get(position)).into(holder.imageView);
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a tap is ignored; otherwise the listener gets the position
                // captured when this item was bound.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @NonNull
    @Override
    public PhotoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PhotoHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_photo, parent, false));
    }


    /**
     * Only the reference is replaced and no notify method is called, so the caller has to notify
     * the adapter before the list shows the new items.
     */
    public void setList(List<String> list) {
        this.list = list;
    }

    public interface OnItemClickListener {
        void onItemClick(int i);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
