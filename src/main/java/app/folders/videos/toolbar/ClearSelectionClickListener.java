/*
 * Dialog button handler that clears the folder-videos selection for whichever button was pressed,
 * since the which argument is never read. Unlike the cancel and dismiss handlers, it does not call
 * resetToolbar. A missing selectExtension throws Kotlin's uninitialized-property exception.
 */
package app.folders.videos.toolbar;

import android.content.DialogInterface;

import app.videos.item.VideoItem;
import com.melvitra.ui.main.folders.foldersVideos.FoldersVideosFragment;
import com.mikepenz.fastadapter.select.SelectExtension;

import kotlin.jvm.internal.Intrinsics;

public final class ClearSelectionClickListener implements DialogInterface.OnClickListener {
    public final FoldersVideosFragment fragment;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        FoldersVideosFragment foldersVideosFragment = this.fragment;
        Intrinsics.checkNotNullParameter(foldersVideosFragment, "this$0");
        SelectExtension<VideoItem> selectionExtension = foldersVideosFragment.selectExtension;
        if (selectionExtension != null) {
            // Only the selection changes here. The toolbar keeps whatever state it had.
            selectionExtension.deselect();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("selectExtension");
            throw null;
        }
    }

    public ClearSelectionClickListener(FoldersVideosFragment foldersVideosFragment) {
        this.fragment = foldersVideosFragment;
    }
}
