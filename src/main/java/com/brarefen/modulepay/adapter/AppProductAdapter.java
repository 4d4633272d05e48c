/*
 * Lists products by name and price. The product whose vip type matches selectType is marked
 * through the item view's selected state.
 */
package com.brarefen.modulepay.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.brarefen.common.base.BaseRecyclerAdapter;
import com.brarefen.modulepay.R;
import com.brarefen.modulepay.bean.ProductInfo;

import java.util.List;

/**
 * The VIP products: name and price each; the product of the selected type is highlighted.
 */
public class AppProductAdapter extends BaseRecyclerAdapter<ProductInfo> {
    /**
     * Starts at 0, so no product is marked until setSelectType is called, unless a product has
     * type 0.
     */
    private int selectType;

    public AppProductAdapter(Context context, List<ProductInfo> data, int layoutRes) {
        super(context, data, layoutRes);
    }

    /**
     * Rebinds every row, because the previously selected row is not tracked.
     */
    public void setSelectType(int vipType) {
        selectType = vipType;
        notifyDataSetChanged();
    }

    @Override
    protected void bindData(View itemView, int position, ProductInfo item) {
        ((TextView) itemView.findViewById(R.id.tvProductName)).setText(item.getName());
        ((TextView) itemView.findViewById(R.id.tvProductPrice)).setText(item.getPrice());
        // Every product of the matching type is marked, not just the first one.
        itemView.setSelected(item.getVipType() == selectType);
    }
}
