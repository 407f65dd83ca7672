/*
 * Checks the 图片转视频 tool on tab 1. Tapping qib4 must start a multi-select image picker, and the
 * test hands a result back through the Robolectric shadow of main. With six images,
 * ToVideoActivity starts with every path in pick order, lists the file names, and answers a save
 * with no change by showing a dialog. With four images, nothing starts.
 */
package com.alnetor.fnlyq.iaae.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import com.alnetor.fnlyq.iaae.AppTest;
import com.alnetor.fnlyq.iaae.R;
import com.alnetor.fnlyq.iaae.activity.function.ToVideoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ToolFramentTest extends AppTest {

    /**
     * Taps 图片转视频 and answers its picker with count images.
     */
    private void pickImages(int count) {
        ToolFrament tools = openTab(1);
        tools.getView().findViewById(R.id.qib4).performClick();
        idle();
        Intent picker = shadowOf(main).getNextStartedActivity();
        assertEquals("image/*", picker.getType());
        assertTrue(picker.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        // The first item comes from newRawUri, which takes an empty label, and the loop adds 2.jpg
        // up to count.jpg. For count 6 the clip holds 1.jpg through 6.jpg, and for count 1 it
        // holds only 1.jpg.
        ClipData clip = ClipData.newRawUri("", Uri.parse("file:///sdcard/DCIM/1.jpg"));
        for (int i = 2; i <= count; i++) {
            clip.addItem(new ClipData.Item(Uri.parse("file:///sdcard/DCIM/" + i + ".jpg")));
        }
        Intent data = new Intent();
        data.setClipData(clip);
        // The result is given for the same intent that was started, so Robolectric hands it to
        // whatever launched that picker.
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, data);
        idle();
    }

    @Test
    public void imagesToVideoHandsEveryPickedImageToItsScreen() {
        pickImages(6);
        Intent screen = shadowOf(main).getNextStartedActivity();
        assertEquals(ToVideoActivity.class.getName(), screen.getComponent().getClassName());
        assertEquals(6, screen.getStringArrayListExtra("paths").size());
        // Index 5 is the sixth pick, so this checks both the order and the file URI reduced to its
        // path.
        assertEquals("/sdcard/DCIM/6.jpg", screen.getStringArrayListExtra("paths").get(5));

        ToVideoActivity opened = Robolectric.buildActivity(ToVideoActivity.class, screen).setup().get();
        assertTrue(shows(opened.findViewById(R.id.topBar), "图片转视频"));
        assertTrue(shows(opened.findViewById(R.id.text), "1.jpg\n2.jpg\n3.jpg\n4.jpg\n5.jpg\n6.jpg"));
        opened.findViewById(R.id.save).performClick();
        idle();
        assertTrue(dialogShows("未修改"));
    }

    @Test
    public void fewerThanFiveImagesOpenNoScreen() {
        // Four images must start nothing, so the check after the result finds an empty queue.
        pickImages(4);
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
