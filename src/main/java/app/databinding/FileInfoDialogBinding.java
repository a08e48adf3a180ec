/*
 * Concrete binding for the file-information dialog, whose NestedScrollView root holds five pairs
 * of label and value text views for name, size, format, path and date. The public constructor has
 * the library gather the root and the ten id-mapped views into an eleven-slot array. The private
 * constructor passes them to the base class in its parameter order and stores the root itself. The
 * constructor and invalidateAll set mDirtyFlags to 1 and request a rebind, and executeBindings
 * clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.magic.helay.player.R;

public class FileInfoDialogBinding extends BaseFileInfoDialogBinding  {

    /**
     * Odd slots hold label views and even slots the matching value views; for example, slot 9 is
     * the date label and slot 10 the date value.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.file_info_alert_dialog_video_name_static, 1);
        sViewsWithIds.put(R.id.file_info_alert_dialog_video_name, 2);
        sViewsWithIds.put(R.id.file_info_alert_dialog_size_static, 3);
        sViewsWithIds.put(R.id.file_info_alert_dialog_size, 4);
        sViewsWithIds.put(R.id.file_info_alert_dialog_format_static, 5);
        sViewsWithIds.put(R.id.file_info_alert_dialog_format, 6);
        sViewsWithIds.put(R.id.file_info_alert_dialog_path_static, 7);
        sViewsWithIds.put(R.id.file_info_alert_dialog_path, 8);
        sViewsWithIds.put(R.id.file_info_alert_dialog_date_static, 9);
        sViewsWithIds.put(R.id.file_info_alert_dialog_date, 10);
    }
    // pending-binding flags: set by the constructor, cleared by executeBindings()
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final NestedScrollView rootScrollView;

    public FileInfoDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private FileInfoDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indexes must follow sViewsWithIds. The base class expects the date value (slot 10)
        // first, then its label (9), then format 6 and 5, path 8 and 7, size 4 and 3, and name 2
        // and 1. A wrong index would store a label where a value belongs.
        super(bindingComponent, root, 0
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.rootScrollView = (NestedScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Marks one pending pass before requestRebind() is called.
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
        // Resets the flags so hasPendingBindings() reports nothing pending.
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
