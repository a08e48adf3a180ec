/*
 * Watches a Boolean flag. When the flag is true and the shared video list is present but empty, it
 * starts a VideoDatabaseUpdateTask in the fragment's coroutine scope.
 */
package app.ui.videos;

import androidx.lifecycle.Observer;

import app.data.MediaItem;
import app.ui.flow.main.MainViewModel;
import app.videos.item.VideoItem;
import com.melvitra.ui.main.videos.VideosFragment;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class EmptyStateObserver implements Observer {
    public final VideosFragment fragment;

    public EmptyStateObserver(VideosFragment videosFragment) {
        this.fragment = videosFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // The value is unboxed directly, so this observer expects a non-null Boolean.
        Boolean value = (Boolean) obj;
        if (value) {
            List<MediaItem> list = MainViewModel.videos.getValue();
            // A null list starts nothing; only a non-null, empty list triggers the update.
            if (list != null && list.isEmpty()) {
                BuildersKt.launch(fragment, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, continuation) -> new VideoDatabaseUpdateTask(fragment).run(continuation));
            }
        }
    }
}
