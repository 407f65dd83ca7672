/*
 * Drives the settings tab, reached with openTab(5), through helpers inherited from AppTest, and
 * reads the fragment through shown(). One test flips the personalised recommendation toggle. It
 * checks the stored NoticePrefs flag, the toggle's icon and the toast, then opens the tab again
 * with controller cleared to see the stored state on a new page. The other test taps the rows,
 * checks the intents they start, and then builds PrivacyActivity and FeedbackActivity from those
 * captured intents.
 */
package com.alnetor.fnlyq.iaae.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alnetor.fnlyq.iaae.AppTest;
import com.alnetor.fnlyq.iaae.R;
import com.alnetor.fnlyq.iaae.activity.FeedbackActivity;
import com.alnetor.fnlyq.iaae.activity.PrivacyActivity;
import com.alnetor.fnlyq.iaae.base.NoticePrefs;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class SettingFragmentTest extends AppTest {

    /**
     * The toggle's icon; clicks on the page are debounced until the main looper has run.
     */
    private int toggleIcon() {
        // Asserts the toggle is visible first, then reads through Robolectric's drawable shadow
        // which resource the icon was inflated from, so the tests can compare it with the open and
        // closed mipmap ids.
        SettingFragment settings = shown();
        assertEquals(View.VISIBLE, settings.qib_user_notice.getVisibility());
        return shadowOf(settings.qib_user_notice.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void theToggleFlipsTheStoredSettingWhichANewPageShows() {
        openTab(5);
        // The tab starts with the open icon, so the first click below must turn recommendations
        // off.
        assertEquals(R.mipmap.icon_set_notice_open, toggleIcon());
        this.<SettingFragment>shown().qib_user_notice.performClick();
        idle();
        assertFalse(NoticePrefs.isRecommendEnabled());
        assertEquals(R.mipmap.icon_set_notice_close, toggleIcon());
        assertEquals("个性化推荐已关闭", ShadowToast.getTextOfLatestToast());

        // Controller is cleared before the second openTab(5), so the closed icon checked next has
        // to come from the stored setting rather than from the page tapped above.
        controller = null;
        openTab(5);
        assertEquals(R.mipmap.icon_set_notice_close, toggleIcon());
        // The second click on the new page flips the flag back on, and the latest toast now
        // carries the opening message.
        this.<SettingFragment>shown().qib_user_notice.performClick();
        idle();
        assertTrue(NoticePrefs.isRecommendEnabled());
        assertEquals("个性化推荐已开启", ShadowToast.getTextOfLatestToast());
    }

    private Intent tap(int id) {
        this.<SettingFragment>shown().getView().findViewById(id).performClick();
        idle();
        // getNextStartedActivity takes the oldest intent off the shadow's queue, or gives null
        // when none was started, so each tap sees only what its own click launched.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void theRowsOpenFeedbackAndThePrivacyPages() {
        openTab(5);
        Intent feedback = tap(R.id.feedback);
        assertEquals(FeedbackActivity.class.getName(), feedback.getComponent().getClassName());
        // The policy row and layoutPrivacy open with type 1 and type 0. The default of -1 would
        // show up if the extra were missing.
        assertEquals(1, tap(R.id.policy).getIntExtra("type", -1));
        Intent privacy = tap(R.id.layoutPrivacy);
        assertEquals(0, privacy.getIntExtra("type", -1));

        // The activity is built from the captured intent so that it receives type 0, and setup()
        // takes it through create, start and resume before its views are read.
        PrivacyActivity policy = Robolectric.buildActivity(PrivacyActivity.class, privacy).setup().get();
        assertTrue(shows(policy.findViewById(R.id.topBar), "隐私政策"));
        String text = ((TextView) policy.findViewById(R.id.text)).getText().toString();
        // Only the start and the end of the long policy text are checked.
        assertTrue(text.startsWith("隐私政策\n\n1. 我们收集的信息\n本应用不要求注册"));
        assertTrue(text.endsWith("请通过“意见反馈”与我们联系。"));

        FeedbackActivity writing = Robolectric.buildActivity(FeedbackActivity.class, feedback).setup().get();
        ((EditText) writing.findViewById(R.id.content)).setText("希望增加横屏模式");
        writing.findViewById(R.id.send).performClick();
        // Send starts a chooser. The ACTION_SEND intent is wrapped in its EXTRA_INTENT, so it is
        // unwrapped before the typed text is compared with EXTRA_TEXT.
        Intent chooser = shadowOf(writing).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("希望增加横屏模式", send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
