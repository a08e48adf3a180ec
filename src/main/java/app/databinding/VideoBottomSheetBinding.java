/*
 * Concrete binding for the per-video bottom sheet, whose LinearLayout root holds a title and
 * share, delete and file-info rows. The public constructor gathers the root and four id-mapped
 * views into a five-slot array. The private constructor passes slots 3, 4, 2 and 1 to the base
 * class as delete, file info, share and title, keeps slot 0 as rootLayout, and schedules one
 * rebind. Nothing is bound from data, so executeBindings only clears the pending flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.magic.helay.player.R;

public class VideoBottomSheetBinding extends BaseVideoBottomSheetBinding  {

    /**
     * Slot numbers here differ from the base constructor's argument order, which is why the
     * private constructor reads slots 3, 4, 2 and 1 in that order.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.video_item_bottom_sheet_title, 1);
        sViewsWithIds.put(R.id.share_bottom_sheet, 2);
        sViewsWithIds.put(R.id.delete_bottom_sheet, 3);
        sViewsWithIds.put(R.id.file_info_bottom_sheet, 4);
    }
    // pending-binding flags: set by the constructor, cleared by executeBindings()
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final LinearLayout rootLayout;

    public VideoBottomSheetBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private VideoBottomSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tagging the root with R.id.dataBinding lets the library find this binding again from the
        // view.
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
