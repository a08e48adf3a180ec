package app.folders.videos.toolbar;

import com.melvitra.ui.main.folders.foldersVideos.FoldersVideosFragment;

import app.videos.item.VideoItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Per-item delete action: opens the delete dialog for this item and also marks the item selected,
 * so the dialog's close listeners clear it.
 */
public final class SelectVideoAction extends Lambda implements Function1 {
    public final /* synthetic */ FoldersVideosFragment fragment;
    public final /* synthetic */ VideoItem item;

    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((j.a.a.b.a) obj, "it");
        // Only the captured item is deleted; the lambda's own argument is checked for null and
        // otherwise unused.
        this.fragment.showDeleteDialog(k.j.c.a(new VideoItem[]{this.item}));
        FoldersVideosFragment foldersVideosFragment = this.fragment;
        j.i.a.y.a<VideoItem> selectionExtension = foldersVideosFragment.selectExtension;
        if (selectionExtension != null) {
            j.i.a.t.c itemAdapter = foldersVideosFragment.getItemAdapter();
            j.i.a.w.a videoItem = this.item;
            Intrinsics.checkNotNullParameter(videoItem, "item");
            long identifier = videoItem.i();
            // Select the item at the adapter position matching its identifier
            j.i.a.y.a.p(selectionExtension, itemAdapter.g.a(identifier), false, false, 6);
            return Unit.INSTANCE;
        }
        // Throws if selectExtension has not been initialised, after the dialog has already been
        // shown.
        Intrinsics.throwUninitializedPropertyAccessException("selectExtension");
        throw null;
    }

    public SelectVideoAction(FoldersVideosFragment foldersVideosFragment, VideoItem videoItem) {
        super(1);
        this.fragment = foldersVideosFragment;
        this.item = videoItem;
    }
}
