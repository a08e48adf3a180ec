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

import app.databinding.BaseVideoItemBinding;
import com.magic.helay.player.R;

import j.c.a.i_2;
import j.c.a.m.u.c.l;
import j.c.a.m.u.c.q;
import j.c.a.s.j_2;
import j.i.a.o;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * A list row for one video; its bind step fills in the title, thumbnail, duration and size, and
 * shows either the more button or the check mark depending on selection.
 */
public final class VideoItem extends j.i.a.w.a implements o {

  public VideoItem(j.a.a.b.a video, MoreClickHolder moreImageOnClickListener) {

    k.m.c.h_2.e(video, "video");
    k.m.c.h_2.e(moreImageOnClickListener, "moreImageOnClickListener");

    this.video = video;
    this.moreClickListener = moreImageOnClickListener;
  }

  public MoreClickHolder moreClickListener;
  public final j.a.a.b.a video;

  @Override
  public void f(RecyclerView.a0 viewHolder) {
    j.i.a.u.a holder = (j.i.a.u.a) viewHolder;
    k.m.c.h_2.e(holder, "holder");
    k.m.c.h_2.e(holder, "holder");
    BaseVideoItemBinding binding = (BaseVideoItemBinding) holder.u;
    k.m.c.h_2.e(binding, "binding");
  }

  @Override
  public RecyclerView.a0 h(ViewGroup parent) {
    k.m.c.h_2.e(parent, "parent");
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    k.m.c.h_2.d(inflater, "LayoutInflater.from(parent.context)");
    k.m.c.h_2.e(inflater, "inflater");
    BaseVideoItemBinding viewBinding =
        BaseVideoItemBinding.inflate(inflater, parent, false);
    k.m.c.h_2.d(viewBinding, "inflate(inflater, parent, false)");
    return new j.i.a.u.a<>(viewBinding);
  }

  @Override
  public void k(RecyclerView.a0 viewHolder, List list) {
    j.i.a.u.a holder = (j.i.a.u.a) viewHolder;
    k.m.c.h_2.e(holder, "holder");
    k.m.c.h_2.e(list, "payloads");
    View itemView = holder.b;
    k.m.c.h_2.d(itemView, "holder.itemView");
    // b_3 is the inherited selection flag; the view's selected and activated states follow it on
    // every bind.
    itemView.setSelected(b_3);
    BaseVideoItemBinding binding = (BaseVideoItemBinding) holder.u;
    k.m.c.h_2.e(binding, "binding");
    k.m.c.h_2.e(list, "payloads");
    TextView videoTitleTextView = binding.titleText;
    k.m.c.h_2.d(videoTitleTextView, "binding.videoTitleTextView");
    j.g.a.b.g(videoTitleTextView, this.video.b);
    ImageView videoThumbnailImageView = binding.thumbnailImage;
    k.m.c.h_2.d(videoThumbnailImageView, "binding.videoThumbnailImageView");
    String str = this.video.f;
    k.m.c.h_2.d(str, "video.assetFileStringUri");
    Uri parse = Uri.parse(str);
    k.m.c.h_2.d(parse, "Uri.parse(this)");
    k.m.c.h_2.e(videoThumbnailImageView, "imageView");
    k.m.c.h_2.e(parse, "imagePath");
    // load the thumbnail with Glide, with scaling options picked from the view's scale type
    i_2 withContext = j.c.a.b.d(videoThumbnailImageView.getContext());
    Objects.requireNonNull(withContext);
    j.c.a.h_2 request = new j.c.a.h_2<>(withContext.g, withContext, Drawable.class, withContext.h).v(parse);
    Objects.requireNonNull(request);
    // This assertion requires the main thread, since Glide's into() must run there.
    j_2.a();
    j.c.a.q.a options;
    applyScaleType: {
      noScaleType: {
        // A scale-type transform is added only when the request has none of its own (flag 2048)
        // and allows transformations.
        if (!j.c.a.q.a.e(request.f_3, 2048) && request.s && videoThumbnailImageView.getScaleType() != null) {
          j.c.a.q.a scaledRequest;
          l strategy;
          j.c.a.m.u.c.j_2 transformation;
          switch (j.c.a.h_2$a.$SwitchMap$android$widget$ImageView$ScaleType[videoThumbnailImageView.getScaleType().ordinal()]) {
            case 1:
              // One scale type takes strategy c with transformation i_2 and leaves D unset, unlike
              // the other cases.
              options = request.clone().f(l.c, new j.c.a.m.u.c.i_2());
              break applyScaleType;
            case 2:
              scaledRequest = request.clone();
              strategy = l.b;
              transformation = new j.c.a.m.u.c.j_2();
              break;
            case 3:
            // These three scale types share strategy a with the q transformation.
            case 4:
            case 5:
              options = request.clone().f(l.a, new q());
              options.D = true;
              break applyScaleType;
            case 6:
              scaledRequest = request.clone();
              strategy = l.b;
              transformation = new j.c.a.m.u.c.j_2();
              break;
            default:
              // Any unlisted scale type loads with no transformation.
              break noScaleType;
          }
          options = scaledRequest.f(strategy, transformation);
          options.D = true;
          break applyScaleType;
        }
      }
      // Also reached when the guard fails, so the request is used unchanged.
      options = request;
    }
    j.c.a.d glideContext = request.I;
    Class transcodeClass = request.H;
    Objects.requireNonNull(glideContext.d);
    j.c.a.q.j.e target;
    // The target kind follows the transcode class; the request is built for Drawable, so the
    // Drawable target is the one expected here.
    if (Bitmap.class.equals(transcodeClass)) {
      target = new j.c.a.q.j.b(videoThumbnailImageView);
    } else if (Drawable.class.isAssignableFrom(transcodeClass)) {
      target = new j.c.a.q.j.d(videoThumbnailImageView);
    } else {
      throw new IllegalArgumentException("Unhandled class: " + transcodeClass + ", try .as*(Class).transcode(ResourceTranscoder)");
    }
    // The request is started on the original object, with the scaled clone used only as options.
    request.u(target, null, options, j.c.a.s.e.a);
    TextView videoDurationTextView = binding.durationText;
    k.m.c.h_2.d(videoDurationTextView, "binding.videoDurationTextView");
    long duration = this.video.d;
    k.m.c.h_2.e(videoDurationTextView, "textView");
    TimeUnit timeUnit = TimeUnit.MILLISECONDS;
    // The duration is in milliseconds; 3725000 ms splits into 1 h, 2 min, 5 s and shows as
    // "01:02:05", while 125000 ms shows as "02:05".
    long hours = timeUnit.toHours(duration);
    long minutes = timeUnit.toMinutes(duration) - TimeUnit.HOURS.toMinutes(timeUnit.toHours(duration));
    long seconds = timeUnit.toSeconds(duration) - TimeUnit.MINUTES.toSeconds(timeUnit.toMinutes(duration));
    String format = hours == 0 ? String.format("%02d:%02d", Arrays.copyOf(new Object[]{minutes, seconds}, 2)) : String.format("%02d:%02d:%02d", Arrays.copyOf(new Object[]{hours, minutes, seconds}, 3));
    k.m.c.h_2.d(format, "java.lang.String.format(format, *args)");
    videoDurationTextView.setText(format);
    TextView videoSizeTextView = binding.sizeText;
    k.m.c.h_2.d(videoSizeTextView, "binding.videoSizeTextView");
    j.g.a.b.h(videoSizeTextView, this.video.e);
    binding.h.setActivated(b_3);
    if (b_3) {
      // Values 8 and 0 are View.GONE and View.VISIBLE; selection mode swaps the more button for
      // the check mark.
      binding.moreMenuButton.setVisibility(8);
      binding.checkButton.setVisibility(0);
    } else {
      binding.moreMenuButton.setVisibility(0);
      binding.checkButton.setVisibility(8);
    }
    // A new listener is set on each bind so a recycled view points at the item now shown.
    binding.moreMenuButton.setOnClickListener(new VideoMoreClickListener(this));
  }

  @Override
  public void m(RecyclerView.a0 viewHolder) {
    j.i.a.u.a holder = (j.i.a.u.a) viewHolder;
    k.m.c.h_2.e(holder, "holder");
    k.m.c.h_2.e(holder, "holder");
    BaseVideoItemBinding binding = (BaseVideoItemBinding) holder.u;
    k.m.c.h_2.e(binding, "binding");
  }

  @Override
  public void n(RecyclerView.a0 viewHolder) {
    j.i.a.u.a holder = (j.i.a.u.a) viewHolder;
    k.m.c.h_2.e(holder, "holder");
    k.m.c.h_2.e(holder, "holder");
    BaseVideoItemBinding binding = (BaseVideoItemBinding) holder.u;
    k.m.c.h_2.e(binding, "binding");
  }


  /**
   * The layout id also serves as this item's view type.
   */
  @Override
  public int l() {return

                          R.id.video_item_relative_layout;}
}
