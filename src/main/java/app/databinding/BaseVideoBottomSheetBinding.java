/*
 * Abstract binding for the per-video bottom sheet that keeps the delete, file-info and share row
 * layouts and the title text. A static inflate method builds one from the sheet's layout resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.magic.helay.player.R;

public abstract class BaseVideoBottomSheetBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    @NonNull
    public final LinearLayout deleteLayout;
    @NonNull
    public final LinearLayout fileInfoLayout;
    @NonNull
    public final LinearLayout shareLayout;
    @NonNull
    public final TextView titleText;

    /**
     * Each ...BottomSheet argument is stored under a shorter ...Layout field, and
     * videoTitleBottomSheet is stored under titleText.
     */
    public BaseVideoBottomSheetBinding(Object _bindingComponent, View _root,
            int _localFieldCount, LinearLayout deleteBottomSheet,
            LinearLayout fileInfoBottomSheet, LinearLayout shareBottomSheet,
            TextView videoTitleBottomSheet) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deleteLayout = deleteBottomSheet;
        this.fileInfoLayout = fileInfoBottomSheet;
        this.shareLayout = shareBottomSheet;
        this.titleText = videoTitleBottomSheet;
    }

    @NonNull
    public static BaseVideoBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the returned binding's root is not attached to any
        // view group.
        return ViewDataBinding.inflateInternal(inflater, R.layout.video_item_more_bottom_sheet, null, false, null);
    }
}
