package com.melvitra;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import androidx.lifecycle.LiveData;

import app.ui.flow.main.MainViewModel;
import app.videos.item.VideoMoreBottomSheet;

import com.melvitra.ui.main.MainActivity;

import java.io.StringReader;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import stubs.MediaStoreStandIn;

/**
 * Test helpers: a fresh app state, the MediaStore stand-in seeded with videos, and the app started. As a
 * rule ({@code @Rule public final AppRule app = new AppRule();}) it ends the activities a test started.
 */
public final class AppRule extends ExternalResource {
    public static final String READ = "android.permission.READ_EXTERNAL_STORAGE";
    public static final String WRITE = "android.permission.WRITE_EXTERNAL_STORAGE";
    /** path, duration ms, size bytes, date added s, mime type: 3 videos in Movies, 2 in Camera. */
    public static final String VIDEOS = String.join("\n",
            "/sdcard/Movies/b.mp4,125000,2000,300,video/mp4",
            "/sdcard/Movies/c.mkv,3725000,5000,100,video/x-matroska",
            "/sdcard/Movies/a.mp4,60000,1000,500,video/mp4",
            "/sdcard/Camera/e.mp4,1000,4000,200,video/mp4",
            "/sdcard/Camera/d.mp4,2000,3000,400,video/mp4");

    /** Activities started through track(): the rule and reset() end them, or their fragments keep observing the static LiveData. */
    private static final List<ActivityController<?>> started = new ArrayList<>();

    /**
     * Register every controller a test builds here, so the rule and reset() can end it afterwards.
     */
    public static <T extends Activity> ActivityController<T> track(ActivityController<T> controller) {
        started.add(controller);
        return controller;
    }

    @Override
    protected void after() {
        // Pause, stop and destroy in lifecycle order. Destroying the activity removes its
        // fragments' observers from the static LiveData.
        for (ActivityController<?> controller : started) {
            controller.pause().stop().destroy();
        }
        // Cleared so that a later after() does not run the lifecycle calls again on activities
        // that are already destroyed.
        started.clear();
    }

    /**
     * Clears the app's shared state (static LiveData, preferences) and seeds the stand-in. A postValue
     * whose delivery was dropped with an earlier test's looper would block every later postValue of
     * that LiveData, so the pending value is cleared too.
     */
    public static MediaStoreStandIn reset(String csv) {
        // The list is static, so a throwaway instance also ends activities left by an earlier
        // test, even one that ran without the rule.
        new AppRule().after();
        for (LiveData<?> data : List.of(MainViewModel.videos, MainViewModel.videoItems, MainViewModel.folders,
                MainViewModel.permissionGranted)) {
            try {
                // LiveData's own fields, reached by reflection. Setting mPendingData back to
                // NOT_SET makes the next postValue schedule a delivery again.
                Field pending = LiveData.class.getDeclaredField("mPendingData");
                Field notSet = LiveData.class.getDeclaredField("NOT_SET");
                pending.setAccessible(true);
                notSet.setAccessible(true);
                pending.set(data, notSet.get(null));
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
        // setValue delivers at once on the test thread, so no stale list from the previous test is
        // still queued.
        MainViewModel.videos.setValue(new ArrayList<>());
        MainViewModel.videoItems.setValue(new ArrayList<>());
        MainViewModel.folders.setValue(new ArrayList<>());
        MainViewModel.pendingItems.clear();
        MainViewModel.permissionGranted.setValue(false);
        VideoMoreBottomSheet.currentVideo = null;
        // commit() writes synchronously, so the cleared settings are in place before the activity
        // reads them.
        context().getSharedPreferences("settings", Context.MODE_PRIVATE).edit().clear().commit();
        return MediaStoreStandIn.register(new StringReader(csv));
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    public static void grant() {
        shadowOf((Application) context()).grantPermissions(READ, WRITE);
    }

    /** Starts MainActivity with permission granted and waits for the videos tab to load. */
    public static MainActivity startMain(String csv) {
        reset(csv);
        grant();
        ActivityController<MainActivity> controller = track(Robolectric.buildActivity(MainActivity.class).setup());
        // One video per CSV line. The empty case is handled apart because "".split("\n") returns
        // one empty element, which would count as 1.
        int expected = csv.isEmpty() ? 0 : csv.split("\n").length;
        waitFor(() -> MainViewModel.videoItems.getValue().size() == expected && MainViewModel.videos.getValue().size() == expected);
        return controller.get();
    }

    /** Runs the main looper until the condition holds; coroutines on IO/Default run on real threads. */
    public static void waitFor(BooleanSupplier condition) {
        // A ten-second wall-clock deadline, because the loads run on real background threads and
        // not on the paused looper.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                // Idle once more after the condition holds, so main-thread work posted by that
                // same change runs before the test goes on.
                ShadowLooper.idleMainLooper();
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached: videos=" + MainViewModel.videos.getValue().size() + " shown=" + MainViewModel.videoItems.getValue().size() + " folders=" + MainViewModel.folders.getValue().size());
            }
            try {
                // Gives the IO/Default threads time to post their results before the looper is
                // idled again.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
