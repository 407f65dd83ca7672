/*
 * Stand-in for the pickmedialib media library (com.quexin.pickmedialib): hands the pick on to the
 * system's picker, as the media picker stand-in does, and gives back the picked files.
 */
package com.quexin.pickmedialib;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;

import com.doris.media.picker.result.contract.MediaPickerContract;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PickMediaContract extends ActivityResultContract<PickMediaOption, PickMediaResult> {
    private static final String[] MIME_TYPES = {"image/*", "audio/*", "video/*"};
    private PickMediaOption option;
    private Context context;

    @NonNull
    @Override
    public Intent createIntent(@NonNull Context context, PickMediaOption option) {
        this.option = option;
        this.context = context.getApplicationContext();
        return MediaPickerContract.pickIntent(MIME_TYPES[option.type], option.max > 1);
    }

    @Override
    public PickMediaResult parseResult(int resultCode, Intent intent) {
        ArrayList<MediaFile> files = new ArrayList<>();
        List<String> paths = MediaPickerContract.paths(context, resultCode, intent);
        for (String path : paths.subList(0, Math.min(paths.size(), option.max))) {
            files.add(new MediaFile(new File(path).getName(), path, option.type));
        }
        return new PickMediaResult(option.requestCode, files);
    }
}
