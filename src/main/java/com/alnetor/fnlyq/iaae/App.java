/*
 * The application: reachable from anywhere through getInstance() or getContext(), and the owner of
 * the app's own cache, image, audio and video folders.
 */
package com.alnetor.fnlyq.iaae;

import android.app.Application;

public class App extends Application {
    private static App instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static App getInstance() {
        return instance;
    }

    public static App getContext() {
        return instance;
    }

    public String getCacheDirPath() {
        return getCacheDir().getAbsolutePath();
    }

    public String getImagePath() {
        return folder("image");
    }

    public String getAudioPath() {
        return folder("audio");
    }

    public String getVideoPath() {
        return folder("video");
    }

    /**
     * The app's own folder of that name on external storage, made when first asked.
     */
    private String folder(String name) {
        return getExternalFilesDir(name).getAbsolutePath();
    }
}
