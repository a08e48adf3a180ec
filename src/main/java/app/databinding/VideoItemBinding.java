/*
 * Concrete binding for one video row, whose RelativeLayout root holds a card, thumbnail, duration,
 * title, size, an extra layout and two buttons. The public constructor has the library gather the
 * root and eight id-mapped views into a nine-slot array. The private constructor casts each slot
 * to the type the base constructor expects, in its order. After registering itself on the root, it
 * sets mDirtyFlags to 1 and requests a rebind, which executeBindings answers by clearing the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.magic.helay.player.R;

public class VideoItemBinding extends BaseVideoItemBinding  {

    /**
     * Eight ids fill slots 1 to 8, so the array needs nine entries, with the root in slot 0.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.video_item_card_view, 1);
        sViewsWithIds.put(R.id.video_thumbnail_image_view, 2);
        sViewsWithIds.put(R.id.video_duration_text_view, 3);
        sViewsWithIds.put(R.id.video_title_text_view, 4);
        sViewsWithIds.put(R.id.video_size_text_view, 5);
        sViewsWithIds.put(R.id.extra_item_image_view, 6);
        sViewsWithIds.put(R.id.more_menu_item_image_view, 7);
        sViewsWithIds.put(R.id.check_item_image_view, 8);
    }
    // pending-binding flags: set by the constructor, cleared by executeBindings()
    public long mDirtyFlags = -1L;

    public VideoItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private VideoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor's order is check button (slot 8), extra layout (6), more button
        // (7), duration (3), card (1), root (0), size (5), thumbnail (2), title (4). Each cast
        // must match the view type in the layout, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (ImageButton) bindings[8]
            , (LinearLayout) bindings[6]
            , (ImageButton) bindings[7]
            , (TextView) bindings[3]
            , (CardView) bindings[1]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[5]
            , (ImageView) bindings[2]
            , (TextView) bindings[4]
            );
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // One pending pass before requestRebind().
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;

        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
