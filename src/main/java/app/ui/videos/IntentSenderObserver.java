/*
 * Launches each delete IntentSender posted by the view model for a result with request code 100,
 * then resets that LiveData value to null.
 */
package app.ui.videos;

import android.content.IntentSender;

import androidx.lifecycle.Observer;

import com.melvitra.ui.main.videos.VideosFragment;

public final class IntentSenderObserver implements Observer {
    public final VideosFragment fragment;

    public IntentSenderObserver(VideosFragment videosFragment) {
        this.fragment = videosFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        IntentSender intentSender = (IntentSender) obj;
        // Resetting the value to null notifies this observer again, and this check makes that
        // second call do nothing.
        if (intentSender != null) {
            try {
                fragment.startIntentSenderForResult(intentSender, 100, null, 0, 0, 0, null);
            } catch (IntentSender.SendIntentException e) {
                // If sending fails, the exception propagates and the reset below is not reached.
                throw new RuntimeException(e);
            }
            fragment.getViewModel().getDeleteIntent().setValue(null);
        }
    }
}
