/*
 * Exercises the file tab (index 2) with storage permission granted: importing picked files into a
 * category's folder, renaming with its checks, deleting, and opening a row in the screen for its
 * kind. Files are created straight in the app's image, audio and video folders, and the list is
 * read from its adapter.
 */
package com.alnetor.fnlyq.iaae.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.alnetor.fnlyq.iaae.App;
import com.alnetor.fnlyq.iaae.AppTest;
import com.alnetor.fnlyq.iaae.R;
import com.alnetor.fnlyq.iaae.activity.PlayAudioActivity;
import com.alnetor.fnlyq.iaae.activity.SimplePlayer;
import com.alnetor.fnlyq.iaae.adapter.FileListAdapter;
import com.quexin.pickmedialib.MediaFile;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class PlayerFramentTest extends AppTest {
    private PlayerFrament files;

    @Before
    public void openWithStorage() {
        // Granted in advance, so a permission check for it, as in PermissionHelper.request, goes
        // straight to the action instead of asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        files = openTab(2);
    }

    private List<MediaFile> rows() {
        return ((FileListAdapter) files.rv.getAdapter()).getData();
    }

    /**
     * Taps the category at position (0 image, 1 audio, 2 video) and waits for count rows, all in its folder.
     */
    private void showCategory(int position, int count) {
        String folder = new String[]{App.getInstance().getImagePath(), App.getInstance().getAudioPath(),
                App.getInstance().getVideoPath()}[position];
        files.checkList.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Waits until the list holds count rows, all in that category's folder so that none are
        // left from the previous category, and until the last row is bound so rows can be tapped.
        waitFor(() -> rows().size() == count
                && rows().stream().allMatch(row -> new File(row.getPath()).getParent().equals(folder))
                && files.rv.findViewHolderForAdapterPosition(count - 1) != null);
    }

    private static File put(String folder, String name) throws IOException {
        File file = new File(folder, name);
        // Fails when the name is already taken in that folder.
        assertTrue(file.createNewFile());
        return file;
    }

    /**
     * Taps the first row's child of that id, or the row itself for View.NO_ID; what it started.
     */
    private Intent tapRow(int id) {
        // Returns the next activity started, or null when the tap started none.
        View row = files.rv.findViewHolderForAdapterPosition(0).itemView;
        (id == View.NO_ID ? row : row.findViewById(id)).performClick();
        idle();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void addImportsThePickedFilesIntoTheCategorysFolder() throws IOException {
        // Both files sit in the cache directory, outside the media folders, as files picked from
        // elsewhere would.
        File picked = put(RuntimeEnvironment.getApplication().getCacheDir().getPath(), "a.mp3");
        File picked2 = put(RuntimeEnvironment.getApplication().getCacheDir().getPath(), "b.mp3");
        files.checkList.findViewHolderForAdapterPosition(1).itemView.performClick();
        files.getView().findViewById(R.id.top_bar_right_image).performClick();
        idle();
        Intent picker = shadowOf(main).getNextStartedActivity();
        assertEquals("audio/*", picker.getType());
        // The two picked files come back as ClipData items, the form a multiple pick takes.
        ClipData clip = ClipData.newRawUri("", Uri.fromFile(picked));
        clip.addItem(new ClipData.Item(Uri.fromFile(picked2)));
        Intent data = new Intent();
        data.setClipData(clip);
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, data);

        waitFor(() -> rows().size() == 2);
        assertEquals("a.mp3", rows().get(0).getName());
        // The second picked file ends up in the audio folder under its own name.
        assertTrue(new File(App.getInstance().getAudioPath(), "b.mp3").exists());
    }

    @Test
    public void renameRefusesAnEmptyOrSensitiveNameAndKeepsFolderAndExtension() throws IOException {
        File photo = put(App.getInstance().getImagePath(), "photo.jpg");
        showCategory(0, 1);
        tapRow(R.id.rename);
        // The name field shows the name without its extension, so it is found by the text photo.
        TextView name = (TextView) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "photo");
        // An empty name and a name holding a listed word each raise their own toast and leave the
        // file as it was.
        for (String refused : new String[]{"", "赌博视频"}) {
            name.setText(refused);
            find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
            assertEquals(refused.isEmpty() ? "请输入名称" : "输入有误,敏感词汇", ShadowToast.getTextOfLatestToast());
            assertTrue(photo.exists());
        }
        // A valid name keeps the folder and the .jpg extension, and the first row shows the new
        // name.
        name.setText("holiday");
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();

        assertFalse(photo.exists());
        assertTrue(new File(App.getInstance().getImagePath(), "holiday.jpg").exists());
        assertEquals("holiday.jpg", rows().get(0).getName());
    }

    @Test
    public void deleteRemovesTheFileAndItsRow() throws IOException {
        File clip = put(App.getInstance().getVideoPath(), "clip.mp4");
        showCategory(2, 1);
        tapRow(R.id.delete);
        // Confirming the dialog removes both the file and its row.
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        assertFalse(clip.exists());
        assertTrue(rows().isEmpty());
    }

    @Test
    public void aTappedRowOpensTheFileInTheScreenForItsKind() throws IOException {
        put(App.getInstance().getImagePath(), "photo.jpg");
        File song = put(App.getInstance().getAudioPath(), "song.mp3");
        File clip = put(App.getInstance().getVideoPath(), "clip.mp4");

        showCategory(0, 1);
        // An image opens in an outside viewer through ACTION_VIEW, with a content uri under the
        // app's authority instead of a file path.
        Intent viewer = tapRow(View.NO_ID);
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals("content://com.alnetor.fnlyq.iaae.files/media/image/photo.jpg", viewer.getDataString());

        showCategory(1, 1);
        // Audio opens in PlayAudioActivity and video in SimplePlayer, each given the file's path;
        // the video also gets its name with the extension.
        Intent audio = tapRow(View.NO_ID);
        assertEquals(PlayAudioActivity.class.getName(), audio.getComponent().getClassName());
        assertEquals(song.getPath(), audio.getStringExtra("path"));

        showCategory(2, 1);
        Intent video = tapRow(View.NO_ID);
        assertEquals(SimplePlayer.class.getName(), video.getComponent().getClassName());
        assertEquals(clip.getPath(), video.getStringExtra("path"));
        assertEquals("clip.mp4", video.getStringExtra("name"));
    }
}
