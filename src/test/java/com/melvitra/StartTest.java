/*
 * Follows app start: with permission granted, the splash activity starts MainActivity within five
 * seconds of looper time and finishes, and a MainActivity built from that intent shows the bottom
 * navigation bar with VideosFragment as the nav host's primary fragment.
 */
package com.melvitra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.magic.helay.player.R;
import com.melvitra.ui.SplashScreenActivity;
import com.melvitra.ui.main.MainActivity;
import com.melvitra.ui.main.videos.VideosFragment;

import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Rule
    public final AppRule app = new AppRule();


    @Test
    public void splashOpensMainWithChipBarAndVideosTab() {
        AppRule.reset(AppRule.VIDEOS);
        AppRule.grant();
        ActivityController<SplashScreenActivity> splash = AppRule.track(Robolectric.buildActivity(SplashScreenActivity.class).setup());
        // Advancing the main looper five seconds runs whatever the splash has scheduled in that
        // time before its launch is checked.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.get().isFinishing());

        // Built from the captured intent, so MainActivity starts with exactly what the splash
        // sent.
        MainActivity main = AppRule.track(Robolectric.buildActivity(MainActivity.class, next).setup()).get();
        assertNotNull(main.findViewById(R.id.bottom_nav_bar));
        Fragment host = main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        assertTrue(host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof VideosFragment);
    }
}
