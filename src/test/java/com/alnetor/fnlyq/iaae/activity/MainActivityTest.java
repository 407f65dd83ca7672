/*
 * Opens the six bottom tabs in turn and checks that each shows only its own fragment, then
 * recreates the activity and checks that the restored fragments are reused rather than added
 * again.
 */
package com.alnetor.fnlyq.iaae.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.alnetor.fnlyq.iaae.AppTest;
import com.alnetor.fnlyq.iaae.fragment.ArticleFrament;
import com.alnetor.fnlyq.iaae.fragment.DubFragment;
import com.alnetor.fnlyq.iaae.fragment.PlayerFrament;
import com.alnetor.fnlyq.iaae.fragment.SettingFragment;
import com.alnetor.fnlyq.iaae.fragment.ToolFrament;
import com.alnetor.fnlyq.iaae.fragment.VideoEditFrament;

import org.junit.Test;

import java.util.List;

public class MainActivityTest extends AppTest {

    @Test
    public void eachTabShowsItsFragmentAlone() {
        // Listed in tab order, so index i is both the RadioGroup child that openTab clicks and the
        // fragment type expected there.
        List<Class<?>> screens = List.of(VideoEditFrament.class, ToolFrament.class, PlayerFrament.class,
                ArticleFrament.class, DubFragment.class, SettingFragment.class);
        for (int i = 0; i < screens.size(); i++) {
            Fragment shown = openTab(i);
            assertTrue(screens.get(i).isInstance(shown));
            assertEquals(1, main.getSupportFragmentManager().getFragments().stream().filter(Fragment::isVisible).count());
        }
        // main must be reassigned because openTab looks the tab bar up in main; the controller
        // stays set, so openTab builds no second activity.
        main = controller.recreate().get();
        idle();
        assertEquals(1, main.getSupportFragmentManager().getFragments().stream().filter(Fragment::isVisible).count());
        assertTrue(openTab(3) instanceof ArticleFrament);
        assertEquals(1, main.getSupportFragmentManager().getFragments().stream().filter(Fragment::isVisible).count());
        assertEquals(6, main.getSupportFragmentManager().getFragments().size());
    }
}
