/*
 * Exercises the clip tab (index 4) against a local HTTP server at the clip_host address: grouping,
 * streaming playback, a clip that fails to load, and downloads. The server holds only the beep
 * file under its own name and answers 404 to every other path, so clip 0 downloads and clip 1 does
 * not.
 */
package com.alnetor.fnlyq.iaae.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.view.ViewGroup;

import com.alnetor.fnlyq.iaae.App;
import com.alnetor.fnlyq.iaae.AppTest;
import com.alnetor.fnlyq.iaae.R;
import com.alnetor.fnlyq.iaae.adapter.AudioGroupAdapter;
import com.alnetor.fnlyq.iaae.entity.AudioModel;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;

public class DubFragmentTest extends AppTest {
    /**
     * Read relative to the directory the tests run in.
     */
    private static final File CLIP = new File("stubs/clips/beep.mp3");
    private HttpServer server;
    private DubFragment clips;

    /**
     * A clip host at the address of the clip_host setting that holds only the first clip.
     */
    @Before
    public void serveTheFirstClip() throws IOException {
        URI host = URI.create(RuntimeEnvironment.getApplication().getString(R.string.clip_host));
        // Binds to the host and port of the app's own clip_host string, so the clip urls reach
        // this server.
        server = HttpServer.create(new InetSocketAddress(host.getHost(), host.getPort()), 0);
        server.createContext("/", exchange -> {
            boolean held = exchange.getRequestURI().getPath().equals("/" + CLIP.getName());
            // A length of -1 sends the 404 with no body.
            exchange.sendResponseHeaders(held ? 200 : 404, held ? CLIP.length() : -1);
            if (held) {
                Files.copy(CLIP.toPath(), exchange.getResponseBody());
            }
            exchange.close();
        });
        server.start();
        clips = openTab(4);
    }

    @After
    public void stopHost() {
        // Stopping at once frees the port for the next test's server.
        server.stop(0);
    }

    /**
     * Taps the action of that id on the clip at position of group.
     */
    private void tap(int group, int position, int id) {
        // Each group row's children are its clips, so position picks a clip inside the bound group
        // row.
        waitFor(() -> clips.list.findViewHolderForAdapterPosition(group) != null);
        ViewGroup rows = (ViewGroup) clips.list.findViewHolderForAdapterPosition(group).itemView;
        rows.getChildAt(position).findViewById(id).performClick();
    }

    @Test
    public void theClipsShowInFullGroupsOfFive() {
        AudioGroupAdapter groups = (AudioGroupAdapter) clips.list.getAdapter();
        // Integer division: only full groups of five count, so 23 clips would give 4 groups.
        assertEquals(AudioModel.getData().size() / 5, groups.getItemCount());
        assertEquals(AudioModel.getData().get(5).title, groups.getItem(1).get(0).title);
        assertEquals(5, groups.getItem(1).size());
    }

    @Test
    public void playStreamsTheTappedClip() {
        // Clip 6 is group 1, position 1 (5 + 1). Its media info lets the shadow player prepare it,
        // and the playing player's data source is the url itself, so the clip is streamed rather
        // than saved first.
        String url = AudioModel.getData().get(6).url;
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(1000, 0));
        tap(1, 1, R.id.play);
        waitFor(() -> ReflectionHelpers.<MediaPlayer>getField(clips, "mediaPlayer").isPlaying());
        assertEquals(DataSource.toDataSource(url), shadowOf(ReflectionHelpers.<MediaPlayer>getField(clips, "mediaPlayer")).getDataSource());
    }

    @Test
    public void aClipThatFailsToLoadHidesTheLoadingAndSaysSo() {
        // Clip 7 is group 1, position 2; setting it as the data source throws, and afterwards the
        // loading field is cleared.
        ShadowMediaPlayer.addException(DataSource.toDataSource(AudioModel.getData().get(7).url), new IOException());
        tap(1, 2, R.id.play);
        waitFor(() -> dialogShows("播放失败"));
        assertNull(ReflectionHelpers.getField(clips, "loading"));
    }

    @Test
    public void downloadSavesTheClipOnceAndTellsWhenItFails() throws IOException {
        tap(0, 0, R.id.download);
        waitFor(() -> dialogShows("下载成功"));
        // Saved in the audio folder under the clip's title with the url's extension.
        File saved = new File(App.getInstance().getAudioPath(), AudioModel.getData().get(0).title + ".mp3");
        assertArrayEquals(Files.readAllBytes(CLIP.toPath()), Files.readAllBytes(saved.toPath()));

        tap(0, 0, R.id.download);
        waitFor(() -> dialogShows("该资源已存在"));

        // The server answers 404 for clip 1, so the download fails and leaves no partial file
        // behind.
        tap(0, 1, R.id.download);
        waitFor(() -> dialogShows("下载失败"));
        assertFalse(new File(App.getInstance().getAudioPath(), AudioModel.getData().get(1).title + ".mp3").exists());
    }
}
