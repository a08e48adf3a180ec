/*
 * Replaces the fragment's adapter contents whenever the observed video list changes: the existing
 * items are cleared, then the new list is set.
 */
package app.ui.videos;

import androidx.lifecycle.Observer;

import com.melvitra.ui.main.videos.VideosFragment;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItemList;
import com.mikepenz.fastadapter.adapters.ItemAdapter;
import com.mikepenz.fastadapter.adapters.ModelAdapter;

import java.util.List;

public final class VideoListObserver implements Observer {
    public final VideosFragment fragment;

    public VideoListObserver(VideosFragment videosFragment) {
        this.fragment = videosFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        List list = (List) obj;
        // clear the current items before adding the new list
        ModelAdapter adapter = fragment.getItemAdapter();
        IItemList itemList = adapter.getItemList();
        FastAdapter fastAdapter = adapter.getFastAdapter();
        // clear takes as its offset the count of items in adapters ordered before this one; with
        // no attached FastAdapter, the offset is 0.
        itemList.clear(fastAdapter != null ? fastAdapter.getPreItemCountByOrder(adapter.getOrder()) : 0);
        ItemAdapter itemAdapter = fragment.getItemAdapter();
        // Both the clear and the set go through the fragment's item adapter, fetched separately
        // for each step.
        itemAdapter.set(list);
    }
}
