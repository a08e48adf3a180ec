/*
 * Runnable that moves from the splash screen to the main screen. It starts MainActivity with an
 * explicit intent and then finishes the splash activity, which removes the splash activity from
 * the back stack.
 */
package app.ui.flow;

import android.app.Activity;
import android.content.Intent;

import com.melvitra.ui.SplashScreenActivity;
import com.melvitra.ui.main.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SplashToMainRunnable implements Runnable {
    public final SplashScreenActivity activity;

    @Override
    public final void run() {
        Activity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.startActivity(new Intent(activity, MainActivity.class));
        // Finishing after the start means back from MainActivity does not return to the splash
        // screen.
        activity.finish();
    }

    public SplashToMainRunnable(SplashScreenActivity splashScreenActivity) {
        this.activity = splashScreenActivity;
    }
}
