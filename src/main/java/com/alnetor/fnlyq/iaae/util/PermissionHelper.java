/*
 * Runs an action that needs permissions once they are held, and otherwise asks the user for them.
 */
package com.alnetor.fnlyq.iaae.util;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;

import h.c.a.Permissions;

public class PermissionHelper {

    public interface PermissionCallback {
        void onGranted();
    }

    /**
     * Calls onGranted at once when every permission is held. Otherwise it asks for them (all-files
     * access, from Android 11 on, through the system's settings page) and the user acts again.
     */
    public static void request(Activity activity, PermissionCallback callback, String... permissions) {
        for (String permission : permissions) {
            if (!Permissions.isGranted(activity, permission)) {
                if (Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(permission) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    activity.startActivity(new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                            Uri.parse("package:" + activity.getPackageName())));
                } else {
                    ActivityCompat.requestPermissions(activity, permissions, 1);
                }
                return;
            }
        }
        callback.onGranted();
    }
}
