/*
 * Abstract binding for a folder list row that keeps the row's root layout and its title and
 * video-count text views for the caller to fill.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BaseFolderItemBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextView folderTitleText;
    @NonNull
    public final TextView folderVideoCountText;

    /**
     * The folderImage view is accepted but not stored, and the two text views are stored under
     * shorter field names.
     */
    public BaseFolderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView folderImage, RelativeLayout rootLayout,
            TextView folderTitleTextView, TextView folderVideoCountTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.folderTitleText = folderTitleTextView;
        this.folderVideoCountText = folderVideoCountTextView;
    }
}
