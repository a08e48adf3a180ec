package app.ui.flow.main;

import com.melvitra.ui.main.MainActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Resets the view model's scanning flag once a scan finishes, so a later scan can start.
 */
public final class ClearFlagRunnable implements Runnable {
    public final /* synthetic */ MainActivity activity;

    @Override
    public final void run() {
        MainActivity activity = this.activity;
        int classInit = MainActivity.t;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        MainViewModel mainViewModel = activity.viewModel;
        // Throws if the activity's view model has not been set yet.
        Intrinsics.checkNotNull(mainViewModel);
        mainViewModel.isScanning = false;
    }

    public ClearFlagRunnable(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
