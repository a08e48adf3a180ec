/*
 * Abstract binding for the videos screen that exposes its coordinator root, a normal toolbar, a
 * multi-select toolbar and the fast-scroll list. The concrete VideosFragmentBinding finds these
 * views and hands them in.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

public abstract class BaseVideosFragmentBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final Toolbar toolbarMultiSelect;
    @NonNull
    public final FastScrollRecyclerView recyclerView;

    /**
     * The AppBarLayout is accepted but dropped. toolbarVideosFragment is kept as toolbar,
     * videoFragmentToolbarMultiSelect as toolbarMultiSelect, and videoItemsRecyclerView as
     * recyclerView.
     */
    public BaseVideosFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppBarLayout appBar,
            CoordinatorLayout coordinatorLayout,
            Toolbar toolbarVideosFragment, Toolbar videoFragmentToolbarMultiSelect,
            FastScrollRecyclerView videoItemsRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coordinatorLayout = coordinatorLayout;
        this.toolbar = toolbarVideosFragment;
        this.toolbarMultiSelect = videoFragmentToolbarMultiSelect;
        this.recyclerView = videoItemsRecyclerView;
    }
}
