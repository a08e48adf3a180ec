/*
 * Handles a dialog button by clearing the fragment's selection only. Unlike the dismiss and cancel
 * handlers, it does not call exitSelectionMode.
 */
package app.ui.videos;

import android.content.DialogInterface;

import com.melvitra.ui.main.videos.VideosFragment;

public final class DismissSelectionClickListener implements DialogInterface.OnClickListener {
    public final VideosFragment fragment;

    public DismissSelectionClickListener(VideosFragment videosFragment) {
        this.fragment = videosFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        fragment.selectExtension.deselect();
    }
}
