/*
 * Tests three player pieces under Robolectric: SecondsView's text, direction, icons and five-stage
 * animation loop; CustomDefaultTimeBar's rules for when a touch starts scrubbing; and media
 * deletion through FileOperations and VideosViewModel. Views are built on themed, which wraps the
 * app context in AppTheme so their theme attributes resolve. The animation is advanced with
 * runUntil, one main looper task at a time. Deletion runs against MediaStoreStandIn loaded with
 * the VIDEOS fixture, which is then replaced by FailingMediaStore, whose static failure field
 * chooses the exception each delete throws.
 */
package com.melvitra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.PendingIntent;
import android.app.RecoverableSecurityException;
import android.app.RemoteAction;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.ContextThemeWrapper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.data.MediaItem;
import app.ui.videos.VideosViewModel;
import app.utils.FileOperations;

import com.google.android.exoplayer2.ui.TimeBar;
import com.magic.helay.player.R;
import com.melvitra.player.CustomDefaultTimeBar;
import com.melvitra.player.dtpv.youtube.views.SecondsView;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import stubs.MediaStoreStandIn;

/** The seek indicator, the time bar and the direct delete of Android 10 and older. */
@RunWith(RobolectricTestRunner.class)
public class PlayerViewsTest {

    private static Context themed() {
        return new ContextThemeWrapper(AppRule.context(), R.style.AppTheme);
    }

    @Test
    public void secondsViewShowsTextDirectionIconAndLoopsFiveStages() {
        // setSeconds switches between singular and plural: 1 gives "1 second", 5 gives "5
        // seconds".
        SecondsView view = new SecondsView(themed(), null);
        TextView text = view.findViewById(R.id.tv_seconds);
        view.setSeconds(1);
        assertEquals("1 second", text.getText().toString());
        view.setSeconds(5);
        assertEquals("5 seconds", text.getText().toString());
        View triangles = view.findViewById(R.id.triangle_container);
        // Backward is shown by turning the triangle row 180 degrees, and forward turns it back to
        // 0.
        view.setForward(false);
        assertEquals(180f, triangles.getRotation(), 0f);
        view.setForward(true);
        assertEquals(0f, triangles.getRotation(), 0f);
        ImageView[] icons = {view.findViewById(R.id.icon_1), view.findViewById(R.id.icon_2), view.findViewById(R.id.icon_3)};
        view.setIcon(R.drawable.ic_check);
        for (ImageView icon : icons) {
            assertEquals(R.drawable.ic_check, shadowOf(icon.getDrawable()).getCreatedFromResId());
        }

        // 1000 ms cycle: 200 ms stages (plus up to two frames before a chained stage starts). Checked
        // mid-stage; F = the icon fading in or out (0 < alpha < 1). idleMainLooper(ms) never returns
        // on this endless chain under Robolectric 4.18, so the main looper is stepped task by task.
        view.setCycleDuration(1000);
        // Ordered so that at step i exactly stages[i % 5] should be running.
        ValueAnimator[] stages = {view.stage1Animator, view.stage2Animator, view.stage3Animator,
                view.stage4Animator, view.stage5Animator};
        // F is -1, outside the 0 to 1 range of a real alpha, so it can only mark a cell expected
        // to be fading.
        final float F = -1;
        // Six rows: stages 1 to 5, then stage 1 again, which shows that stage 5 loops back to the
        // start.
        float[][] alphas = {{F, 0, 0}, {1, F, 0}, {F, 1, F}, {0, F, 1}, {0, 0, F}, {F, 0, 0}};
        view.stage1Animator.start();
        for (int i = 0; i < alphas.length; i++) {
            long begin = SystemClock.uptimeMillis();
            // Each check waits 100 ms into the step, the middle of a 200 ms stage.
            runUntil(() -> SystemClock.uptimeMillis() >= begin + 100);
            for (int s = 0; s < stages.length; s++) {
                assertEquals("stage " + (s + 1) + " at step " + i, s == i % 5, stages[s].isRunning());
            }
            for (int k = 0; k < 3; k++) {
                float alpha = icons[k].getAlpha();
                String where = "icon " + (k + 1) + " at step " + i + ": " + alpha;
                if (alphas[i][k] == F) {
                    // A fading icon must lie strictly between 0.05 and 0.95, so an icon resting at
                    // 0 or 1 does not pass as fading.
                    assertTrue(where, alpha > 0.05f && alpha < 0.95f);
                } else {
                    assertEquals(where, alphas[i][k], alpha, 0f);
                }
            }
            // (i + 1) % 5 wraps from stage 5 to stage 1. The time from begin until the next stage
            // runs must be 200 to 250 ms: the 200 ms stage plus the frames allowed by the comment
            // above.
            ValueAnimator next = stages[(i + 1) % 5];
            runUntil(next::isRunning);
            long took = SystemClock.uptimeMillis() - begin;
            assertTrue("stage " + (i % 5 + 1) + " took " + took, took >= 200 && took <= 250);
        }
        // resetIcons stops the cycle: a cancelled stage starts no next one.
        view.resetIcons();
        for (ValueAnimator stage : stages) {
            assertFalse(stage.isStarted());
        }
    }

    /**
     * Capped at 1000 tasks so a condition that never holds ends the loop instead of hanging; the
     * asserts after each call then decide the outcome.
     */
    private static void runUntil(BooleanSupplier done) {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            main.runOneTask();
        }
    }

    private static boolean touch(CustomDefaultTimeBar bar, int action, float x) {
        // y = 50 is the vertical middle of the 100 px bar; down and event times are both 0, and
        // the event is recycled once handled.
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, 50, 0);
        boolean handled = bar.onTouchEvent(event);
        event.recycle();
        return handled;
    }

    @Test
    public void timeBarScrubsOnlyNearTheScrubberOrAfterASidewaysDrag() {
        // Measuring and laying out at 1000 by 100 px computes scrubberBounds; a position of 500 in
        // a duration of 1000 puts the scrubber near the middle, which the assertion below checks.
        CustomDefaultTimeBar bar = new CustomDefaultTimeBar(themed(), Robolectric.buildAttributeSet().build());
        bar.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        bar.layout(0, 0, 1000, 100);
        bar.setDuration(1000);
        bar.setPosition(500);
        List<String> heard = new ArrayList<>();
        bar.addListener(new TimeBar.OnScrubListener() {
            @Override public void onScrubStart(TimeBar timeBar, long position) { heard.add("start"); }
            @Override public void onScrubMove(TimeBar timeBar, long position) {}
            @Override public void onScrubStop(TimeBar timeBar, long position, boolean canceled) { heard.add("stop"); }
        });
        // Thresholds are in dp, so distances are converted with the system display density.
        float dp = Resources.getSystem().getDisplayMetrics().density;
        int right = bar.scrubberBounds.right;
        assertTrue("scrubber in the middle: " + right, right > 300 && right < 700);

        // Far from the scrubber (but on the bar): swallowed; a 5 dp drag still is, a 7 dp one scrubs.
        float far = right - 200;
        assertTrue(touch(bar, MotionEvent.ACTION_DOWN, far));
        assertTrue(touch(bar, MotionEvent.ACTION_MOVE, far + 5 * dp));
        assertEquals(List.of(), heard);
        touch(bar, MotionEvent.ACTION_MOVE, far + 7 * dp);
        assertEquals(List.of("start"), heard);
        touch(bar, MotionEvent.ACTION_UP, far + 7 * dp);
        assertEquals(List.of("start", "stop"), heard);

        // Near the scrubber's right edge: scrubbing starts on the down.
        heard.clear();
        // Re-read because the previous scrub moved the scrubber.
        right = bar.scrubberBounds.right;
        // 20 dp right of the scrubber's edge still counts as near, so scrubbing starts on the down
        // itself.
        assertTrue(touch(bar, MotionEvent.ACTION_DOWN, right + 20 * dp));
        assertEquals(List.of("start"), heard);
    }

    /** Stands in for a MediaStore whose delete throws the exception set in {@link #failure}. */
    public static class FailingMediaStore extends MediaStoreStandIn {
        static RuntimeException failure;

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            throw failure;
        }
    }

    private static MediaItem item(int id) {
        MediaItem item = new MediaItem();
        item.id = id;
        // The URI is the video content URI with the id appended, for example ".../5" for id 5.
        item.assetFileStringUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI + "/" + id;
        return item;
    }

    private static IntentSender deleteMedia(Context context, int id) throws InterruptedException {
        // runBlocking lets Java call the suspend function by passing the continuation; the result
        // is null or the IntentSender the caller should launch.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> FileOperations.INSTANCE.deleteMedia(context, item(id), cont));
    }

    @Test
    public void deleteMediaDeletesByIdOrHandsBackTheRecoverableIntentSender() throws Exception {
        Context context = AppRule.context();
        MediaStoreStandIn.register(new StringReader(AppRule.VIDEOS));
        // A successful delete returns null and removes only row 2, leaving ids 1, 3, 4 and 5 when
        // read back sorted by _id.
        assertNull(deleteMedia(context, 2));
        List<Integer> ids = new ArrayList<>();
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{"_id"}, null, null, "_id")) {
            while (cursor.moveToNext()) {
                ids.add(cursor.getInt(0));
            }
        }
        assertEquals(List.of(1, 3, 4, 5), ids);

        // Registers FailingMediaStore at the same authority, so later deletes reach it instead of
        // the fixture store.
        Robolectric.setupContentProvider(FailingMediaStore.class, MediaStoreStandIn.AUTHORITY);
        PendingIntent ask = PendingIntent.getActivity(context, 7, new Intent("ask"), PendingIntent.FLAG_IMMUTABLE);
        RemoteAction action = new RemoteAction(Icon.createWithResource(context, R.drawable.ic_check), "Allow", "Allow", ask);
        // The recoverable exception carries a RemoteAction, and the sender of that action's
        // PendingIntent is what deleteMedia must return.
        FailingMediaStore.failure = new RecoverableSecurityException(new SecurityException("not owner"), "ask", action);
        assertEquals(ask.getIntentSender(), deleteMedia(context, 3));
        // On Android 10 the videos tab's view model hands that sender on, for the fragment to launch.
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is forced to Android 10 through reflection and restored in the finally block, so
        // later tests see the real value.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.Q);
        try {
            VideosViewModel model = new VideosViewModel();
            model.deleteMedia(List.of(item(3)), context);
            // The view model delivers the sender asynchronously, so the test waits for it before
            // comparing.
            AppRule.waitFor(() -> model.getDeleteIntent().getValue() != null);
            assertEquals(ask.getIntentSender(), model.getDeleteIntent().getValue());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }

        // A plain SecurityException carries no action to recover with, so deleteMedia lets it
        // propagate.
        FailingMediaStore.failure = new SecurityException("denied");
        assertThrows(SecurityException.class, () -> deleteMedia(context, 3));
    }
}
