/*
 * Wraps the callback a video row calls when its more button is tapped; a null callback is rejected
 * at construction.
 */
package app.videos.item;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MoreClickHolder {

  public final Function1<VideoItem, Unit> clickListener;

  public MoreClickHolder(Function1<? super VideoItem, Unit> clickListener) {
    Intrinsics.checkNotNullParameter(clickListener, "clickListener");

    this.clickListener = (Function1<VideoItem, Unit>) clickListener;
  }

}
