/*
 * A function bound to one video item. When invoked, it opens the fragment's delete dialog for that
 * item alone and then selects the item in the list. The argument passed in is only null-checked,
 * so the item acted on is always the one captured at construction.
 */
package app.folders.videos.toolbar;

import com.melvitra.ui.main.folders.foldersVideos.FoldersVideosFragment;

import app.data.MediaItem;
import app.videos.item.VideoItem;

import com.mikepenz.fastadapter.adapters.ItemAdapter;
import com.mikepenz.fastadapter.items.BaseItem;
import com.mikepenz.fastadapter.select.SelectExtension;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SelectVideoAction extends Lambda implements Function1 {
    public final FoldersVideosFragment fragment;
    public final VideoItem item;

    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((MediaItem) obj, "it");
        // The dialog is requested before selectExtension is checked. If selectExtension is null,
        // the exception comes only after the dialog call.
        this.fragment.showDeleteDialog(CollectionsKt.listOf(this.item));
        FoldersVideosFragment foldersVideosFragment = this.fragment;
        SelectExtension<VideoItem> selectionExtension = foldersVideosFragment.selectExtension;
        if (selectionExtension != null) {
            ItemAdapter<VideoItem> itemAdapter = foldersVideosFragment.getItemAdapter();
            BaseItem videoItem = this.item;
            Intrinsics.checkNotNullParameter(videoItem, "item");
            // The position is looked up from the identifier at call time, so it follows any
            // reordering since the item was bound. Both false flags below mean no selection event
            // fires and the selectable flag is not consulted.
            long identifier = videoItem.getIdentifier();
            // Select the item at the adapter position matching its identifier
            selectionExtension.select(itemAdapter.getAdapterPosition(identifier), false, false);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("selectExtension");
        throw null;
    }

    public SelectVideoAction(FoldersVideosFragment foldersVideosFragment, VideoItem videoItem) {
        super(1);
        this.fragment = foldersVideosFragment;
        this.item = videoItem;
    }
}
