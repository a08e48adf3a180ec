package app.videos.item;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.databinding.BaseVideoBottomSheetBinding;
import com.magic.helay.player.R;

import k.i_2;
import k.m.b.l;

/**
 * Bottom sheet for one video's actions; the video and callback are static, so opening a new sheet
 * changes what any sheet still open acts on.
 */
public final class VideoMoreBottomSheet extends j.e.a.b.g.e {

  public static j.a.a.b.a currentVideo;
  public static ClickCallback clickCallback;

  /**
   * The arguments go into static fields, not a Bundle, so after process recreation they may be
   * null and the sheet throws in S.
   */
  public static final VideoMoreBottomSheet newInstance(
                j.a.a.b.a video, ClickCallback clickListener) {
    k.m.c.h_2.e(video, "video");
    k.m.c.h_2.e(clickListener, "clickListener");
    VideoMoreBottomSheet moreBottomSheet = new VideoMoreBottomSheet();
    {
      k.m.c.h_2.e(video, "<set-?>");
      VideoMoreBottomSheet.currentVideo = video;
      k.m.c.h_2.e(clickListener, "<set-?>");
      VideoMoreBottomSheet.clickCallback = clickListener;
    }

    return moreBottomSheet;
  }

  @Override
  public View S(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    k.m.c.h_2.e(inflater, "inflater");
    BaseVideoBottomSheetBinding binding = BaseVideoBottomSheetBinding.inflate(inflater);
    k.m.c.h_2.d(binding, "inflate(inflater)");
    k.m.c.h_2.e(binding, "<set-?>");
    // The binding must be set before getBinding is called, since getBinding throws while it is
    // null.
    this.binding = binding;

    TextView videoItemBottomSheetTitle = this.getBinding().titleText;
    k.m.c.h_2.d(videoItemBottomSheetTitle, "binding.videoItemBottomSheetTitle");
    j.a.a.b.a video = currentVideo;
    if (video == null) {
      k.m.c.h_2.i("mVideo");
      throw null;
    }

      j.g.a.b.g(videoItemBottomSheetTitle,  video.b);

      // l(this) hands the fragment to the layout binding before the row click listeners are set.
      this.getBinding().l(this);
      this.getBinding().shareLayout.setOnClickListener(new ShareClickListener(this));
      this.getBinding().deleteLayout.setOnClickListener(new VideoSelectListener(this));
      this.getBinding().fileInfoLayout.setOnClickListener(new InfoClickListener(this));
      return this.getBinding().h;

    }


  public BaseVideoBottomSheetBinding binding;

  public final BaseVideoBottomSheetBinding getBinding() {
    BaseVideoBottomSheetBinding binding = this.binding;
    if (binding == null) {
      k.m.c.h_2.i("binding");
      throw null;
    }

    return binding;
  }

  @Override
  public int G0() {
    // Applies the app's bottom sheet dialog theme.
    return R.style.AppBottomSheetDialogTheme;
  }

  public static final class ClickCallback {
    public final l<j.a.a.b.a, i_2> listener;


    /**
     * Like MoreClickHolder, this unchecked cast narrows a consumer wildcard.
     */
    public ClickCallback(l<? super j.a.a.b.a, i_2> clicklistener) {
      k.m.c.h_2.e(clicklistener, "clicklistener");
      this.listener = (l<j.a.a.b.a, i_2>) clicklistener;
    }
  }
}
