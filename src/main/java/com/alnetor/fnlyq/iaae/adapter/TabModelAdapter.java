/*
 * The video-edit hub's strip of actions, with the chosen one marked.
 */
package com.alnetor.fnlyq.iaae.adapter;

import androidx.annotation.NonNull;

import com.alnetor.fnlyq.iaae.R;
import com.alnetor.fnlyq.iaae.entity.TabModel;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class TabModelAdapter extends TabChildAdapter {
    /**
     * -1 means no action is selected.
     */
    private int selectedPosition = -1;

    public TabModelAdapter(List<TabModel> data) {
        super(R.layout.item_tab_small, data);
    }

    public void setSelectedPosition(int position) {
        // Every item is rebound, so the old selection is cleared and any position outside the list
        // selects none.
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, TabModel item) {
        // The parent binds the icon and title first, and only then is the selected state set,
        // fresh on each bind.
        super.convert(holder, item);
        holder.itemView.setSelected(getItemPosition(item) == selectedPosition);
    }
}
