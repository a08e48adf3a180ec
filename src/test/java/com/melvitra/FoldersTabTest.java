/*
 * Runs the app under Robolectric through the folders tab: the folder rows and counts, a bucket
 * that MediaStore names differently from its paths, opening a folder and going back up, the six
 * sort orders, multi-select share and delete, and the per-row "more" sheet. Each test starts
 * MainActivity with AppRule.startMain and a CSV of videos, then moves around by clicking
 * bottom-bar items and rows. The helpers lay the RecyclerViews out at a fixed size so their rows
 * exist, and they poll with AppRule.waitFor until the views or the shared LiveData settle. Deletes
 * go through the real dialogs, and MediaStoreStandIn.allow is checked against the number of videos
 * deleted.
 */
package com.melvitra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.CursorWrapper;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.flow.main.MainViewModel;
import app.videos.item.VideoItem;
import app.videos.item.VideoMoreBottomSheet;

import com.magic.helay.player.R;
import com.melvitra.ui.main.MainActivity;
import com.melvitra.ui.main.folders.FoldersFragment;
import com.melvitra.ui.main.folders.foldersVideos.FoldersVideosFragment;
import com.melvitra.ui.main.videos.VideosFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import stubs.MediaStoreStandIn;

/** The folders tab, a folder's videos, their sort menu, multi-select and "more" sheet. */
@RunWith(RobolectricTestRunner.class)
public class FoldersTabTest {
    /**
     * Ends the activities each test started, so their fragments stop observing the static LiveData
     * before the next test.
     */
    @Rule
    public final AppRule app = new AppRule();


    /**
     * Set by each test; the helpers look up views and fragments through it.
     */
    private MainActivity main;

    @Test
    public void foldersListCountsVideosAndDropsOnesDeletedInVideosTab() {
        // Adds f.mp4 in a third bucket, Clips, giving six videos in three folders.
        main = AppRule.startMain(AppRule.VIDEOS + "\n/sdcard/Clips/f.mp4,1000,1000,150,video/mp4");
        RecyclerView folders = openFolders();
        // Buckets come newest video first: Movies (a, 500), Camera (d, 400), Clips (f, 150).
        awaitRows(folders, R.id.folder_title_text_view, "Movies", "Camera", "Clips");
        // "1 video" checks the singular form for a count of one.
        awaitRows(folders, R.id.folder_video_count_text_view, "3 videos", "2 videos", "1 video");

        tab(R.id.videos_menu_item);
        // Navigation completes on the main looper, so the test waits for the fragment to change.
        AppRule.waitFor(() -> current() instanceof VideosFragment);
        VideosFragment videos = (VideosFragment) current();
        // All six videos, f.mp4 included, must be rows before one is picked.
        AppRule.waitFor(() -> videos.getItemAdapter().getAdapterItemCount() == 6);
        VideoItem a = videos.getItemAdapter().getAdapterItems().stream()
                .filter(item -> item.video.name.equals("a.mp4")).findFirst().get();
        // Calls deleteFiles directly, with a.mp4 as the only video; the next line confirms the
        // dialog.
        videos.deleteFiles(List.of(a));
        button(DialogInterface.BUTTON_POSITIVE);

        // The MediaStore still lists a.mp4 (the user has not allowed the request yet): the
        // pending request must drop it from the reloaded folders.
        folders = openFolders();
        awaitRows(folders, R.id.folder_video_count_text_view, "2 videos", "2 videos", "1 video");
    }

    /** Names the Camera bucket "Phone", a name its paths lack, as a device may name a bucket. */
    public static class RenamingMediaStore extends MediaStoreStandIn {
        /**
         * The provider that startMain registered, captured before this class replaces it, so the
         * wrapped queries still read the seeded rows.
         */
        static ContentProvider seeded;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Wrapping the cursor changes only getString; every other column access goes straight
            // to the seeded cursor.
            return new CursorWrapper(seeded.query(uri, projection, selection, selectionArgs, sortOrder)) {
                @Override
                public String getString(int column) {
                    String value = super.getString(column);
                    boolean bucket = getColumnName(column).equals(MediaStore.Video.Media.BUCKET_DISPLAY_NAME);
                    // Only BUCKET_DISPLAY_NAME values equal to "Camera" change. The paths keep
                    // "/sdcard/Camera/", so the folder name "Phone" cannot be derived from them.
                    return bucket && "Camera".equals(value) ? "Phone" : value;
                }
            };
        }
    }

    @Test
    public void folderWhoseNameItsPathsLackIsListed() {
        main = AppRule.startMain(AppRule.VIDEOS);
        RenamingMediaStore.seeded = AppRule.context().getContentResolver()
                .acquireContentProviderClient(MediaStoreStandIn.AUTHORITY).getLocalContentProvider();
        // Registered under the same authority, so later queries go through the wrapper; the
        // folders are first scanned on the visit that follows.
        Robolectric.setupContentProvider(RenamingMediaStore.class, MediaStoreStandIn.AUTHORITY);
        RecyclerView folders = openFolders();
        // Newest video first: Movies has a.mp4 (500), Phone has d.mp4 (400).
        awaitRows(folders, R.id.folder_title_text_view, "Movies", "Phone");
        awaitRows(folders, R.id.folder_video_count_text_view, "3 videos", "2 videos");
    }

    @Test
    public void folderRowShowsItsVideosAndUpReturns() {
        main = AppRule.startMain(AppRule.VIDEOS);
        RecyclerView folders = openFolders();
        awaitRows(folders, R.id.folder_title_text_view, "Movies", "Camera");
        // Row 1 is Camera, and its position 1 must arrive as the fragment's argument.
        RecyclerView rows = openFolder(folders, 1);
        assertEquals(1, ((FoldersVideosFragment) current()).getArgs().getPosition());
        // d.mp4 (400) comes before e.mp4 (200): with no saved code, the order is newest first.
        awaitRows(rows, R.id.video_title_text_view, "d.mp4", "e.mp4");
        assertEquals("Camera", toolbar().getTitle().toString());

        ArrayList<View> up = new ArrayList<>();
        // The up button has no id here, so it is found by its content description.
        toolbar().findViewsWithText(up, toolbar().getNavigationContentDescription(), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        up.get(0).performClick();
        AppRule.waitFor(() -> current() instanceof FoldersFragment);
        // Back on the folders tab, the folders already held are shown again.
        awaitRows(main.findViewById(R.id.folder_items_recycler_view), R.id.folder_title_text_view, "Movies", "Camera");
    }

    @Test
    public void eachSortItemReordersTheFolderAndSavesItsCode() {
        // Dates b > c > a, sizes c > a > b, names a < b < c: each of the six orders is another permutation.
        main = AppRule.startMain(String.join("\n", "/sdcard/Clips/b.mp4,1000,1000,300,video/mp4",
                "/sdcard/Clips/c.mp4,1000,3000,200,video/mp4", "/sdcard/Clips/a.mp4,1000,2000,100,video/mp4"));
        // The only folder, Clips, is row 0.
        RecyclerView rows = openFolder(openFolders(), 0);
        // With no saved code, newest first: b (300), c (200), a (100).
        awaitRows(rows, R.id.video_title_text_view, "b.mp4", "c.mp4", "a.mp4");
        // Each step holds a menu item id, the code that item must save, and the three names
        // expected after it. Newest comes last so that code 1 is saved by a click rather than
        // assumed.
        Object[][] steps = {
                {R.id.sort_by_oldest_date_first_menu_item, 2, "a.mp4", "c.mp4", "b.mp4"},
                {R.id.sort_by_largest_first_menu_item, 3, "c.mp4", "a.mp4", "b.mp4"},
                {R.id.sort_by_smallest_first_menu_item, 4, "b.mp4", "a.mp4", "c.mp4"},
                {R.id.sort_by_name_a_to_z_menu_item, 5, "a.mp4", "b.mp4", "c.mp4"},
                {R.id.sort_by_name_z_to_a_menu_item, 6, "c.mp4", "b.mp4", "a.mp4"},
                {R.id.sort_by_newest_date_first_menu_item, 1, "b.mp4", "c.mp4", "a.mp4"}};
        for (Object[] step : steps) {
            // performIdentifierAction runs the toolbar's menu click listener, as a tap on the item
            // would.
            toolbar().getMenu().performIdentifierAction((Integer) step[0], 0);
            awaitRows(rows, R.id.video_title_text_view, Arrays.copyOfRange(step, 2, 5));
            // Read with a default of 0, so each code, 1 included, must actually have been written.
            assertEquals(step[1], AppRule.context().getSharedPreferences("settings", Context.MODE_PRIVATE).getInt("SortOrder", 0));
            assertTrue(toolbar().getMenu().findItem((Integer) step[0]).isChecked());
        }
    }

    @Test
    public void multiSelectSharesDeletesAndCancels() {
        main = AppRule.startMain(AppRule.VIDEOS);
        RecyclerView rows = openFolder(openFolders(), 0);
        // Movies, newest first: a (500), b (300), c (100).
        awaitRows(rows, R.id.video_title_text_view, "a.mp4", "b.mp4", "c.mkv");
        FoldersVideosFragment fragment = (FoldersVideosFragment) current();
        Toolbar multi = main.findViewById(R.id.folders_videos_fragment_toolbar_multi_select);

        // Long-pressing rows 0 and 1 selects a.mp4 and b.mp4.
        select(rows, 0, 1);
        assertEquals(View.VISIBLE, multi.getVisibility());
        assertEquals(View.GONE, toolbar().getVisibility());
        multi.getMenu().performIdentifierAction(R.id.multi_select_share, 0);
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        // CSV ids: a.mp4 is row 3, b.mp4 row 1.
        assertEquals(List.of(uri(3), uri(1)), share.getParcelableArrayListExtra(Intent.EXTRA_STREAM, Uri.class));
        // Sharing must also clear the selection and restore the normal toolbar.
        assertNoSelection(fragment, multi);

        // The negative button, then Back (cancel), leave selection mode without deleting.
        for (int way = 0; way < 2; way++) {
            // Row 2 is c.mp4; it is selected again on each pass because the previous pass cleared
            // the selection.
            select(rows, 2);
            multi.getMenu().performIdentifierAction(R.id.multi_select_delete, 0);
            if (way == 0) {
                button(DialogInterface.BUTTON_NEGATIVE);
            } else {
                ShadowDialog.getLatestDialog().cancel();
            }
            // The selection is checked only after the dialog has closed.
            AppRule.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
            assertNoSelection(fragment, multi);
        }
        // Neither way removed a row.
        assertEquals(3, fragment.getItemAdapter().getAdapterItemCount());

        // Selects a.mp4 and c.mp4 for the real delete.
        select(rows, 0, 2);
        multi.getMenu().performIdentifierAction(R.id.multi_select_delete, 0);
        button(DialogInterface.BUTTON_POSITIVE);
        // The rows drop as soon as the deletion is confirmed, before MediaStore's request is
        // allowed.
        awaitRows(rows, R.id.video_title_text_view, "b.mp4");
        // MediaStore's delete request went to the system (the fragment's code 100 reaches the activity
        // through the ActivityResultRegistry under a code of its own); "Allow" deletes both rows.
        assertNotNull(shadowOf(main).getLastIntentSenderRequest().intentSender);
        assertEquals(2, MediaStoreStandIn.allow());
        assertNoSelection(fragment, multi);
    }

    @Test
    public void moreSheetSharesShowsInfoAndDeletesButNotWhileSelecting() {
        main = AppRule.startMain(AppRule.VIDEOS);
        RecyclerView rows = openFolder(openFolders(), 0);
        awaitRows(rows, R.id.video_title_text_view, "a.mp4", "b.mp4", "c.mkv");
        FoldersVideosFragment fragment = (FoldersVideosFragment) current();

        // With row 0 selected, tapping "more" on row 1 must open no sheet.
        select(rows, 0);
        more(rows, 1);
        assertNull(fragment.getParentFragmentManager().findFragmentByTag("ModalBottomSheet"));
        // Long-pressing row 0 again deselects it, so the sheets below can open.
        select(rows, 0);

        // Row 0 is a.mp4, CSV row 3, hence uri(3).
        sheet(rows, 0).findViewById(R.id.share_bottom_sheet).performClick();
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(uri(3), share.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class));

        sheet(rows, 1).findViewById(R.id.file_info_bottom_sheet).performClick();
        // waitFor(() -> true) only runs the main looper twice, so the info dialog can appear.
        AppRule.waitFor(() -> true);
        TextView name = ShadowDialog.getLatestDialog().findViewById(R.id.file_info_alert_dialog_video_name);
        assertEquals("b.mp4", name.getText().toString());
        ShadowDialog.getLatestDialog().dismiss();

        sheet(rows, 2).findViewById(R.id.delete_bottom_sheet).performClick();
        AppRule.waitFor(() -> true);
        // Deleting from the sheet shows the dialog with exactly one row selected.
        assertEquals(1, fragment.selectExtension.getSelectedItems().size());
        button(DialogInterface.BUTTON_POSITIVE);
        // c.mp4, row 2, is gone.
        awaitRows(rows, R.id.video_title_text_view, "a.mp4", "b.mp4");
        // One video was deleted, so allow must report 1.
        assertEquals(1, MediaStoreStandIn.allow());
    }

    private Fragment current() {
        Fragment host = main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // The primary navigation fragment of the nav host is the destination now shown.
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private void tab(int id) {
        main.findViewById(R.id.bottom_nav_bar).findViewById(id).performClick();
    }

    private RecyclerView openFolders() {
        tab(R.id.folders_menu_item);
        // Also waits for the folder scan, so the list is not empty when rows are looked up.
        AppRule.waitFor(() -> current() instanceof FoldersFragment && MainViewModel.folders.getValue().size() > 0);
        return main.findViewById(R.id.folder_items_recycler_view);
    }

    private RecyclerView openFolder(RecyclerView folders, int row) {
        // Keeps laying the list out until the wanted row exists as a child view.
        AppRule.waitFor(() -> layout(folders) > row);
        folders.getChildAt(row).performClick();
        AppRule.waitFor(() -> current() instanceof FoldersVideosFragment);
        return main.findViewById(R.id.folders_video_items_recycler_view);
    }

    private Toolbar toolbar() {
        return main.findViewById(R.id.folders_videos_fragment_toolbar);
    }

    private static int layout(RecyclerView rv) {
        // RecyclerView creates row views only during layout. Measuring and laying out at 1080 by
        // 1920 makes the visible rows exist as children, and their count is returned.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.getChildCount();
    }

    private static List<String> texts(RecyclerView rv, int id) {
        List<String> texts = new ArrayList<>();
        // layout runs on each pass of the loop, so the row count is always the current one.
        for (int i = 0; i < layout(rv); i++) {
            texts.add(((TextView) rv.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    /** Waits for the rows' texts to become the expected ones; fails showing the texts there are. */
    private static void awaitRows(RecyclerView rv, int id, Object... expected) {
        Supplier<List<String>> actual = () -> texts(rv, id);
        try {
            AppRule.waitFor(() -> actual.get().equals(Arrays.asList(expected)));
        } catch (AssertionError timeout) {
            // On timeout this assertEquals fails with both lists in its message.
            assertEquals(Arrays.asList(expected), actual.get());
        }
    }

    private static void select(RecyclerView rv, int... rows) {
        for (int row : rows) {
            // Laid out again before each press, since the previous press may have rebound the
            // rows.
            layout(rv);
            rv.getChildAt(row).performLongClick();
            AppRule.waitFor(() -> true);
        }
    }

    private static void more(RecyclerView rv, int row) {
        layout(rv);
        rv.getChildAt(row).findViewById(R.id.more_menu_item_image_view).performClick();
        AppRule.waitFor(() -> true);
    }

    /** Opens the row's "more" sheet and returns its view. */
    private View sheet(RecyclerView rv, int row) {
        more(rv, row);
        // The sheet is shown in the current fragment's parent manager under the tag
        // "ModalBottomSheet"; this cast fails if no sheet opened.
        VideoMoreBottomSheet sheet = (VideoMoreBottomSheet) current().getParentFragmentManager().findFragmentByTag("ModalBottomSheet");
        return sheet.getView();
    }

    /**
     * Presses a button of the most recently shown dialog, then lets the main looper run its
     * results.
     */
    private static void button(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        AppRule.waitFor(() -> true);
    }

    private void assertNoSelection(FoldersVideosFragment fragment, Toolbar multi) {
        // No selection means no selected items, the multi-select toolbar gone, and the normal
        // toolbar visible.
        assertEquals(0, fragment.selectExtension.getSelectedItems().size());
        assertEquals(View.GONE, multi.getVisibility());
        assertEquals(View.VISIBLE, toolbar().getVisibility());
    }

    private static Uri uri(int id) {
        // The video's content uri: the external video collection, then "/" and the id.
        return Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, String.valueOf(id));
    }
}
