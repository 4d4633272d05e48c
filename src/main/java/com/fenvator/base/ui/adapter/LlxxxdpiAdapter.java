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
import com.fenvator.base.entitys.Itemdpi;

import java.util.List;

/**
 * xxxdpi 图标列表适配器
 */
public class LlxxxdpiAdapter extends RecyclerView.Adapter<LlxxxdpiAdapter.XxxdpiiHolder> {

    /**
     * The caller's list is kept as is, so changes to it need a notify call before rows update.
     */
    private List<Itemdpi> data;
    private Context mContext;
    OnItemClickListener mOnLxdpiClick;

    class XxxdpiiHolder extends RecyclerView.ViewHolder {
        public ImageView imageViewA;
        public TextView textViewA;

        public XxxdpiiHolder(@NonNull View itemView) {
            super(itemView);
            imageViewA = itemView.findViewById(R.id.iv_ll_xxxdpi_a);
            textViewA = itemView.findViewById(R.id.tv_ll_xxxdpi_a);
        }
    }

    public LlxxxdpiAdapter(List<Itemdpi> data, Context mContext) {
        this.data = data;
        this.mContext = mContext;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onBindViewHolder(@NonNull XxxdpiiHolder holder, int position) {
        // getImageViewA must give a drawable resource id, since it goes to setImageResource.
        holder.imageViewA.setImageResource(data.get(position).getImageViewA());
        holder.textViewA.setText(data.get(position).getTextViewA());
        // Only the icon takes clicks, not the label. The listener is read at click time, so it can
        // be set after binding.
        holder.imageViewA.setOnClickListener(view -> {
            if (mOnLxdpiClick != null) {
                mOnLxdpiClick.onItemClick(position);
            }
        });
    }

    @NonNull
    @Override
    public XxxdpiiHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new XxxdpiiHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_ll_xxxdpi, parent, false));
    }

    public interface OnItemClickListener {
        void onItemClick(int i);
    }

    /**
     * Replaces any earlier listener; passing null turns clicks off.
     */
    public void setDpiOnClickListener(LlxxxdpiAdapter.OnItemClickListener OnLxdpiClick) {
        mOnLxdpiClick = OnLxdpiClick;
    }
}
