/*
 * Reads the sheet's static video and callback fields at click time, so the callback receives
 * whatever video those fields hold when the row is tapped.
 */
package app.videos.item;

import android.view.View;

import app.data.MediaItem;

import kotlin.jvm.internal.Intrinsics;

/**
 * Handles the delete row: it passes the current video to the sheet's
 * callback and then dismisses.
 */
public final class DeleteClickListener implements View.OnClickListener {

    public final VideoMoreBottomSheet fragment;

    public DeleteClickListener(VideoMoreBottomSheet fragment) {

        this.fragment = fragment;

    }

    @Override
    public final void onClick(View view) {
        VideoMoreBottomSheet fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The callback is checked first; when it is missing, an uninitialized-property exception
        // named "mClickListener" is thrown before the video is looked at.
        VideoMoreBottomSheet.ClickCallback callback = fragment.clickCallback;
        if (callback != null) {
            MediaItem video = fragment.currentVideo;
            if (video != null) {
                Intrinsics.checkNotNullParameter(video, "video");
                callback.listener.invoke(video);
                // Dismissal happens only after the callback returns, so if the callback throws,
                // the sheet stays open.
                fragment.dismiss();
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mVideo");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mClickListener");
        throw null;
    }
}
