package app.folders.videos.toolbar;

import android.util.Log;

import app.videos.item.VideoItem;
import com.melvitra.ui.main.folders.foldersVideos.FoldersVideosFragment;

/**
 * Logs the selected and total counts each time an item's selection changes, under the
 * "FastAdapter" tag.
 */
public final class SelectionLogger implements j.i.a.q {

  public final FoldersVideosFragment fragment;

  public SelectionLogger(FoldersVideosFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void a(j.i.a.l item, boolean selected) {
    // The cast throws ClassCastException if the list holds anything other than VideoItem.
    k.m.c.h_2.e((VideoItem) item, "item");
    StringBuilder builder = new StringBuilder();
    builder.append("SelectedCount: ");
    builder.append(((i.e.c) fragment.selectExtension.n()).n);
    builder.append(" ItemsCount: ");
    builder.append(((i.e.c) fragment.selectExtension.m()).n);
    Log.i("FastAdapter", builder.toString());
  }

}
