package app.ui.videos;

import androidx.lifecycle.Observer;

import app.ui.flow.main.MainViewModel;
import app.videos.item.VideoItem;
import com.melvitra.ui.main.videos.VideosFragment;

import java.util.List;

public final class EmptyStateObserver implements Observer {
    public final VideosFragment fragment;

    public EmptyStateObserver(VideosFragment videosFragment) {
        this.fragment = videosFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        Boolean value = (Boolean) obj;
        // A load starts only when the flag is true and the shared list is set but empty. A null
        // list means no value has arrived yet, so nothing loads.
        if (value) {
            List<VideoItem> list = MainViewModel.videos.d();
            if (list != null && list.isEmpty()) {
                j.g.a.b.M(fragment, null, 0, new LoadVideosTask(fragment, null), 3, null);
            }
        }
    }
}
