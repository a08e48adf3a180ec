/*
 * Abstract binding for the file-information dialog layout. Its constructor receives five value
 * text views and their five label views, but keeps only the value views as fields. A static
 * inflate method builds an instance from the dialog's layout resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.magic.helay.player.R;

public abstract class BaseFileInfoDialogBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView formatText;
    @NonNull
    public final TextView pathText;
    @NonNull
    public final TextView sizeText;
    @NonNull
    public final TextView nameText;

    /**
     * The five *Static label views are accepted but not stored, so callers can reach only the
     * value views.
     */
    public BaseFileInfoDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView dateText, TextView fileDateStatic, TextView formatText,
            TextView fileFormatStatic, TextView pathText, TextView pathTextStatic,
            TextView sizeText, TextView sizeTextStatic, TextView nameText,
            TextView nameStatic) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dateText = dateText;
        this.formatText = formatText;
        this.pathText = pathText;
        this.sizeText = sizeText;
        this.nameText = nameText;
    }

    @NonNull
    public static BaseFileInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, without attaching, and with no binding component.
        return ViewDataBinding.inflateInternal(inflater, R.layout.file_info_alert_dialog, null, false, null);
    }
}
