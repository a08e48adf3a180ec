/*
 * Abstract binding that holds the single navigation bar view of its layout; a subclass finds the
 * views and passes the bar to this constructor, which keeps it as a field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ismaeldivita.chipnavigation.ChipNavigationBar;

public abstract class BaseChipNavBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    @NonNull
    public final ChipNavigationBar chipNavigationBar;

    public BaseChipNavBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ChipNavigationBar chipNavigationBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chipNavigationBar = chipNavigationBar;
    }
}
