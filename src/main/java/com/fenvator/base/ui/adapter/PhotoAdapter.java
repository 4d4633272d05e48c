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
public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.PhotoOneHolder> {

    /**
     * Each entry is a source string handed to Glide, such as a file path or URL.
     */
    private List<String> list;
    private Context mContext;
    OnPlayClickListener onPlayClick;

    class PhotoOneHolder extends RecyclerView.ViewHolder {
        public ImageView imageViewA;

        public PhotoOneHolder(@NonNull View itemView) {
            super(itemView);
            imageViewA = itemView.findViewById(R.id.iv_ll_photo_a);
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

    /**
     * Returns the live list, not a copy.
     */
    public List<String> getList() {
        return list;
    }

    @Override
    public void onBindViewHolder(@NonNull PhotoOneHolder holder, @SuppressLint("RecyclerView") final int position) {
        // Glide is bound to the lifecycle of mContext. Loading into a reused view replaces that
        // view's earlier request.
        Glide.with(mContext).load(list.get(position)).into(holder.imageViewA);
        // The click reports the position captured when the row was bound.
        holder.imageViewA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onPlayClick != null) {
                    onPlayClick.onItemClick(position);
                }
            }
        });
    }

    @NonNull
    @Override
    public PhotoOneHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PhotoOneHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_photo, parent, false));
    }


    /**
     * Only swaps the reference; the caller has to call a notify method for rows to redraw.
     */
    public void setList(List<String> list) {
        this.list = list;
    }

    public interface OnPlayClickListener {
        void onItemClick(int i);
    }

    public void setOnItemClickListener(OnPlayClickListener onItemClickListener) {
        this.onPlayClick = onItemClickListener;
    }
}
