/*
 * Observer that rebuilds the folder-videos list each time the folder list changes. It empties this
 * fragment's item adapter and takes the folder at the position in the fragment's navigation
 * arguments. It then wraps every video in that folder as a VideoItem whose more-click goes through
 * a MoreClickHolder to a MoreSheetLauncher for the fragment, and sets the result on the adapter.
 */
package app.folders.videos.toolbar;

import com.melvitra.ui.main.folders.foldersVideos.FoldersVideosFragment;

import androidx.lifecycle.Observer;

import app.videos.item.MoreClickHolder;
import app.videos.item.VideoItem;
import app.data.MediaItem;
import app.media.model.VideoFolder;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.adapters.ItemAdapter;
import com.mikepenz.fastadapter.adapters.ModelAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class VideosLoadObserver implements Observer {
    public final FoldersVideosFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        FoldersVideosFragment foldersVideosFragment = this.fragment;
        List list = (List) obj;
        Intrinsics.checkNotNullParameter(foldersVideosFragment, "this$0");
        ModelAdapter itemAdapter = foldersVideosFragment.getItemAdapter();
        FastAdapter fastAdapter = itemAdapter.getFastAdapter();
        // The offset is the count of items placed before this adapter in the FastAdapter, or 0
        // when it is not attached. This makes clear remove only this adapter's own range.
        itemAdapter.getItemList().clear(fastAdapter != null ? fastAdapter.getPreItemCountByOrder(itemAdapter.getOrder()) : 0);
        ItemAdapter listAdapter = foldersVideosFragment.getItemAdapter();
        // The argument indexes the whole folder list. If the list has fewer entries than that
        // position, get throws IndexOutOfBoundsException.
        Iterable videoFiles = ((VideoFolder) list.get(foldersVideosFragment.getArgs().getPosition())).videos;
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(videoFiles, 10));
        Iterator it = videoFiles.iterator();
        while (it.hasNext()) {
            MediaItem video = (MediaItem) it.next();
            Intrinsics.checkNotNullExpressionValue(video, "it");
            // Every item gets its own holder and launcher, both bound to this fragment.
            arrayList.add(new VideoItem(video, new MoreClickHolder(new MoreSheetLauncher(foldersVideosFragment))));
        }
        listAdapter.set(arrayList);
    }

    public VideosLoadObserver(FoldersVideosFragment foldersVideosFragment) {
        this.fragment = foldersVideosFragment;
    }
}
