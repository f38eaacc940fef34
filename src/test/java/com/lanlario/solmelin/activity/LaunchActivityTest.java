/*
 * Checks the splash screen under Robolectric by advancing main-looper time by hand and reading the
 * shadow's queue of started activities. The timing test steps the clock twice to pin the moment of
 * hand-over from both sides. The link test clicks the privacy view and inspects the view intent it
 * fires.
 */
package com.lanlario.solmelin.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.lanlario.solmelin.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// The splash: after 5.6 s it hands over to the home screen; its privacy link opens the policy page.
@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {

    @Test
    public void splashHandsOverToHomeAfterItsTime() {
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // 5.5 s of main-looper time is just short of the hand-over, so nothing may have been
        // started yet; this bounds the delay from below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5500));
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Another 100 ms brings the clock to 5.6 s, by which time the delayed start must have run;
        // the two steps together confine the delay to the window from 5.5 to 5.6 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The splash closes itself once it has started the home screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void privacyLinkOpensThePolicyPage() {
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        activity.findViewById(R.id.privacy_policy).performClick();
        // The shadow's queue is empty after setup, so the intent taken here is the one this click
        // fired.
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://203.0.113.10/Policy/Android/SuperVideo/PrivacyPolicy.html", view.getDataString());
    }
}
