/*
 * What the job tests share: the app started through MainActivity, a tab's fragment, and waiting
 * for the main looper and the app's background threads.
 */
package com.alnetor.fnlyq.iaae;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alnetor.fnlyq.iaae.activity.MainActivity;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected ActivityController<MainActivity> controller;
    protected MainActivity main;

    /**
     * Starts the app through MainActivity and opens the tab at index; the fragment it shows.
     */
    protected <T extends Fragment> T openTab(int index) {
        if (controller == null) {
            controller = Robolectric.buildActivity(MainActivity.class).setup();
            main = controller.get();
        }
        ((RadioGroup) main.findViewById(R.id.tabs)).getChildAt(index).performClick();
        idle();
        return shown();
    }

    @SuppressWarnings("unchecked")
    protected <T extends Fragment> T shown() {
        return (T) main.getSupportFragmentManager().getFragments().stream().filter(Fragment::isVisible).findFirst().orElseThrow();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper until condition holds, while background threads do their part.
     */
    protected static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out");
    }

    /**
     * The view under root that shows text; null when none does.
     */
    protected static View find(View root, String text) {
        CharSequence shown = root instanceof TextView ? ((TextView) root).getText()
                : root instanceof QMUIQQFaceView ? ((QMUIQQFaceView) root).getText() : null;
        if (text.contentEquals(shown == null ? "" : shown)) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    protected static boolean shows(View root, String text) {
        return find(root, text) != null;
    }

    /**
     * Whether the newest dialog shows text, as the tips do.
     */
    protected static boolean dialogShows(String text) {
        return shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }
}
