/*
 * Drama and film cards: title and type.
 */
package com.alnetor.fnlyq.iaae.adapter;

import androidx.annotation.NonNull;

import com.alnetor.fnlyq.iaae.R;
import com.alnetor.fnlyq.iaae.entity.DataModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class DataModelAdapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {

    /**
     * With no list given, the adapter starts empty until setNewInstance fills it, as
     * MoreArticleActivity does.
     */
    public DataModelAdapter() {
        super(R.layout.item_data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, DataModel item) {
        // A card shows only the title and type, while the category and full text appear on the
        // detail screen.
        holder.setText(R.id.title, item.title).setText(R.id.type, item.type);
    }
}
