/*
 * Bottom sheet of actions for one video: share, delete and file information. newInstance stores
 * the video and the callback in static fields shared by every instance. onCreateView shows the
 * video's name and attaches one click listener per row. Each listener reads the static fields back
 * when clicked.
 */
package app.videos.item;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.data.MediaItem;
import app.databinding.BaseVideoBottomSheetBinding;
import app.util.common.CommonUtils;
import com.magic.helay.player.R;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class VideoMoreBottomSheet extends BottomSheetDialogFragment {

  /**
   * These fields are static, so a later newInstance call replaces the video and callback for any
   * sheet already showing.
   */
  public static MediaItem currentVideo;
  public static ClickCallback clickCallback;

  /**
   * The arguments go into static fields, not a Bundle, so after process recreation they may be
   * null and the sheet then dismisses itself.
   */
  public static final VideoMoreBottomSheet newInstance(
                MediaItem video, ClickCallback clickListener) {
    Intrinsics.checkNotNullParameter(video, "video");
    Intrinsics.checkNotNullParameter(clickListener, "clickListener");
    // The new sheet gets no arguments Bundle; all its state lives in the static fields set just
    // below.
    VideoMoreBottomSheet moreBottomSheet = new VideoMoreBottomSheet();
    {
      Intrinsics.checkNotNullParameter(video, "<set-?>");
      VideoMoreBottomSheet.currentVideo = video;
      Intrinsics.checkNotNullParameter(clickListener, "<set-?>");
      VideoMoreBottomSheet.clickCallback = clickListener;
    }

    return moreBottomSheet;
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    BaseVideoBottomSheetBinding binding = BaseVideoBottomSheetBinding.inflate(inflater);
    Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater)");
    Intrinsics.checkNotNullParameter(binding, "<set-?>");
    this.binding = binding;

    TextView videoItemBottomSheetTitle = this.getBinding().titleText;
    Intrinsics.checkNotNullExpressionValue(videoItemBottomSheetTitle, "binding.videoItemBottomSheetTitle");
    MediaItem video = currentVideo;
    // Returning null here means there is no content view and no row listeners are attached.
    if (video == null) {
      dismiss();
      return null;
    }

      CommonUtils.setText(videoItemBottomSheetTitle,  video.name);

      // setLifecycleOwner(this) hands the fragment to the layout binding before the row click listeners are set.
      this.getBinding().setLifecycleOwner(this);
      this.getBinding().shareLayout.setOnClickListener(new ShareClickListener(this));
      this.getBinding().deleteLayout.setOnClickListener(new DeleteClickListener(this));
      this.getBinding().fileInfoLayout.setOnClickListener(new InfoClickListener(this));
      return this.getBinding().getRoot();

    }


  /**
   * Set in onCreateView; reading it through getBinding before that throws an
   * uninitialized-property exception named "binding".
   */
  public BaseVideoBottomSheetBinding binding;

  public final BaseVideoBottomSheetBinding getBinding() {
    BaseVideoBottomSheetBinding binding = this.binding;
    if (binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }

    return binding;
  }

  @Override
  public int getTheme() {
    // The dialog uses the app's bottom sheet theme in place of the default one.
    return R.style.AppBottomSheetDialogTheme;
  }

  /**
   * Wraps the function that receives the chosen video; DeleteClickListener calls it with the
   * current video.
   */
  public static final class ClickCallback {
    public final Function1<MediaItem, Unit> listener;


    public ClickCallback(Function1<? super MediaItem, Unit> clicklistener) {
      Intrinsics.checkNotNullParameter(clicklistener, "clicklistener");
      this.listener = (Function1<MediaItem, Unit>) clicklistener;
    }
  }
}
