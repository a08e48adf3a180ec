/*
 * Acts as the bottom sheet's callback for one video. It finds the item's adapter position, passes
 * the item alone to deleteFiles, then calls select at that position with both flags false.
 */
package app.ui.videos;

import app.videos.item.VideoItem;
import com.melvitra.ui.main.videos.VideosFragment;

import com.mikepenz.fastadapter.adapters.ItemAdapter;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// deletes the video chosen in the bottom sheet and updates its selection state
public final class SelectedItemAction extends Lambda implements Function1 {
    public final VideosFragment fragment;
    public final VideoItem item;

    public SelectedItemAction(VideosFragment videosFragment, VideoItem videoItem) {
        super(1);
        this.fragment = videosFragment;
        this.item = videoItem;
    }

    @Override
    public Object invoke(Object obj) {
        ItemAdapter<VideoItem> itemAdapter = fragment.getItemAdapter();
        long identifier = item.getIdentifier();
        // The position is looked up before deleteFiles runs, so it reflects the adapter as it
        // stood before the delete call.
        int position = itemAdapter.getAdapterPosition(identifier);
        fragment.deleteFiles(CollectionsKt.listOf(item));
        fragment.selectExtension.select(position, false, false);
        // The argument passed to invoke is never used.
        return Unit.INSTANCE;
    }
}
