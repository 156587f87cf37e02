/*
 * Checks SplashActivity. It shows the sp drawable as a full-screen background frame. Exactly three
 * seconds later on the main looper it starts GameActivity and finishes itself.
 */
package com.game.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.game.vivo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Test
    public void showsBackgroundFullScreenThenOpensGameAfterThreeSeconds() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        ViewGroup content = splash.findViewById(android.R.id.content);
        View frame = content.getChildAt(0);
        assertEquals(R.drawable.sp, shadowOf(frame.getBackground()).getCreatedFromResId());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, frame.getLayoutParams().width);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, frame.getLayoutParams().height);

        // At 2.5 seconds nothing has been started yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        // getNextStartedActivity returns null when no activity has been started.
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());

        // Another 0.5 s brings the total to 3 s, which is when the delayed start runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Intent started = shadowOf(splash).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), started.getComponent().getClassName());
        // The splash finishes itself once the game is started.
        assertTrue(splash.isFinishing());
    }
}
