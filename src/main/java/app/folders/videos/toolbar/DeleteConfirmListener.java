/*
 * Dialog button handler that starts deleting a fixed list of videos. It keeps the fragment and the
 * list it was given at construction. On any button, since which is ignored, it launches one
 * coroutine with default context and start in the fragment's own scope and returns without waiting
 * for it.
 */
package app.folders.videos.toolbar;

import android.content.DialogInterface;

import com.melvitra.ui.main.folders.foldersVideos.FoldersVideosFragment;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final FoldersVideosFragment fragment;
    /**
     * Stored as given, not copied. Each click launches a task on this same list.
     */
    public final List videos;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        FoldersVideosFragment foldersVideosFragment = this.fragment;
        List list = this.videos;
        Intrinsics.checkNotNullParameter(foldersVideosFragment, "this$0");
        Intrinsics.checkNotNullParameter(list, "$videos");
        // Launched in the fragment's scope; the task receives the fragment and the videos.
        BuildersKt.launch(foldersVideosFragment, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, continuation) -> DeleteAlertTaskKt.deleteAlertTask(foldersVideosFragment, list, continuation));
    }

    public DeleteConfirmListener(FoldersVideosFragment foldersVideosFragment, List list) {
        this.fragment = foldersVideosFragment;
        this.videos = list;
    }
}
