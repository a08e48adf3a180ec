/*
 * Abstract binding for the folder videos screen that exposes its fast-scroll list, its coordinator
 * root and two toolbars, one of them for multi-select.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

public abstract class BaseFoldersVideosBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    @NonNull
    public final FastScrollRecyclerView recyclerView;
    @NonNull
    public final Toolbar appBarToolbar;
    @NonNull
    public final Toolbar toolbarMultiSelect;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    /**
     * Argument names differ from the field names: folderVideoItemsRecyclerView becomes
     * recyclerView, foldersVideosFragmentToolbar becomes appBarToolbar, and the multi-select
     * toolbar becomes toolbarMultiSelect. The AppBarLayout is dropped.
     */
    public BaseFoldersVideosBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FastScrollRecyclerView folderVideoItemsRecyclerView,
            AppBarLayout foldersVideosAppBar,
            Toolbar foldersVideosFragmentToolbar, Toolbar foldersVideosFragmentToolbarMultiSelect,
            CoordinatorLayout coordinatorLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = folderVideoItemsRecyclerView;
        this.appBarToolbar = foldersVideosFragmentToolbar;
        this.toolbarMultiSelect = foldersVideosFragmentToolbarMultiSelect;
        this.coordinatorLayout = coordinatorLayout;
    }
}
