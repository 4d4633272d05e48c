/*
 * RecyclerView decoration that gives every item the same inset on all four sides.
 */
package com.brarefen.common.widget.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The same padding, in px, on every side of each item.
 */
public class ItemDecorationPadding extends RecyclerView.ItemDecoration {
    private final int px;

    public ItemDecorationPadding(int px) {
        this.px = px;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Insets of neighbouring items add up. With px 8, two adjacent items are 16 px apart,
        // while the outer edges of the list get 8.
        outRect.set(px, px, px, px);
    }
}
