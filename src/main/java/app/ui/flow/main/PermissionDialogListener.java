/*
 * Dialog button handler for the storage permission prompt. It closes the dialog, then either has
 * the activity request the permission again or opens this app's system details settings page with
 * request code 101. Finally it clears the activity's permissionDialog reference. The which value
 * is ignored.
 */
package app.ui.flow.main;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.melvitra.ui.main.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionDialogListener implements DialogInterface.OnClickListener {
    /**
     * Fixed at construction. It decides between the in-app request and the settings page.
     */
    public final boolean canRequestAgain;
    public final MainActivity activity;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        boolean canRequestAgain = this.canRequestAgain;
        MainActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        dialog.cancel();
        // When canRequestAgain is true the permission is requested again in-app; when false the user
        // is sent to the settings screen instead.
        if (canRequestAgain) {
            activity.requestStoragePermission();
        } else {
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            // A package URI naming this app makes the settings screen open on this app's own
            // details page.
            Uri packageUri = Uri.fromParts("package", activity.getPackageName(), null);
            Intrinsics.checkNotNullExpressionValue(packageUri, "fromParts(\"package\", packageName, null)");
            intent.setData(packageUri);
            activity.startActivityForResult(intent, 101);
        }
        dialog.cancel();
        // Cleared after handling, so the activity no longer holds a reference to this dialog.
        activity.permissionDialog = null;
    }

    public PermissionDialogListener(boolean canRequestAgain, MainActivity mainActivity) {
        this.canRequestAgain = canRequestAgain;
        this.activity = mainActivity;
    }
}
