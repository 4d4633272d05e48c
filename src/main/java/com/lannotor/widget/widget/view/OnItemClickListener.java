/*
 * Tap callback that receives the tapped view, its item and the adapter position at the time of the
 * tap.
 */
package com.lannotor.widget.widget.view;

import android.view.View;

public interface OnItemClickListener<T> {
    void onItemClick(View v, T data, int index);
}
