package app.folders.videos.toolbar;

import com.melvitra.ui.main.folders.foldersVideos.FoldersVideosFragment;

import androidx.lifecycle.Observer;

import app.videos.item.MoreClickHolder;
import app.videos.item.VideoItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Rebuilds the video list from the folder chosen by the navigation argument position each time the
 * folder data changes.
 */
public final class VideosLoadObserver implements Observer {
    public final /* synthetic */ FoldersVideosFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        FoldersVideosFragment foldersVideosFragment = this.fragment;
        List list = (List) obj;
        int classInit = FoldersVideosFragment.a0;
        Intrinsics.checkNotNullParameter(foldersVideosFragment, "this$0");
        j.i.a.t.a itemAdapter = foldersVideosFragment.getItemAdapter();
        j.i.a.b fastAdapter = itemAdapter.a_4;
        // Removes all current items first, so the list is replaced rather than appended to.
        itemAdapter.g.e(fastAdapter != null ? fastAdapter.r(itemAdapter.b) : 0);
        j.i.a.t.c listAdapter = foldersVideosFragment.getItemAdapter();
        // Throws IndexOutOfBounds if the argument position is past the end of the new folder list.
        Iterable videoFiles = ((j.a.a.b.b) list.get(foldersVideosFragment.getArgs().getPosition())).a;
        // Capacity comes from the source size, or 10 when the size is unknown.
        ArrayList arrayList = new ArrayList(j.g.a.b.l(videoFiles, 10));
        Iterator it = videoFiles.iterator();
        while (it.hasNext()) {
            j.a.a.b.a video = (j.a.a.b.a) it.next();
            Intrinsics.checkNotNullExpressionValue(video, "it");
            arrayList.add(new VideoItem(video, new MoreClickHolder(new FragmentHolder(foldersVideosFragment))));
        }
        listAdapter.e(arrayList);
    }

    public VideosLoadObserver(FoldersVideosFragment foldersVideosFragment) {
        this.fragment = foldersVideosFragment;
    }
}
