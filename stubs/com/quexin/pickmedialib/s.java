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

public class s extends ActivityResultContract<t, u> {
    private static final String[] MIME_TYPES = {"image/*", "audio/*", "video/*"};
    private t option;
    private Context context;

    @NonNull
    @Override
    public Intent createIntent(@NonNull Context context, t option) {
        this.option = option;
        this.context = context.getApplicationContext();
        return MediaPickerContract.pickIntent(MIME_TYPES[option.type], option.max > 1);
    }

    @Override
    public u parseResult(int resultCode, Intent intent) {
        ArrayList<p> files = new ArrayList<>();
        List<String> paths = MediaPickerContract.paths(context, resultCode, intent);
        for (String path : paths.subList(0, Math.min(paths.size(), option.max))) {
            files.add(new p(new File(path).getName(), path, option.type));
        }
        return new u(option.tag, files);
    }
}
