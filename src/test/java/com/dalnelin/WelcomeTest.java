/*
 * Robolectric tests of the welcome screen: its pager turns its three slides by itself on the main
 * looper's clock and wraps from the last back to the first, and its privacy policy link starts an
 * intent whose data is the privacy policy address from the app's settings.
 */
package com.dalnelin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dalnelin.activity.WelcomeScreenActivity;
import com.imbryk.viewPager.LoopViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

public class WelcomeTest extends AppTest {

    @Test
    public void slidesAdvanceByThemselvesAndWrapRound() {
        WelcomeScreenActivity activity = Robolectric.buildActivity(WelcomeScreenActivity.class).setup().get();
        LoopViewPager pager = activity.findViewById(R.id.pager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
        // Idling the main looper runs the slide timer; the first turn is expected within 10
        // seconds and each later one within 5.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(1, pager.getCurrentItem());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(2, pager.getCurrentItem());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Past the last of the 3 slides the pager is back at the first.
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void privacyPolicyOpensTheSettingsAddress() {
        WelcomeScreenActivity activity = Robolectric.buildActivity(WelcomeScreenActivity.class).setup().get();
        click(activity.getWindow().getDecorView(), R.id.privacy_policy);
        assertEquals(app.getSettings().getUrlPrivacyPolicy(), nextStarted(activity).getDataString());
    }
}
