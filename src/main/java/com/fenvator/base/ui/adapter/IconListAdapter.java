/*
 * Shows icon-and-label rows in a RecyclerView and reports taps on the icon by position. The
 * adapter reads straight from the caller's list each time a row binds and inflates
 * adapter_ll_xxxdpi for each holder. Clicks go to the single listener installed through
 * setOnItemClickListener.
 */
package com.fenvator.base.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chddpt.flztx.R;
import com.fenvator.base.entitys.IconItem;

import java.util.List;

/**
 * xxxdpi 图标列表适配器
 */
public class IconListAdapter extends RecyclerView.Adapter<IconListAdapter.IconHolder> {

    /**
     * The caller's list is kept as is, so changes to it need a notify call before rows update.
     */
    private List<IconItem> data;
    /**
     * Used only to get a LayoutInflater in onCreateViewHolder.
     */
    private Context mContext;
    /**
     * Package-private, so code in the same package can also set it directly; while it is null,
     * taps do nothing.
     */
    OnItemClickListener mOnClick;

    class IconHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView textView;

        /**
         * Both child views are looked up once per holder and reused across binds.
         */
        public IconHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_ll_xxxdpi_a);
            textView = itemView.findViewById(R.id.tv_ll_xxxdpi_a);
        }
    }

    public IconListAdapter(List<IconItem> data, Context mContext) {
        this.data = data;
        this.mContext = mContext;
    }

    @Override
    public int getItemCount() {
        // A null list throws NullPointerException here; an empty list shows no rows.
        return data.size();
    }

    @Override
    public void onBindViewHolder(@NonNull IconHolder holder, int position) {
        // getIcon must give a drawable resource id, since it goes to setImageResource.
        holder.imageView.setImageResource(data.get(position).getIcon());
        holder.textView.setText(data.get(position).getLabel());
        // Only the icon takes clicks, not the label. The listener is read at click time, so it can
        // be set after binding.
        holder.imageView.setOnClickListener(view -> {
            if (mOnClick != null) {
                mOnClick.onItemClick(position);
            }
        });
    }

    @NonNull
    @Override
    public IconHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent still
        // supplies the layout params.
        return new IconHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_ll_xxxdpi, parent, false));
    }

    public interface OnItemClickListener {
        /**
         * i is the position the row had when it was last bound.
         */
        void onItemClick(int i);
    }

    /**
     * Replaces any earlier listener; passing null turns clicks off.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnClick = onItemClickListener;
    }
}
