package app.ui.videos;

import android.util.Log;

import com.melvitra.ui.main.videos.VideosFragment;
import j.i.a.l;
import j.i.a.q;

public final class SelectionChangeListener implements q {
    public final VideosFragment fragment;

    public SelectionChangeListener(VideosFragment videosFragment) {
        this.fragment = videosFragment;
    }

    @Override
    public void a(l item, boolean selected) {
        // Logs only. The item and selected arguments are ignored, and both counts are read from
        // the selection extension.
        StringBuilder builder = new StringBuilder().append("SelectedCount: ");
        StringBuilder builder1 = builder.append(fragment.selectExtension.n().size()).append(" ItemsCount: ");
        Log.i("FastAdapter", builder1.append(fragment.selectExtension.m().size()).toString());
    }
}
