/*
 * Concrete binding for the folder-items screen, whose CoordinatorLayout root holds an app bar, a
 * toolbar and a fast-scroll list. The public constructor gathers those views into a four-slot
 * array with the root in slot 0. The private constructor casts each slot in the base constructor's
 * parameter order, then tags the root and schedules a rebind. hasPendingBindings, executeBindings
 * and invalidateAll share mDirtyFlags under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.magic.helay.player.R;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

public class FolderItemsFragmentBinding extends BaseFolderItemsFragmentBinding  {

    /**
     * The appBar and toolbar_videos_fragment ids also appear in VideosFragmentBinding's map; each
     * map is applied only to the root view it is given.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 1);
        sViewsWithIds.put(R.id.toolbar_videos_fragment, 2);
        sViewsWithIds.put(R.id.folder_items_recycler_view, 3);
    }
    // pending-binding flags: set by the constructor, cleared by executeBindings()
    public long mDirtyFlags = -1L;

    public FolderItemsFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private FolderItemsFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[1]
            , (FastScrollRecyclerView) bindings[3]
            , (CoordinatorLayout) bindings[0]
            , (Toolbar) bindings[2]
            );
        // coordinatorLayout comes from slot 0, the root, through the base class; its layout tag is
        // cleared before the binding tag is set.
        this.coordinatorLayout.setTag(null);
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
