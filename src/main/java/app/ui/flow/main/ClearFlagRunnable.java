package app.ui.flow.main;

import com.melvitra.ui.main.MainActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Clears the view model's backPressedOnce flag 2 s after a back press, re-arming the exit toast.
 */
public final class ClearFlagRunnable implements Runnable {
    public final MainActivity activity;

    @Override
    public final void run() {
        MainActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        MainViewModel mainViewModel = activity.viewModel;
        // Throws if the activity's view model has not been set yet.
        Intrinsics.checkNotNull(mainViewModel);
        mainViewModel.backPressedOnce = false;
    }

    public ClearFlagRunnable(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
