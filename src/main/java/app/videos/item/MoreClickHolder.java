package app.videos.item;

import k.i_2;
import k.m.b.l;

/**
 * Holds the per-row "more" click callback so every VideoItem in a list can share one.
 */
public final class MoreClickHolder {

  public final l<VideoItem, i_2> clickListener;

  public MoreClickHolder(l<? super VideoItem, i_2> clickListener) {
    k.m.c.h_2.e(clickListener, "clickListener");

    // This unchecked cast narrows the wildcard; that is sound because the listener only consumes
    // VideoItem.
    this.clickListener = (l<VideoItem, i_2>) clickListener;
  }

}
