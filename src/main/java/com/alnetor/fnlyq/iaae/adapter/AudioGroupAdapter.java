/*
 * Audio clips in groups: one item a group, a row a clip with its title, a play action (a long press
 * on the row plays too) and a download action. Clicks report the clip's position in its group and
 * the group's position.
 */
package com.alnetor.fnlyq.iaae.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alnetor.fnlyq.iaae.R;
import com.alnetor.fnlyq.iaae.entity.AudioModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class AudioGroupAdapter extends BaseQuickAdapter<List<AudioModel>, BaseViewHolder> {

    public interface OnAudioClickListener {
        void onDownloadClick(int position, int groupPosition);

        void onPlayClick(int position, int groupPosition);

        void onPlayLongClick(int position, int groupPosition);
    }

    private final OnAudioClickListener listener;

    public AudioGroupAdapter(List<List<AudioModel>> groups, OnAudioClickListener listener) {
        super(R.layout.item_audio_group, groups);
        this.listener = listener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, List<AudioModel> group) {
        ViewGroup rows = (ViewGroup) holder.itemView;
        rows.removeAllViews();
        int groupPosition = getItemPosition(group);
        for (int i = 0; i < group.size(); i++) {
            int position = i;
            View row = LayoutInflater.from(getContext()).inflate(R.layout.item_audio, rows, false);
            ((TextView) row.findViewById(R.id.title)).setText(group.get(i).title);
            row.findViewById(R.id.play).setOnClickListener(v -> listener.onPlayClick(position, groupPosition));
            row.setOnLongClickListener(v -> {
                listener.onPlayLongClick(position, groupPosition);
                return true;
            });
            row.findViewById(R.id.download).setOnClickListener(v -> listener.onDownloadClick(position, groupPosition));
            rows.addView(row);
        }
    }
}
