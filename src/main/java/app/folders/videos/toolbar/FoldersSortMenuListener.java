/*
 * Handles the six sort entries of the folder-videos menu. Each entry marks its item checked,
 * writes a numeric code to the fragment's preferences and chooses a coroutine body that sorts the
 * captured video list. After the switch, that single body is launched in the fragment's coroutine
 * scope, and the method returns at once. Any other menu id returns without writing or launching
 * anything.
 */
package app.folders.videos.toolbar;

import android.content.SharedPreferences;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import app.util.common.CommonUtils;
import com.magic.helay.player.R;
import com.melvitra.ui.main.folders.foldersVideos.FoldersVideosFragment;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Sort menu handler: saves the chosen order under "SortOrder" and then runs the matching sort task
 * on the folder's videos.
 */
public final class FoldersSortMenuListener implements Toolbar.OnMenuItemClickListener {
    /**
     * The list every sort task receives. It is held by reference from construction, so the sort
     * acts on that same object.
     */
    public final ArrayList videos;
    public final FoldersVideosFragment fragment;

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        // Assigned by exactly one case. The default case returns early, so this is always set by
        // the time the launch runs.
        Function2 sortTask;
        FoldersVideosFragment foldersVideosFragment = this.fragment;
        ArrayList arrayList = this.videos;
        Intrinsics.checkNotNullParameter(foldersVideosFragment, "this$0");
        // Codes written under SortOrder are: newest 1, oldest 2, largest 3, smallest 4, name A to
        // Z 5, name Z to A 6. Code that reads the key back must use the same mapping.
        switch (menuItem.getItemId()) {
            case R.id.sort_by_largest_first_menu_item:
                menuItem.setChecked(true);
                SharedPreferences sharedPreferences = foldersVideosFragment.sharedPreferences;
                if (sharedPreferences != null) {
                    CommonUtils.putInt(sharedPreferences, "SortOrder", 3);
                    // The sort object is built inside the lambda, so no sorting happens until the
                    // coroutine starts.
                    sortTask = (scope, continuation) -> new SortVideosLargestFirstCoroutine(arrayList).invoke((Continuation) continuation);
                    break;
                } else {
                    // setChecked has already run, so with null preferences the item stays marked
                    // checked when this throws.
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                    throw null;
                }
            case R.id.sort_by_name_a_to_z_menu_item:
                menuItem.setChecked(true);
                SharedPreferences sharedPreferences2 = foldersVideosFragment.sharedPreferences;
                if (sharedPreferences2 != null) {
                    CommonUtils.putInt(sharedPreferences2, "SortOrder", 5);
                    // The name sorts call top-level task functions directly instead of
                    // constructing a sort object.
                    sortTask = (scope, continuation) -> AscendingSortTaskKt.ascendingSortTask(arrayList, (Continuation) continuation);
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                    throw null;
                }
            case R.id.sort_by_name_z_to_a_menu_item:
                menuItem.setChecked(true);
                SharedPreferences sharedPreferences3 = foldersVideosFragment.sharedPreferences;
                if (sharedPreferences3 != null) {
                    CommonUtils.putInt(sharedPreferences3, "SortOrder", 6);
                    sortTask = (scope, continuation) -> DescendingSortTaskKt.descendingSortTask(arrayList, (Continuation) continuation);
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                    throw null;
                }
            case R.id.sort_by_newest_date_first_menu_item:
                menuItem.setChecked(true);
                SharedPreferences sharedPreferences4 = foldersVideosFragment.sharedPreferences;
                if (sharedPreferences4 != null) {
                    CommonUtils.putInt(sharedPreferences4, "SortOrder", 1);
                    sortTask = (scope, continuation) -> new SortVideosNewestFirstCoroutine(arrayList).invoke((Continuation) continuation);
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                    throw null;
                }
            case R.id.sort_by_oldest_date_first_menu_item:
                menuItem.setChecked(true);
                SharedPreferences sharedPreferences5 = foldersVideosFragment.sharedPreferences;
                if (sharedPreferences5 != null) {
                    CommonUtils.putInt(sharedPreferences5, "SortOrder", 2);
                    sortTask = (scope, continuation) -> new SortVideosOldestFirstCoroutine(arrayList).invoke((Continuation) continuation);
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                    throw null;
                }
            case R.id.sort_by_smallest_first_menu_item:
                menuItem.setChecked(true);
                SharedPreferences sharedPreferences6 = foldersVideosFragment.sharedPreferences;
                if (sharedPreferences6 != null) {
                    CommonUtils.putInt(sharedPreferences6, "SortOrder", 4);
                    sortTask = (scope, continuation) -> new SortVideosSmallestFirstCoroutine(arrayList).invoke((Continuation) continuation);
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                    throw null;
                }
            default:
                // Unhandled ids still report the click as consumed, so it is not passed on to
                // other handlers.
                return true;
        }
        // The task is scheduled on the fragment's scope. Nothing is done here with the returned
        // Job.
        BuildersKt.launch(foldersVideosFragment, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, sortTask);
        return true;
    }

    public FoldersSortMenuListener(FoldersVideosFragment foldersVideosFragment, ArrayList arrayList) {
        this.fragment = foldersVideosFragment;
        this.videos = arrayList;
    }
}
