/*
 * Handles a dialog button by deleting a fixed list of videos. The view model is asked to delete
 * them using the fragment's context, and then the fragment drops the same list from its own
 * display.
 */
package app.ui.videos;

import android.content.DialogInterface;

import com.melvitra.ui.main.videos.VideosFragment;

import java.util.List;

public final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final VideosFragment fragment;
    public final List videos;

    public DeleteConfirmListener(VideosFragment videosFragment, List list) {
        this.fragment = videosFragment;
        this.videos = list;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        VideosViewModel viewModel = fragment.getViewModel();
        viewModel.deleteMedia(videos, fragment.mContext);
        fragment.removeVideos(videos);
    }
}
