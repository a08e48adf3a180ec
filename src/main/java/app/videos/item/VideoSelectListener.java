package app.videos.item;

import android.view.View;

/**
 * Despite the name this handles the delete row: it passes the current video to the sheet's
 * callback and then dismisses.
 */
public final class VideoSelectListener implements View.OnClickListener {

    public final VideoMoreBottomSheet fragment;

    public VideoSelectListener(VideoMoreBottomSheet fragment) {

        this.fragment = fragment;

    }

    @Override
    public final void onClick(View view) {
        VideoMoreBottomSheet fragment = this.fragment;
        k.m.c.h_2.e(fragment, "this$0");
        VideoMoreBottomSheet.ClickCallback callback = fragment.clickCallback;
        // Both the callback and the video must be set; either one missing throws.
        if (callback != null) {
            j.a.a.b.a video = fragment.currentVideo;
            if (video != null) {
                k.m.c.h_2.e(video, "video");
                callback.listener.a(video);
                fragment.E0();
                return;
            }
            k.m.c.h_2.i("mVideo");
            throw null;
        }
        k.m.c.h_2.i("mClickListener");
        throw null;
    }
}
