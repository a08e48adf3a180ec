/*
 * Clears the videos list's multi-selection when its view is clicked, then leaves selection mode.
 */
package app.ui.videos;

import android.view.View;

import com.melvitra.ui.main.videos.VideosFragment;

public final class ClearSelectionClickListener implements View.OnClickListener {
    public final VideosFragment fragment;

    public ClearSelectionClickListener(VideosFragment videosFragment) {
        this.fragment = videosFragment;
    }

    @Override
    public final void onClick(View view) {
        // The selection is emptied before the fragment leaves selection mode.
        fragment.selectExtension.deselect();
        fragment.exitSelectionMode();
    }
}
