/*
 * Turns a tap on a video row's more button into the options bottom sheet for that video. The
 * sheet's callback is wired so that a chosen option is handed to SelectVideoAction together with
 * the fragment and the tapped row.
 */
package app.folders.videos.toolbar;

import app.videos.item.VideoItem;
import app.videos.item.VideoMoreBottomSheet;
import com.melvitra.ui.main.folders.foldersVideos.FoldersVideosFragment;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MoreSheetLauncher extends Lambda implements Function1 {

  public MoreSheetLauncher(FoldersVideosFragment fragment) {
    super(1);
    this.fragment = fragment;
  }

  public final FoldersVideosFragment fragment;

  @Override
  public Object invoke(Object item) {

    // The argument arrives untyped through Function1 and is cast to VideoItem; an argument of any
    // other type fails here with ClassCastException.
    VideoItem videoItem = (VideoItem) item;
    Intrinsics.checkNotNullParameter(videoItem, "videoItem");

    // The sheet opens only when the getSelectedItems() count of the selection extension is zero; otherwise the
    // tap does nothing.
    if(fragment.selectExtension.getSelectedItems().size() == 0) {
    DialogFragment bottomSheet =
        VideoMoreBottomSheet.newInstance(
            videoItem.video,
            new VideoMoreBottomSheet.ClickCallback(
                new SelectVideoAction(fragment,videoItem)));

    // The sheet is shown on the parent fragment's manager under the tag "ModalBottomSheet".
    final FragmentManager fragmentManager = fragment.getParentFragmentManager();
      if(fragmentManager != null) {
        bottomSheet.show(fragmentManager, "ModalBottomSheet");
      }
      }
      // Unit is returned whether or not the sheet was shown.
      return Unit.INSTANCE;
  }
}
