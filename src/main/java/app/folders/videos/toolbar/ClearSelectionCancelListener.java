/*
 * Dialog cancel handler for the folder-videos fragment that drops the whole video selection and
 * then calls resetToolbar, so that cancelling the dialog leaves nothing selected. If
 * selectExtension was never set, it throws Kotlin's uninitialized-property exception instead.
 */
package app.folders.videos.toolbar;

import android.content.DialogInterface;

import app.videos.item.VideoItem;
import com.melvitra.ui.main.folders.foldersVideos.FoldersVideosFragment;
import com.mikepenz.fastadapter.select.SelectExtension;

import kotlin.jvm.internal.Intrinsics;

public final class ClearSelectionCancelListener implements DialogInterface.OnCancelListener {
    public final FoldersVideosFragment fragment;

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        FoldersVideosFragment foldersVideosFragment = this.fragment;
        Intrinsics.checkNotNullParameter(foldersVideosFragment, "this$0");
        SelectExtension<VideoItem> selectionExtension = foldersVideosFragment.selectExtension;
        if (selectionExtension != null) {
            // The order matters: the selection is cleared first, then the toolbar is reset.
            selectionExtension.deselect();
            foldersVideosFragment.resetToolbar();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("selectExtension");
        // Unreachable, because the preceding call always throws.
        throw null;
    }

    public ClearSelectionCancelListener(FoldersVideosFragment foldersVideosFragment) {
        this.fragment = foldersVideosFragment;
    }
}
