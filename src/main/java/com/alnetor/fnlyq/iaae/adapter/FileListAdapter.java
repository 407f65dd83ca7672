/*
 * The files of a media folder: name, and the rename and delete actions.
 */
package com.alnetor.fnlyq.iaae.adapter;

import androidx.annotation.NonNull;

import com.alnetor.fnlyq.iaae.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quexin.pickmedialib.MediaFile;

public class FileListAdapter extends BaseQuickAdapter<MediaFile, BaseViewHolder> {

    public FileListAdapter() {
        super(R.layout.item_file);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MediaFile item) {
        holder.setText(R.id.name, item.getName());
    }
}
