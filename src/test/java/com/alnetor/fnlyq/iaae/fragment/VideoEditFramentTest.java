/*
 * Checks the two ways that tab 0 opens a function. A tap on an item in the tabList grid opens one;
 * selecting a row in the btnList strip and pressing start opens another. Either way a system
 * picker is started, and pick answers it with a single file URI. Then the started screen and the
 * path extra it carries are checked. The change button swaps which of tabList and cl is visible.
 */
package com.alnetor.fnlyq.iaae.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alnetor.fnlyq.iaae.AppTest;
import com.alnetor.fnlyq.iaae.R;
import com.alnetor.fnlyq.iaae.activity.function.CutImgActivity;
import com.alnetor.fnlyq.iaae.activity.function.PhotoCoverActivity;

import org.junit.Test;

import java.io.File;

public class VideoEditFramentTest extends AppTest {

    /**
     * Answers the picker that the hub launched with file, checking its kind; the screen started.
     */
    private Intent pick(String mimeType, String file) {
        Intent picker = shadowOf(main).getNextStartedActivity();
        assertEquals(mimeType, picker.getType());
        // A single data URI with no ClipData is sent back, as a one-file picker would give.
        // Uri.fromFile keeps the path, so /sdcard/DCIM/photo.jpg is expected back unchanged.
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(file))));
        idle();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void gridTapPicksAndOpensThatPositionsScreen() {
        VideoEditFrament hub = openTab(0);
        RecyclerView grid = hub.tabList;
        // RecyclerView binds only rows that are laid out, so after the scroll the test waits until
        // a holder exists for position 9 before clicking its img.
        grid.scrollToPosition(9);
        waitFor(() -> grid.findViewHolderForAdapterPosition(9) != null);
        grid.findViewHolderForAdapterPosition(9).itemView.findViewById(R.id.img).performClick();
        idle();

        Intent screen = pick("image/*", "/sdcard/DCIM/photo.jpg");
        assertEquals(CutImgActivity.class.getName(), screen.getComponent().getClassName());
        assertEquals("/sdcard/DCIM/photo.jpg", screen.getStringExtra("path"));
    }

    @Test
    public void changeShowsTheStripWhereSelectAndStartOpenTheScreen() {
        VideoEditFrament hub = openTab(0);
        // Visibility is read right after the click with no idle(), so the switch between the grid
        // and cl must happen within the click itself.
        hub.change.performClick();
        assertEquals(View.GONE, hub.tabList.getVisibility());
        assertEquals(View.VISIBLE, hub.cl.getVisibility());

        // Start with no row selected must launch nothing, not even a picker. Row 14 is selected
        // only after that check.
        hub.start.performClick();
        idle();
        assertNull(shadowOf(main).getNextStartedActivity());
        hub.btnList.scrollToPosition(14);
        waitFor(() -> hub.btnList.findViewHolderForAdapterPosition(14) != null);
        hub.btnList.findViewHolderForAdapterPosition(14).itemView.performClick();
        hub.start.performClick();
        idle();

        Intent screen = pick("video/*", "/sdcard/DCIM/clip.mp4");
        assertEquals(PhotoCoverActivity.class.getName(), screen.getComponent().getClassName());
        assertEquals("/sdcard/DCIM/clip.mp4", screen.getStringExtra("videoPath"));

        // A second tap on change restores the grid and hides the strip.
        hub.change.performClick();
        assertEquals(View.VISIBLE, hub.tabList.getVisibility());
        assertEquals(View.GONE, hub.cl.getVisibility());
    }
}
