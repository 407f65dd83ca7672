/*
 * Plays an audio file of the media folders and shows its name.
 */
package com.alnetor.fnlyq.iaae.activity;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.widget.TextView;

import com.alnetor.fnlyq.iaae.R;
import com.alnetor.fnlyq.iaae.activity.function.BaseActivity;
import com.quexin.pickmedialib.MediaFile;

import java.io.IOException;

public class PlayAudioActivity extends BaseActivity {
    /**
     * There is one player for each screen, made with the activity and released in onDestroy.
     */
    private final MediaPlayer player = new MediaPlayer();

    /**
     * Only the name and path are passed on, not the MediaFile itself.
     */
    public static void start(Context context, MediaFile item) {
        context.startActivity(new Intent(context, PlayAudioActivity.class)
                .putExtra("name", item.getName()).putExtra("path", item.getPath()));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_text;
    }

    @Override
    protected void initView() {
        initBackBar(findViewById(R.id.topBar), "播放音频");
        ((TextView) findViewById(R.id.text)).setText(getIntent().getStringExtra("name"));
        try {
            // A path that cannot be opened raises IOException, and the toast then shows while the
            // screen stays open with the name.
            player.setDataSource(getIntent().getStringExtra("path"));
            // prepareAsync returns at once, and playback starts from this listener only when
            // preparation has finished, so the main thread is not blocked.
            player.setOnPreparedListener(MediaPlayer::start);
            player.prepareAsync();
        } catch (IOException e) {
            showToast("无法播放此文件");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releasing here stops playback and frees the player when the screen is closed.
        player.release();
    }
}
