/*
 * The video-edit hub's grid: each action's icon (R.id.img, the item's only tappable child) and
 * title.
 */
package com.alnetor.fnlyq.iaae.adapter;

import androidx.annotation.NonNull;

import com.alnetor.fnlyq.iaae.R;
import com.alnetor.fnlyq.iaae.entity.TabModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class TabChildAdapter extends BaseQuickAdapter<TabModel, BaseViewHolder> {

    public TabChildAdapter(List<TabModel> data) {
        // The public constructor uses the full-size item layout.
        this(R.layout.item_tab, data);
    }

    /**
     * Subclasses pass their own layout here, and any such layout needs both R.id.img and
     * R.id.title, since convert sets both.
     */
    protected TabChildAdapter(int layoutId, List<TabModel> data) {
        super(layoutId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, TabModel item) {
        // item.icon is a drawable resource id.
        holder.setImageResource(R.id.img, item.icon).setText(R.id.title, item.title);
    }
}
