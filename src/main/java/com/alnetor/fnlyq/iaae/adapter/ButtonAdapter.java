/*
 * A row of titled buttons; setCheckedPosition(position) marks the chosen one.
 */
package com.alnetor.fnlyq.iaae.adapter;

import androidx.annotation.NonNull;

import com.alnetor.fnlyq.iaae.R;
import com.alnetor.fnlyq.iaae.entity.BtnModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class ButtonAdapter extends BaseQuickAdapter<BtnModel, BaseViewHolder> {
    /**
     * -1 until a button is chosen.
     */
    private int checkedPosition = -1;

    /**
     * data is the initial list of buttons, and no button is marked until setCheckedPosition is
     * called.
     */
    public ButtonAdapter(List<BtnModel> data) {
        super(R.layout.item_button, data);
    }

    public void setCheckedPosition(int position) {
        // Every item is rebound, so the old choice loses its mark and the new one gains it, while
        // -1 or any position outside the list marks none.
        checkedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, BtnModel item) {
        holder.setText(R.id.title, item.title);
        // Selected is set on every bind, so a recycled view never keeps the mark of the item it
        // showed before.
        holder.itemView.setSelected(getItemPosition(item) == checkedPosition);
    }
}
