/*
 * Abstract binding for one video row in a list. It holds the row's root layout, thumbnail, title,
 * size and duration text, and two buttons: one for the selection check and one for the more menu.
 * A static inflate method creates a row from its layout resource under a given parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.magic.helay.player.R;

public abstract class BaseVideoItemBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    @NonNull
    public final ImageButton checkButton;
    @NonNull
    public final ImageButton moreMenuButton;
    @NonNull
    public final TextView durationText;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextView sizeText;
    @NonNull
    public final ImageView thumbnailImage;
    @NonNull
    public final TextView titleText;

    /**
     * The extra LinearLayout and the CardView are accepted but not stored, and each remaining view
     * is stored under a shorter name than its argument.
     */
    public BaseVideoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageButton checkItemImageView, LinearLayout extraItemImageView,
            ImageButton moreMenuItemImageView, TextView videoDurationTextView,
            CardView videoItemCardView, RelativeLayout videoItemLayout,
            TextView videoSizeTextView, ImageView videoThumbnailImageView,
            TextView videoTitleTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkButton = checkItemImageView;
        this.moreMenuButton = moreMenuItemImageView;
        this.durationText = videoDurationTextView;
        this.rootLayout = videoItemLayout;
        this.sizeText = videoSizeTextView;
        this.thumbnailImage = videoThumbnailImageView;
        this.titleText = videoTitleTextView;
    }

    @NonNull
    public static BaseVideoItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent lets layout parameters resolve against it, and attachToParent decides
        // whether the row is added to it now.
        return ViewDataBinding.inflateInternal(inflater, R.layout.video_item, parent, attachToParent, null);
    }
}
