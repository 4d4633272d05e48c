/*
 * RecyclerView adapter base for lists that use a single item layout. It keeps its own copy of the
 * items and inflates layoutRes for each holder. The subclass fills each item in bindData. On every
 * bind a click handler is set that passes the view, position and item to the listener, if one is
 * set. addAllAndClear replaces the whole list and redraws everything.
 */
package com.brarefen.common.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over one item layout; subclasses fill each item in bindData, and a tap reports
 * the item to the click listener.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected final Context context;
    /**
     * The adapter's own list: the caller's items are copied in, so later changes to the caller's
     * list are not seen here.
     */
    protected final List<T> data = new ArrayList<>();
    private final int layoutRes;
    private OnItemClickListener<T> onItemClickListener;

    public BaseRecyclerAdapter(Context context, List<T> data, int layoutRes) {
        this.context = context;
        this.layoutRes = layoutRes;
        // A null list starts the adapter empty.
        if (data != null) {
            this.data.addAll(data);
        }
    }

    /**
     * Clears before adding, so the list ends up holding exactly the given items.
     */
    public void addAllAndClear(List<T> list) {
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    protected abstract void bindData(View itemView, int position, T item);

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // An anonymous subclass is needed because RecyclerView.ViewHolder is abstract; subclasses
        // reach the item's views through itemView in bindData.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(layoutRes, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        T item = data.get(position);
        bindData(holder.itemView, position, item);
        // The listener field is read at tap time, so a listener set after binding still receives
        // taps.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(v, position, item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public interface OnItemClickListener<T> {
        void onItemClick(View itemView, int position, T item);
    }
}
