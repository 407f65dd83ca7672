/*
 * Drives the cover screen on a real ten-second clip: the strip of one frame per second, saving
 * with and without a picked cover, seeking by scrolling the strip, and the volume buttons. ffmpeg
 * makes the clip and the cover image and ffprobe checks the saved result, so both tools must be
 * runnable from the test's path.
 */
package com.alnetor.fnlyq.iaae.activity.function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alnetor.fnlyq.iaae.AppTest;
import com.alnetor.fnlyq.iaae.R;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;

public class PhotoCoverActivityTest extends AppTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private String video;
    private PhotoCoverActivity screen;

    /**
     * Runs an external command with its error output merged into its standard output, and fails
     * the test unless it exits with 0.
     */
    private static void run(String... cmd) throws Exception {
        assertEquals(0, new ProcessBuilder(cmd).redirectErrorStream(true).start().waitFor());
    }

    /**
     * A ten-second video made by ffmpeg; the host (here Robolectric) is told its length and frames,
     * and leaves preparing the player to the test: while it plays, the screen keeps the main
     * looper busy.
     */
    @Before
    public void openScreen() throws Exception {
        video = folder.getRoot() + "/my clip.mp4";
        run("ffmpeg", "-nostdin", "-v", "error", "-f", "lavfi", "-i", "testsrc=d=10:s=160x120:r=5", "-pix_fmt", "yuv420p", video);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video), new ShadowMediaPlayer.MediaInfo(10000, -1));
        // The length sets how many frames are asked for: 10000 ms gives (10000 + 999) / 1000 = 10
        // seconds in CoverUpdater's loop, at 0 s to 9 s.
        ShadowMediaMetadataRetriever.addMetadata(video, MediaMetadataRetriever.METADATA_KEY_DURATION, "10000");
        // One frame per whole second, the times that loop asks for; being 160 px wide, each scales
        // to 160 by 160 * 120 / 160 = 120.
        for (int second = 0; second < 10; second++) {
            ShadowMediaMetadataRetriever.addFrame(video, second * 1_000_000L, Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888));
        }
        screen = Robolectric.buildActivity(PhotoCoverActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PhotoCoverActivity.class).putExtra("videoPath", video)).setup().get();
        ViewGroup strip = screen.findViewById(R.id.ll_beautify_frame);
        // Frames arrive from a background thread, so the test polls until all ten are in the
        // strip.
        waitFor(() -> strip.getChildCount() == 10);
        // The last of the ten items, the frame at 9 s, is expected to read 0:10.
        assertEquals("0:10", ((TextView) strip.getChildAt(9).findViewById(R.id.tv_item)).getText().toString());
    }

    @Test
    public void savingWithAPickedCoverWritesTheCoveredVideoIntoTheAlbumAndCloses() throws Exception {
        String cover = folder.getRoot() + "/cover.png";
        run("ffmpeg", "-nostdin", "-v", "error", "-f", "lavfi", "-i", "color=red:s=64x64", "-frames:v", "1", cover);
        screen.findViewById(R.id.add_cover).performClick();
        Intent picker = shadowOf(screen).getNextStartedActivity();
        assertEquals("image/*", picker.getType());
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(cover))));
        idle();

        screen.findViewById(R.id.save).performClick();
        // Saving takes looper turns and background work, so the test polls until the screen closes
        // itself.
        waitFor(screen::isFinishing);
        File[] album = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).listFiles();
        assertEquals(1, album.length);
        // ffprobe prints each stream's attached_pic flag on its own line; a line of exactly 1
        // means the saved file carries the picked image as its cover stream.
        Process probe = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "stream_disposition=attached_pic",
                "-of", "csv=p=0", album[0].getPath()).start();
        assertTrue(new String(probe.getInputStream().readAllBytes()).lines().anyMatch("1"::equals));
    }

    @Test
    public void savingWithoutACoverOnlyTellsNothingChanged() {
        screen.findViewById(R.id.save).performClick();
        idle();
        assertTrue(dialogShows("未修改"));
        // With nothing picked, the screen stays open after the 未修改 dialog.
        assertFalse(screen.isFinishing());
    }

    @Test
    public void aStoppedScrollOfTheStripSeeksThePlayer() {
        NiceVideoPlayer player = screen.findViewById(R.id.video_filter_player);
        // Calling the prepared listener of the player's inner MediaPlayer finishes preparation by
        // hand, and the screen then plays.
        shadowOf((MediaPlayer) ReflectionHelpers.getField(player, "player")).invokePreparedListener();
        assertTrue(player.isPlaying());
        screen.findViewById(R.id.qib_play).performClick();
        assertFalse(player.isPlaying());
        ViewGroup strip = screen.findViewById(R.id.hsv_beautify);
        // Scrolls to x = 100 and releases; the strip's stop check (50 ms in
        // MyHorizontalScrollView) then finds the offset unchanged and reports it stopped, which
        // the 100 ms idle covers. An offset of 100 is expected to seek to 2000 ms of the 10000 ms
        // clip.
        strip.scrollTo(100, 0);
        strip.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 100, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(2000, player.getCurrentPosition());
        assertEquals("00:02/00:10", ((TextView) screen.findViewById(R.id.tv_time)).getText().toString());
    }

    @Test
    public void voiceGivesAMutedStartHalfTheMaximumAndMuteSilencesIt() {
        NiceVideoPlayer player = screen.findViewById(R.id.video_filter_player);
        assertEquals(0, player.getVolume());
        screen.findViewById(R.id.qtv_voice).performClick();
        assertEquals(player.getMaxVolume() / 2, player.getVolume());
        screen.findViewById(R.id.qtv_mute).performClick();
        assertEquals(0, player.getVolume());
        screen.findViewById(R.id.qtv_voice).performClick();
        assertEquals(player.getMaxVolume() / 2, player.getVolume());
    }
}
