package app.ui.videos;

import androidx.lifecycle.Observer;

import com.melvitra.ui.main.videos.VideosFragment;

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
        j.i.a.t.a adapter = fragment.getItemAdapter();
        j.i.a.n itemList = adapter.g;
        j.i.a.b fastAdapter = adapter.a_4;
        // The count passed is 0 when no FastAdapter is attached. The new list is then set through
        // a second getItemAdapter call.
        itemList.e(fastAdapter != null ? fastAdapter.r(adapter.b) : 0);
        j.i.a.t.c itemAdapter = fragment.getItemAdapter();
        itemAdapter.e(list);
    }
}
