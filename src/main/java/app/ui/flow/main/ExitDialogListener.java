/*
 * Dialog button handler that ends the app's task for any button, since which is not read.
 */
package app.ui.flow.main;

import android.app.Activity;
import android.content.DialogInterface;

import com.melvitra.ui.main.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ExitDialogListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Activity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // finishAndRemoveTask closes every activity in this task and removes the task from
        // recents, not just this activity.
        activity.finishAndRemoveTask();
    }

    public ExitDialogListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
