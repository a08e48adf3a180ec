package app.ui.videos;

import app.videos.item.VideoItem;
import com.melvitra.ui.main.videos.VideosFragment;

import kotlin.Unit;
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
        j.i.a.t.c itemAdapter = fragment.getItemAdapter();
        // The position is read before deleteFiles runs, while the identifier still maps to a row
        // in the adapter.
        long identifier = item.i();
        int position = itemAdapter.g.a(identifier);
        fragment.deleteFiles(k.j.c.a(new VideoItem[]{item}));
        // The selection state is updated at the position saved before the delete.
        j.i.a.y.a.p(fragment.selectExtension, position, false, false, 6);
        return Unit.INSTANCE;
    }
}
