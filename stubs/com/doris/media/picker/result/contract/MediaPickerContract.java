/*
 * Stand-in for the media picker library (com.doris.media.picker): hands the pick on to the
 * system's picker (ACTION_GET_CONTENT) and turns what comes back into file paths. Picked content is
 * copied into the app's cache, each item into a folder of its own, since the callers work on files.
 * A pick of fewer than min files counts as cancelled; more than max are cut to max. The pending
 * pick's parameter is kept statically, so a result that comes back after the activity was
 * recreated (to a new contract) is still read.
 */
package com.doris.media.picker.result.contract;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.util.Log;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;

import com.doris.media.picker.model.MediaModel;
import com.doris.media.picker.model.MediaPickerParameter;
import com.doris.media.picker.result.MediaPickerResult;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class MediaPickerContract extends ActivityResultContract<MediaPickerParameter, MediaPickerResult> {
    private static MediaPickerParameter parameter;
    private static Context context;

    @NonNull
    @Override
    public Intent createIntent(@NonNull Context context, MediaPickerParameter parameter) {
        MediaPickerContract.parameter = parameter;
        MediaPickerContract.context = context.getApplicationContext();
        return pickIntent(parameter.video ? "video/*" : "image/*", parameter.max > 1);
    }

    @Override
    public MediaPickerResult parseResult(int resultCode, Intent intent) {
        ArrayList<MediaModel> data = new ArrayList<>();
        List<String> paths = paths(context, resultCode, intent);
        if (paths.size() >= parameter.min) {
            for (String path : paths.subList(0, Math.min(paths.size(), parameter.max))) {
                data.add(new MediaModel(path));
            }
        }
        return new MediaPickerResult(parameter.requestCode, data);
    }

    /**
     * The system's picker for that MIME type, letting several files be picked when multiple.
     */
    public static Intent pickIntent(String mimeType, boolean multiple) {
        return new Intent(Intent.ACTION_GET_CONTENT).setType(mimeType)
                .addCategory(Intent.CATEGORY_OPENABLE).putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiple);
    }

    /**
     * The file paths of what the system's picker gave back; none when it was cancelled.
     */
    public static List<String> paths(Context context, int resultCode, Intent intent) {
        List<String> paths = new ArrayList<>();
        if (resultCode != Activity.RESULT_OK || intent == null) {
            return paths;
        }
        ClipData clip = intent.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                addPath(context, clip.getItemAt(i).getUri(), paths);
            }
        } else if (intent.getData() != null) {
            addPath(context, intent.getData(), paths);
        }
        return paths;
    }

    private static void addPath(Context context, Uri uri, List<String> paths) {
        if ("file".equals(uri.getScheme())) {
            paths.add(uri.getPath());
            return;
        }
        String name = uri.getLastPathSegment();
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(0);
            }
        }
        File picked = new File(context.getCacheDir(), "picked");
        picked.mkdirs();
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            File copy = new File(Files.createTempDirectory(picked.toPath(), "pick").toFile(), name);
            Files.copy(in, copy.toPath());
            paths.add(copy.getPath());
        } catch (IOException e) {
            Log.e("MediaPicker", "cannot read " + uri, e);
        }
    }
}
