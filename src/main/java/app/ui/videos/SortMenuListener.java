/*
 * Handles the sort menu. Each known item is checked, its sort code is saved under SortOrder in the
 * fragment's shared preferences, and the matching sort task is launched in the fragment's
 * coroutine scope. The codes are 1 newest, 2 oldest, 3 largest, 4 smallest, 5 name A to Z and 6
 * name Z to A. Unknown ids return early: they launch nothing but still report the click as
 * handled.
 */
package app.ui.videos;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import app.util.common.CommonUtils;
import com.magic.helay.player.R;
import com.melvitra.ui.main.videos.VideosFragment;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class SortMenuListener implements Toolbar.OnMenuItemClickListener {
    public final VideosFragment fragment;

    public SortMenuListener(VideosFragment videosFragment) {
        this.fragment = videosFragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        // Holds the coroutine body for the chosen order. Every case assigns it before break and
        // the default returns first, so it is always set by the time launch is reached.
        Function2 sortTask;
        switch (menuItem.getItemId()) {
            case R.id.sort_by_largest_first_menu_item:
                {
                    menuItem.setChecked(true);
                    // The preference write is requested before the sort coroutine is launched.
                    CommonUtils.putInt(fragment.sharedPreferences, "SortOrder", 3);
                    // The lambda ignores its scope argument and builds a new task object each time
                    // it runs, passing only the continuation on.
                    sortTask = (scope, continuation) -> new ToolbarSortLargestFirstCoroutine().invoke((Continuation) continuation);
                    break;
                }
            case R.id.sort_by_name_a_to_z_menu_item:
                {
                    menuItem.setChecked(true);
                    CommonUtils.putInt(fragment.sharedPreferences, "SortOrder", 5);
                    sortTask = (scope, continuation) -> new VideosToolbarSortTask().run((Continuation) continuation);
                    break;
                }
            case R.id.sort_by_name_z_to_a_menu_item:
                {
                    menuItem.setChecked(true);
                    CommonUtils.putInt(fragment.sharedPreferences, "SortOrder", 6);
                    sortTask = (scope, continuation) -> new VideosToolbarSortDescTask().run((Continuation) continuation);
                    break;
                }
            case R.id.sort_by_newest_date_first_menu_item:
                {
                    menuItem.setChecked(true);
                    CommonUtils.putInt(fragment.sharedPreferences, "SortOrder", 1);
                    sortTask = (scope, continuation) -> new ToolbarSortNewestFirstCoroutine().invoke((Continuation) continuation);
                    break;
                }
            case R.id.sort_by_oldest_date_first_menu_item:
                {
                    menuItem.setChecked(true);
                    CommonUtils.putInt(fragment.sharedPreferences, "SortOrder", 2);
                    sortTask = (scope, continuation) -> new ToolbarSortOldestFirstCoroutine().invoke((Continuation) continuation);
                    break;
                }
            case R.id.sort_by_smallest_first_menu_item:
                {
                    menuItem.setChecked(true);
                    CommonUtils.putInt(fragment.sharedPreferences, "SortOrder", 4);
                    sortTask = (scope, continuation) -> new ToolbarSortSmallestFirstCoroutine().invoke((Continuation) continuation);
                    break;
                }
            default:
                // Ids outside the six sort items write no preference and launch no task.
                return true;
        }
        // run the chosen sort as a coroutine of the fragment
        BuildersKt.launch(fragment, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, sortTask);
        // Sort clicks are also reported as handled.
        return true;
    }
}
