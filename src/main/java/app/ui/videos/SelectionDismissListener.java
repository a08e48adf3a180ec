/*
 * When the dialog is dismissed by any route, the fragment's selection is cleared and then
 * selection mode is exited.
 */
package app.ui.videos;

import android.content.DialogInterface;

import com.melvitra.ui.main.videos.VideosFragment;

public final class SelectionDismissListener implements DialogInterface.OnDismissListener {
    public final VideosFragment fragment;

    public SelectionDismissListener(VideosFragment videosFragment) {
        this.fragment = videosFragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        fragment.selectExtension.deselect();
        fragment.exitSelectionMode();
    }
}
