package com.melvitra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.flow.main.MainViewModel;
import app.ui.model.PendingRequest;
import app.videos.item.VideoMoreBottomSheet;

import com.magic.helay.player.R;
import com.melvitra.ui.main.MainActivity;
import com.melvitra.ui.main.videos.VideosFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.TimeZone;
import java.util.TreeMap;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubs.MediaStoreStandIn;

/** The videos tab: rows, sort menu, multi-select, and the "more" sheet, all on AppRule.VIDEOS. */
@RunWith(RobolectricTestRunner.class)
public class VideosTabTest {
    @Rule
    public final AppRule app = new AppRule();

    /**
     * The most recently started activity; kept so a test can recreate it, as the last sheet test
     * does.
     */
    private ActivityController<MainActivity> controller;

    // AppRule.VIDEOS ids: 1 b.mp4, 2 c.mkv, 3 a.mp4, 4 e.mp4, 5 d.mp4.
    private static final List<String> NEWEST = Arrays.asList("a.mp4", "d.mp4", "b.mp4", "e.mp4", "c.mkv");

    @Test
    public void rowsShowTitleDurationSizeInSavedOrder() {
        MainActivity main = start(0);
        // In newest-first order, position 0 is a.mp4 (id 3) and position 1 is d.mp4 (id 5); the
        // multi-select and sheet tests rely on these positions.
        assertEquals(NEWEST, column(main, R.id.video_title_text_view));
        assertEquals(Arrays.asList("01:00", "00:02", "02:05", "00:01", "01:02:05"), column(main, R.id.video_duration_text_view));
        // Sizes by row give the largest-first order checked below: c 5 kB, e 4 kB, d 3 kB, b 2 kB,
        // a 1 kB.
        assertEquals(Arrays.asList("1.00 kB", "3.00 kB", "2.00 kB", "4.00 kB", "5.00 kB"), column(main, R.id.video_size_text_view));

        // A saved code is applied at the next load: 3 = largest first.
        MainActivity again = start(3);
        // start writes the code with commit before the activity is built, so the first load
        // already sees code 3.
        assertEquals(Arrays.asList("c.mkv", "e.mp4", "d.mp4", "b.mp4", "a.mp4"), column(again, R.id.video_title_text_view));
    }

    @Test
    public void eachSortItemReordersRowsAndSavesItsCode() {
        MainActivity main = start(0);
        Toolbar toolbar = main.findViewById(R.id.toolbar_videos_fragment);
        // Each case holds a menu item id, the code it must save and the expected titles,
        // space-separated. Newest comes last, so the list ends in the order it started from.
        Object[][] cases = {
                {R.id.sort_by_oldest_date_first_menu_item, 2, "c.mkv e.mp4 b.mp4 d.mp4 a.mp4"},
                {R.id.sort_by_largest_first_menu_item, 3, "c.mkv e.mp4 d.mp4 b.mp4 a.mp4"},
                {R.id.sort_by_smallest_first_menu_item, 4, "a.mp4 b.mp4 d.mp4 e.mp4 c.mkv"},
                {R.id.sort_by_name_a_to_z_menu_item, 5, "a.mp4 b.mp4 c.mkv d.mp4 e.mp4"},
                {R.id.sort_by_name_z_to_a_menu_item, 6, "e.mp4 d.mp4 c.mkv b.mp4 a.mp4"},
                {R.id.sort_by_newest_date_first_menu_item, 1, String.join(" ", NEWEST)}};
        for (Object[] c : cases) {
            toolbar.getMenu().performIdentifierAction((int) c[0], 0);
            List<String> expected = Arrays.asList(((String) c[2]).split(" "));
            // Sorting may finish after the menu call returns, so the test waits for the titles
            // rather than asserting them at once.
            AppRule.waitFor(() -> column(main, R.id.video_title_text_view).equals(expected));
            assertEquals(c[1], prefs().getInt("SortOrder", 0));
        }
    }

    @Test
    public void multiSelectSharesDeletesAndLeavesSelectionMode() {
        MainActivity main = start(0);
        Toolbar multi = main.findViewById(R.id.video_fragment_toolbar_multi_select);
        // Share two: ACTION_SEND_MULTIPLE with both content uris, then selection mode ends.
        select(main, 0, 1);
        assertEquals(View.VISIBLE, multi.getVisibility());
        multi.getMenu().performIdentifierAction(R.id.multi_select_share, 0);
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        // The first two rows are a.mp4 and d.mp4, which have ids 3 and 5. Sets are compared
        // because the order of the extras is not checked.
        assertEquals(new HashSet<>(Arrays.asList(uri(3), uri(5))),
                new HashSet<>(share.getParcelableArrayListExtra(Intent.EXTRA_STREAM, Uri.class)));
        assertEquals(View.GONE, multi.getVisibility());

        // The clear button and back both leave selection mode; back shows no toast.
        select(main, 0);
        navigationButton(multi).performClick();
        assertEquals(View.GONE, multi.getVisibility());
        select(main, 0);
        main.onBackPressed();
        // Runs the posted back handling before visibility is read.
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, multi.getVisibility());
        assertNull(ShadowToast.getLatestToast());
        // No toast and a live activity show that back was used up by leaving selection mode, not
        // by exiting.
        assertFalse(main.isFinishing());

        // Delete, cancelled: rows stay.
        select(main, 0, 1);
        multi.getMenu().performIdentifierAction(R.id.multi_select_delete, 0);
        // press idles first so the confirmation dialog is showing before its button is clicked.
        press(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(View.GONE, multi.getVisibility());
        assertEquals(NEWEST, column(main, R.id.video_title_text_view));

        // Delete, confirmed: a MediaStore delete request is started and the rows drop out.
        select(main, 0, 1);
        multi.getMenu().performIdentifierAction(R.id.multi_select_delete, 0);
        press(DialogInterface.BUTTON_POSITIVE);
        assertNotNull(shadowOf(main).getLastIntentSenderRequest());
        // The two rows leave the list before allow() runs; the store still holds them until then.
        assertEquals(Arrays.asList("b.mp4", "e.mp4", "c.mkv"), column(main, R.id.video_title_text_view));
        assertEquals(View.GONE, multi.getVisibility());
        assertEquals(2, MediaStoreStandIn.allow());
        // stored() sorts by display name, so the survivors come back alphabetically, not in screen
        // order.
        assertEquals(Arrays.asList("b.mp4", "c.mkv", "e.mp4"), stored());
        List<String> pending = new ArrayList<>();
        for (PendingRequest p : MainViewModel.pendingItems) {
            pending.add(p.folderName + "/" + p.mediaId);
        }
        // Requests are listed as folder/id in the order they were selected.
        assertEquals(Arrays.asList("Movies/3", "Camera/5"), pending);
    }

    @Test
    public void moreSheetShowsInfoDeletesOneVideoAndSharesIt() {
        MainActivity main = start(0);
        TimeZone zone = TimeZone.getDefault();
        // The click runs with UTC as the default zone, so the date text asserted below does not
        // depend on the host's zone. The finally restores the zone even if the click throws.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        try {
            openSheet(main, 0).requireView().findViewById(R.id.file_info_bottom_sheet).performClick();
        } finally {
            TimeZone.setDefault(zone);
        }
        ShadowLooper.idleMainLooper();
        AlertDialog info = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("00:08  Jan 01 1970", text(info, R.id.file_info_alert_dialog_date));
        assertEquals("a.mp4", text(info, R.id.file_info_alert_dialog_video_name));
        assertEquals("/sdcard/Movies", text(info, R.id.file_info_alert_dialog_path));
        assertEquals("1.00 kB", text(info, R.id.file_info_alert_dialog_size));
        assertEquals("video/mp4", text(info, R.id.file_info_alert_dialog_format));
        info.dismiss();

        // Row 1 is d.mp4 (id 5); a single-row delete removes only that row, so allow() below
        // returns 1.
        openSheet(main, 1).requireView().findViewById(R.id.delete_bottom_sheet).performClick();
        press(DialogInterface.BUTTON_POSITIVE);
        assertNotNull(shadowOf(main).getLastIntentSenderRequest());
        assertEquals(Arrays.asList("a.mp4", "b.mp4", "e.mp4", "c.mkv"), column(main, R.id.video_title_text_view));
        assertEquals(1, MediaStoreStandIn.allow());
        assertEquals(Arrays.asList("a.mp4", "b.mp4", "c.mkv", "e.mp4"), stored());

        openSheet(main, 0).requireView().findViewById(R.id.share_bottom_sheet).performClick();
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // ACTION_SEND's EXTRA_STREAM must be a content: uri, as the multi-select share sends.
        assertEquals(uri(3), share.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class));

        // After process death the restored sheet has no video (a static field): it closes itself.
        openSheet(main, 0);
        // Clearing the static field mimics a process restart in which the sheet is restored
        // without its video.
        VideoMoreBottomSheet.currentVideo = null;
        controller.recreate();
        ShadowLooper.idleMainLooper();
        // The recreated activity must hold no sheet under the "ModalBottomSheet" tag.
        assertNull(sheet(controller.get()));
    }

    /**
     * AppRule.startMain with a saved "SortOrder" (0: none), keeping the controller: activities left
     * running keep observing MainViewModel's static LiveData and would bind later rows to their own fragment.
     */
    private MainActivity start(int sortOrder) {
        // Resets the store before the preference is written, so each start begins from the same
        // five videos.
        AppRule.reset(AppRule.VIDEOS);
        if (sortOrder > 0) {
            // commit, not apply, writes synchronously, so the value is stored before MainActivity
            // loads.
            prefs().edit().putInt("SortOrder", sortOrder).commit();
        }
        AppRule.grant();
        controller = AppRule.track(Robolectric.buildActivity(MainActivity.class).setup());
        // Both lists must hold all five videos before rows are read; otherwise column could see a
        // partial list.
        AppRule.waitFor(() -> MainViewModel.videoItems.getValue().size() == 5 && MainViewModel.videos.getValue().size() == 5);
        return controller.get();
    }

    /**
     * Taps the row's more icon, lets the sheet show, then returns it; the result is null when no
     * sheet was added.
     */
    private static DialogFragment openSheet(MainActivity main, int position) {
        row(main, position).findViewById(R.id.more_menu_item_image_view).performClick();
        ShadowLooper.idleMainLooper();
        return sheet(main);
    }

    private static DialogFragment sheet(MainActivity main) {
        // The nav host's primary navigation fragment is the videos screen; the sheet is added to
        // that screen's parent fragment manager under a fixed tag.
        VideosFragment videos = (VideosFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        return (DialogFragment) videos.getParentFragmentManager().findFragmentByTag("ModalBottomSheet");
    }

    /**
     * Idling after each long click lets each selection take effect before the next one is made.
     */
    private static void select(Activity main, int... positions) {
        for (int position : positions) {
            row(main, position).performLongClick();
            ShadowLooper.idleMainLooper();
        }
    }

    /**
     * Idling before the click lets the dialog appear; idling after runs the button's effects
     * before the caller asserts.
     */
    private static void press(int button) {
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Returns the first ImageButton child, which this test treats as the toolbar's navigation
     * (clear) button. Throws AssertionError when there is none.
     */
    private static View navigationButton(Toolbar toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                return toolbar.getChildAt(i);
            }
        }
        throw new AssertionError("no navigation button");
    }

    /** Lays the list out and returns the row views by adapter position (rows being removed are skipped). */
    private static TreeMap<Integer, View> rows(Activity main) {
        RecyclerView rv = main.findViewById(R.id.video_items_recycler_view);
        // An exact 1080x1920 layout makes the RecyclerView create and bind rows for the positions
        // that fit, as a real screen would.
        rv.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1920, MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        // A TreeMap keeps the rows in adapter order whatever order the child views are in.
        TreeMap<Integer, View> rows = new TreeMap<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            int position = rv.getChildAdapterPosition(rv.getChildAt(i));
            if (position != RecyclerView.NO_POSITION) {
                rows.put(position, rv.getChildAt(i));
            }
        }
        return rows;
    }

    /**
     * Returns null when no laid-out row has this position.
     */
    private static View row(Activity main, int position) {
        return rows(main).get(position);
    }

    /**
     * Reads one TextView per row, in position order; an empty list means nothing is laid out.
     */
    private static List<String> column(Activity main, int textViewId) {
        List<String> texts = new ArrayList<>();
        for (View row : rows(main).values()) {
            texts.add(((TextView) row.findViewById(textViewId)).getText().toString());
        }
        return texts;
    }

    private static String text(AlertDialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static Uri uri(int id) {
        return Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, String.valueOf(id));
    }

    /**
     * Reads the names straight from the provider, bypassing the app, so the check shows what the
     * store holds after allow().
     */
    private static List<String> stored() {
        List<String> names = new ArrayList<>();
        try (Cursor cursor = AppRule.context().getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{"_display_name"}, null, null, "_display_name")) {
            while (cursor.moveToNext()) {
                names.add(cursor.getString(0));
            }
        }
        return names;
    }

    private static android.content.SharedPreferences prefs() {
        // The "settings" preferences, where the tests read and write the "SortOrder" code.
        return AppRule.context().getSharedPreferences("settings", Context.MODE_PRIVATE);
    }
}
