/*
 * On each selection change in the list adapter, logs two sizes read from the fragment's selection
 * extension under the tag "FastAdapter"; nothing else is changed.
 */
package app.folders.videos.toolbar;

import android.util.Log;

import app.videos.item.VideoItem;
import com.melvitra.ui.main.folders.foldersVideos.FoldersVideosFragment;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.ISelectionListener;

import kotlin.jvm.internal.Intrinsics;

public final class SelectionLogger implements ISelectionListener {

  public final FoldersVideosFragment fragment;

  public SelectionLogger(FoldersVideosFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onSelectionChanged(IItem item, boolean selected) {
    Intrinsics.checkNotNullParameter((VideoItem) item, "item");
    StringBuilder builder = new StringBuilder();
    builder.append("SelectedCount: ");
    // Both counts come from the shared extension at call time, not from the item and flag passed
    // in.
    builder.append(fragment.selectExtension.getSelections().size());
    builder.append(" ItemsCount: ");
    builder.append(fragment.selectExtension.getSelectedItems().size());
    Log.i("FastAdapter", builder.toString());
  }

}
