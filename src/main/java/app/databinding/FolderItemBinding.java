/*
 * Concrete binding for a folder list row. The public constructor gathers the RelativeLayout root
 * and three id-mapped views into a four-slot array. The private constructor hands them to the base
 * class, tags the root with this binding and requests a first rebind. The layout has no variables,
 * so the remaining methods only set, test and clear the pending flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.magic.helay.player.R;

public class FolderItemBinding extends BaseFolderItemBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.folder_image, 1);
        sViewsWithIds.put(R.id.folder_title_text_view, 2);
        sViewsWithIds.put(R.id.folder_video_count_text_view, 3);
    }
    // pending-binding flags: set by the constructor, cleared by executeBindings()
    public long mDirtyFlags = -1L;

    public FolderItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 4 is the root at slot 0 plus the image, title and count views at slots 1 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private FolderItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        // rootLayout is an inherited field that the super call has already set, so its tag can be
        // cleared here. The dataBinding tag then links the root view back to this binding.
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
