/*
 * When the dialog is cancelled, the fragment's selection is cleared before selection mode is
 * exited, the same steps taken on dismiss.
 */
package app.ui.videos;

import android.content.DialogInterface;

import com.melvitra.ui.main.videos.VideosFragment;

public final class VideosCancelListener implements DialogInterface.OnCancelListener {
    public final VideosFragment fragment;

    public VideosCancelListener(VideosFragment videosFragment) {
        this.fragment = videosFragment;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        fragment.selectExtension.deselect();
        fragment.exitSelectionMode();
    }
}
