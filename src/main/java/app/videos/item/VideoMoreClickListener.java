/*
 * Forwards a tap on a row's more button to that row's MoreClickHolder callback, passing the row
 * itself.
 */
package app.videos.item;

import android.view.View;

import java.util.Objects;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class VideoMoreClickListener implements View.OnClickListener {

  public final VideoItem item;

  public VideoMoreClickListener(VideoItem item) {

    this.item = item;
  }

  @Override
  public final void onClick(View view) {
    // The holder is read at click time; if it is null, requireNonNull throws NullPointerException.
    MoreClickHolder holder = item.moreClickListener;
    VideoItem videoItem = item;
    Objects.requireNonNull(holder);

    Intrinsics.checkNotNullParameter(videoItem, "videoItem");

    Function1 listener = holder.clickListener;

    listener.invoke(videoItem);
  }
}
