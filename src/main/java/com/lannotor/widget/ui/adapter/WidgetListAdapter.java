/*
 * Shows gallery widgets as a RecyclerView list whose items look like the placed widgets. setData
 * replaces the adapter's own copy of the list. Each bind sizes the item to its widget's cells,
 * fills it through the holder's renderer, and sets the tap callback.
 */
package com.lannotor.widget.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lannotor.widget.R;
import com.lannotor.widget.config.WidgetClassMapper;
import com.lannotor.widget.databinding.WidgetContentBinding;
import com.lannotor.widget.entitys.WidgetEntity;
import com.lannotor.widget.ui.appWidget.AppWidgetPinner;
import com.lannotor.widget.ui.appWidget.renderer.TextWidgetRenderer;
import com.lannotor.widget.widget.view.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Each item is the widget's own content layout (its root is widget_container), sized like the
 * widget and filled by the renderer, so the item is the widget's preview.
 */
public class WidgetListAdapter extends RecyclerView.Adapter<WidgetListAdapter.Holder> {
    private final Context context;
    /**
     * The adapter's own copy, filled by setData, so later changes to the caller's list do not show
     * until setData runs again.
     */
    private final List<WidgetEntity> data = new ArrayList<>();
    private OnItemClickListener<WidgetEntity> onItemClickListener;

    public WidgetListAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener<WidgetEntity> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * list must be non-null, since addAll rejects null; an empty list clears the screen.
     */
    public void setData(List<WidgetEntity> list) {
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the parent, so the item gets the layout manager's own LayoutParams.
        WidgetContentBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.widget_content, parent, false);
        return new Holder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        WidgetEntity entity = data.get(position);
        // Sized on every bind because a recycled holder may last have shown a type of the other
        // size: 2 by 2 cells (160 by 160 dp) for small types, 4 by 2 (320 by 160 dp) otherwise.
        AppWidgetPinner.init(holder.itemView, WidgetClassMapper.isSmall(entity.getWidgetType()) ? 2 : 4, 2);
        holder.renderer.setEntity(entity);
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // The position is read at tap time rather than captured at bind, so it stays
                // correct after moves; it is RecyclerView.NO_POSITION while an update is pending.
                onItemClickListener.onItemClick(v, entity, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextWidgetRenderer renderer;

        Holder(WidgetContentBinding binding) {
            super(binding.getRoot());
            renderer = new TextWidgetRenderer(binding);
        }
    }
}
