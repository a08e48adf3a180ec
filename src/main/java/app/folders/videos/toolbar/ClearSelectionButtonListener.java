/*
 * Click handler for a view that clears every selected video in the folder-videos fragment and then
 * restores its toolbar through resetToolbar. The fragment's selectExtension must already be set;
 * if it is null, the handler throws Kotlin's uninitialized-property exception and changes nothing.
 */
package app.folders.videos.toolbar;

import android.view.View;

import app.videos.item.VideoItem;
import com.melvitra.ui.main.folders.foldersVideos.FoldersVideosFragment;
import com.mikepenz.fastadapter.select.SelectExtension;

import kotlin.jvm.internal.Intrinsics;

public final class ClearSelectionButtonListener implements View.OnClickListener {
    public final FoldersVideosFragment fragment;

    @Override
    public final void onClick(View view) {
        FoldersVideosFragment foldersVideosFragment = this.fragment;
        Intrinsics.checkNotNullParameter(foldersVideosFragment, "this$0");
        SelectExtension<VideoItem> selectionExtension = foldersVideosFragment.selectExtension;
        if (selectionExtension != null) {
            // Deselection runs before resetToolbar, so the toolbar is rebuilt while nothing is
            // selected.
            selectionExtension.deselect();
            foldersVideosFragment.resetToolbar();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("selectExtension");
        // Never reached, because the call above always throws.
        throw null;
    }

    public ClearSelectionButtonListener(FoldersVideosFragment foldersVideosFragment) {
        this.fragment = foldersVideosFragment;
    }
}
