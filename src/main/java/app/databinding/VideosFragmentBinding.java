/*
 * Concrete binding for the videos screen: a CoordinatorLayout root with an app bar, a normal
 * toolbar, a multi-select toolbar and a fast-scroll list. The public constructor fills a five-slot
 * array through the library using sViewsWithIds. The private constructor passes the slots to the
 * base class, clears the root's layout tag, registers this binding on the root and requests the
 * first rebind. The layout has no variables, so setVariable and onFieldChange always return false.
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

public class VideosFragmentBinding extends BaseVideosFragmentBinding  {

    /**
     * appBar and toolbar_videos_fragment use the same ids as in FolderItemsFragmentBinding's map,
     * but here the multi-select toolbar takes slot 3 and the list moves to slot 4.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 1);
        sViewsWithIds.put(R.id.toolbar_videos_fragment, 2);
        sViewsWithIds.put(R.id.video_fragment_toolbar_multi_select, 3);
        sViewsWithIds.put(R.id.video_items_recycler_view, 4);
    }
    // pending-binding flags: set by the constructor, cleared by executeBindings()
    public long mDirtyFlags = -1L;

    public VideosFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private VideosFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[1]
            , (CoordinatorLayout) bindings[0]
            , (Toolbar) bindings[2]
            , (Toolbar) bindings[3]
            , (FastScrollRecyclerView) bindings[4]
            );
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
        // Setting the flag before requestRebind() makes hasPendingBindings() true when the
        // scheduled pass runs.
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
