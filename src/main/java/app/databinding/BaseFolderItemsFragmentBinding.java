/*
 * Abstract binding for the folder-items screen that exposes its fast-scroll list and its
 * coordinator root to the code driving the screen.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

public abstract class BaseFolderItemsFragmentBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    @NonNull
    public final FastScrollRecyclerView recyclerView;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    /**
     * appBar and toolbar are accepted but not kept; only recyclerView and coordinatorLayout become
     * fields. FolderItemsFragmentBinding relies on coordinatorLayout being set here, because it
     * clears that view's tag after this constructor returns.
     */
    public BaseFolderItemsFragmentBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppBarLayout appBar,
            FastScrollRecyclerView recyclerView, CoordinatorLayout coordinatorLayout,
            Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.coordinatorLayout = coordinatorLayout;
    }
}
