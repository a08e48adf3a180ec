/*
 * Represents one video row in a FastAdapter list and also serves as its own view-holder factory.
 * getViewHolder inflates the row binding, and bindView fills it. bindView sets the title, loads
 * the thumbnail through Glide with options matched to the image view's scale type, and sets the
 * formatted duration and the size. It then shows either the more button or the check mark,
 * depending on the inherited selection flag. A tap on the more button goes through
 * VideoMoreClickListener to the MoreClickHolder given at construction, which receives this item.
 * The attach, detach and unbind hooks only null-check their arguments.
 */
package app.videos.item;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.data.MediaItem;
import app.databinding.BaseVideoItemBinding;
import app.util.common.CommonUtils;
import com.magic.helay.player.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.util.Util;
import com.mikepenz.fastadapter.IItemVHFactory;
import com.mikepenz.fastadapter.binding.BindingViewHolder;
import com.mikepenz.fastadapter.items.BaseItem;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

public final class VideoItem extends BaseItem<BindingViewHolder<BaseVideoItemBinding>> implements IItemVHFactory<BindingViewHolder<BaseVideoItemBinding>> {

  public VideoItem(MediaItem video, MoreClickHolder moreImageOnClickListener) {

    Intrinsics.checkNotNullParameter(video, "video");
    Intrinsics.checkNotNullParameter(moreImageOnClickListener, "moreImageOnClickListener");

    this.video = video;
    this.moreClickListener = moreImageOnClickListener;
  }

  /**
   * The field is not final, and the click listener reads it when clicked, so a replaced holder is
   * what the next more-button tap reaches.
   */
  public MoreClickHolder moreClickListener;
  public final MediaItem video;

  @Override
  public void attachToWindow(BindingViewHolder<BaseVideoItemBinding> holder) {
    Intrinsics.checkNotNullParameter(holder, "holder");
    Intrinsics.checkNotNullParameter(holder, "holder");
    BaseVideoItemBinding binding = holder.getBinding();
    Intrinsics.checkNotNullParameter(binding, "binding");
  }

  @Override
  public BindingViewHolder<BaseVideoItemBinding> getViewHolder(ViewGroup parent) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    Intrinsics.checkNotNullExpressionValue(inflater, "LayoutInflater.from(parent.context)");
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    BaseVideoItemBinding viewBinding =
        BaseVideoItemBinding.inflate(inflater, parent, false);
    Intrinsics.checkNotNullExpressionValue(viewBinding, "inflate(inflater, parent, false)");
    return new BindingViewHolder<>(viewBinding);
  }

  @Override
  public void bindView(BindingViewHolder<BaseVideoItemBinding> holder, List<?> list) {
    Intrinsics.checkNotNullParameter(holder, "holder");
    Intrinsics.checkNotNullParameter(list, "payloads");
    View itemView = holder.itemView;
    Intrinsics.checkNotNullExpressionValue(itemView, "holder.itemView");
    // isSelected() is the inherited selection flag; the view's selected and activated states
    // follow it on every bind.
    itemView.setSelected(isSelected());
    BaseVideoItemBinding binding = holder.getBinding();
    Intrinsics.checkNotNullParameter(binding, "binding");
    Intrinsics.checkNotNullParameter(list, "payloads");
    TextView videoTitleTextView = binding.titleText;
    Intrinsics.checkNotNullExpressionValue(videoTitleTextView, "binding.videoTitleTextView");
    CommonUtils.setText(videoTitleTextView, this.video.name);
    ImageView videoThumbnailImageView = binding.thumbnailImage;
    Intrinsics.checkNotNullExpressionValue(videoThumbnailImageView, "binding.videoThumbnailImageView");
    String uriString = this.video.assetFileStringUri;
    Intrinsics.checkNotNullExpressionValue(uriString, "video.assetFileStringUri");
    Uri uri = Uri.parse(uriString);
    Intrinsics.checkNotNullExpressionValue(uri, "Uri.parse(this)");
    Intrinsics.checkNotNullParameter(videoThumbnailImageView, "imageView");
    Intrinsics.checkNotNullParameter(uri, "imagePath");
    // load the thumbnail with Glide, with scaling options picked from the view's scale type
    RequestManager requestManager = Glide.with(videoThumbnailImageView.getContext());
    Objects.requireNonNull(requestManager);
    RequestBuilder<Drawable> request = requestManager.load(uri);
    Objects.requireNonNull(request);
    // Starting the load must happen on the main thread; this call throws when made from any other
    // thread.
    Util.assertMainThread();
    RequestBuilder<Drawable> options;
    // Labeled blocks route the choice. CENTER_CROP and the three FIT types assign options and
    // leave applyScaleType directly. CENTER_INSIDE and FIT_XY fall out of the switch to the shared
    // center-inside line. Any other scale type leaves noScaleType and uses the request unchanged.
    // A request that already has a transformation or forbids one, or a view with no scale type,
    // also ends up unchanged.
    applyScaleType: {
      noScaleType: {
        if (!request.isTransformationSet() && request.isTransformationAllowed() && videoThumbnailImageView.getScaleType() != null) {
          RequestBuilder<Drawable> scaledRequest;
          switch (videoThumbnailImageView.getScaleType()) {
            case CENTER_CROP:
              // Center crop is the one transform that is not scale-only, unlike
              // the other cases.
              options = request.clone().optionalCenterCrop();
              break applyScaleType;
            case CENTER_INSIDE:
              scaledRequest = request.clone();
              break;
            case FIT_CENTER:
            // These three scale types share the fit-center transformation.
            case FIT_START:
            case FIT_END:
              options = request.clone().optionalFitCenter();
              break applyScaleType;
            case FIT_XY:
              scaledRequest = request.clone();
              break;
            default:
              break noScaleType;
          }
          // Reached only from CENTER_INSIDE and FIT_XY, so FIT_XY gets center-inside here, not a
          // stretching transform.
          options = scaledRequest.optionalCenterInside();
          break applyScaleType;
        }
      }
      // Also the path for scale types such as CENTER and MATRIX, which match no case.
      options = request;
    }
    // The target kind follows the transcode class; the request is built for Drawable, so the
    // Drawable target is the one expected here.
    // The request is started on the scaled clone, which carries the options.
    options.into(new DrawableImageViewTarget(videoThumbnailImageView));
    TextView videoDurationTextView = binding.durationText;
    Intrinsics.checkNotNullExpressionValue(videoDurationTextView, "binding.videoDurationTextView");
    // The duration is treated as milliseconds.
    long duration = this.video.duration;
    Intrinsics.checkNotNullParameter(videoDurationTextView, "textView");
    TimeUnit timeUnit = TimeUnit.MILLISECONDS;
    // Minutes and seconds are the remainders after whole hours and whole minutes. For example,
    // 3725000 ms gives 1 h, 62 - 60 = 2 min and 3725 - 3720 = 5 s, shown as "01:02:05".
    long hours = timeUnit.toHours(duration);
    long minutes = timeUnit.toMinutes(duration) - TimeUnit.HOURS.toMinutes(timeUnit.toHours(duration));
    long seconds = timeUnit.toSeconds(duration) - TimeUnit.MINUTES.toSeconds(timeUnit.toMinutes(duration));
    // Under one hour the hours field is dropped, so 125000 ms shows as "02:05". Fields are
    // zero-padded to at least two digits and can grow past that, so 100 hours shows as
    // "100:00:00".
    String format = hours == 0 ? String.format("%02d:%02d", Arrays.copyOf(new Object[]{minutes, seconds}, 2)) : String.format("%02d:%02d:%02d", Arrays.copyOf(new Object[]{hours, minutes, seconds}, 3));
    Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
    videoDurationTextView.setText(format);
    TextView videoSizeTextView = binding.sizeText;
    Intrinsics.checkNotNullExpressionValue(videoSizeTextView, "binding.videoSizeTextView");
    CommonUtils.setFileSize(videoSizeTextView, this.video.size);
    // The activated state follows the same selection flag as the selected state set above.
    binding.getRoot().setActivated(isSelected());
    if (isSelected()) {
      // Selection mode swaps the more button for the check mark.
      binding.moreMenuButton.setVisibility(View.GONE);
      binding.checkButton.setVisibility(View.VISIBLE);
    } else {
      binding.moreMenuButton.setVisibility(View.VISIBLE);
      binding.checkButton.setVisibility(View.GONE);
    }
    // A new listener holding this item is attached on every bind, so a recycled view's button
    // always reports the item currently bound to it.
    binding.moreMenuButton.setOnClickListener(new VideoMoreClickListener(this));
  }

  @Override
  public void detachFromWindow(BindingViewHolder<BaseVideoItemBinding> holder) {
    Intrinsics.checkNotNullParameter(holder, "holder");
    Intrinsics.checkNotNullParameter(holder, "holder");
    BaseVideoItemBinding binding = holder.getBinding();
    Intrinsics.checkNotNullParameter(binding, "binding");
  }

  @Override
  public void unbindView(BindingViewHolder<BaseVideoItemBinding> holder) {
    Intrinsics.checkNotNullParameter(holder, "holder");
    Intrinsics.checkNotNullParameter(holder, "holder");
    BaseVideoItemBinding binding = holder.getBinding();
    Intrinsics.checkNotNullParameter(binding, "binding");
  }


  @Override
  public int getType() {return

                          R.id.video_item_relative_layout;}
}
