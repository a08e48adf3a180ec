/*
 * Observer that launches an IntentSender posted by the fragment's view model. It uses request code
 * 100, with no fill-in intent, zero flags and no options, and then sets the LiveData back to null.
 * A SendIntentException is rethrown as an unchecked RuntimeException, and in that case the reset
 * is skipped.
 */
package app.folders.videos.toolbar;

import android.content.IntentSender;

import com.melvitra.ui.main.folders.foldersVideos.FoldersVideosFragment;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class IntentSenderObserver implements Observer {
    public final FoldersVideosFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        FoldersVideosFragment foldersVideosFragment = this.fragment;
        IntentSender intentSender = (IntentSender) obj;
        Intrinsics.checkNotNullParameter(foldersVideosFragment, "this$0");
        // The reset below posts null into the same LiveData and re-notifies this observer. This
        // return keeps that second call from doing anything.
        if (intentSender == null) {
            return;
        }
        try {
        foldersVideosFragment.startIntentSenderForResult(intentSender, 100, null, 0, 0, 0, null);
        } catch (IntentSender.SendIntentException e) {
            throw new RuntimeException(e);
        }
        // Consume the sender so it is not launched again
        foldersVideosFragment.getViewModel().getIntentSenders().setValue(null);
    }

    public IntentSenderObserver(FoldersVideosFragment foldersVideosFragment) {
        this.fragment = foldersVideosFragment;
    }
}
