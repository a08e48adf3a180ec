package app.folders.videos.toolbar;

import app.videos.item.VideoItem;
import app.videos.item.VideoMoreBottomSheet;
import com.melvitra.ui.main.folders.foldersVideos.FoldersVideosFragment;
import i.n.b.c0;

/**
 * Turns a tapped video row into its "more" bottom sheet; takes one argument, and selecting from
 * the sheet is routed to SelectVideoAction for the same item.
 */
public final class MoreSheetLauncher extends k.m.c.i_2 implements k.m.b.l {

  public MoreSheetLauncher(FoldersVideosFragment fragment) {
    super(1);
    this.fragment = fragment;
  }

  public final FoldersVideosFragment fragment;

  @Override
  public Object a(Object item) {

    VideoItem videoItem = (VideoItem) item;
    k.m.c.h_2.e(videoItem, "videoItem");

    // The sheet opens only when the m() count of the selection extension is zero; otherwise the
    // tap does nothing.
    if(((i.e.c) fragment.selectExtension.m()).n == 0) {
    i.n.b.l bottomSheet =
        VideoMoreBottomSheet.newInstance(
            videoItem.video,
            new VideoMoreBottomSheet.ClickCallback(
                new SelectVideoAction(fragment,videoItem)));

    final c0 fragmentManager = fragment.x;
      // With no fragment manager the sheet is built but never shown.
      if(fragmentManager != null) {
        bottomSheet.K0(fragmentManager, "ModalBottomSheet");
      }
      }
      return k.i_2.a;
  }
}
