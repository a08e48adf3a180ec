/*
 * Logs selection counts under the FastAdapter tag on every selection change, ignoring which item
 * changed and its new state.
 */
package app.ui.videos;

import android.util.Log;

import com.melvitra.ui.main.videos.VideosFragment;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.ISelectionListener;

public final class SelectionChangeListener implements ISelectionListener {
    public final VideosFragment fragment;

    public SelectionChangeListener(VideosFragment videosFragment) {
        this.fragment = videosFragment;
    }

    @Override
    public void onSelectionChanged(IItem item, boolean selected) {
        StringBuilder builder = new StringBuilder().append("SelectedCount: ");
        // SelectedCount is the size of getSelections() and ItemsCount is the size of
        // getSelectedItems(), so the two labels come from different queries.
        StringBuilder builder1 = builder.append(fragment.selectExtension.getSelections().size()).append(" ItemsCount: ");
        Log.i("FastAdapter", builder1.append(fragment.selectExtension.getSelectedItems().size()).toString());
    }
}
