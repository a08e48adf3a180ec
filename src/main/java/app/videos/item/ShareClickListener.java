package app.videos.item;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class ShareClickListener implements View.OnClickListener {

    public final VideoMoreBottomSheet fragment;

    public ShareClickListener(VideoMoreBottomSheet fragment) {

        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        VideoMoreBottomSheet fragment = this.fragment;
        k.m.c.h_2.e(fragment, "this$0");
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("video/*");
        j.a.a.b.a video = fragment.currentVideo;
        // The video is static and shared by all sheets; if it is unset this throws.
        if (video != null) {
            String path = video.c;
            k.m.c.h_2.d(path, "mVideo.path");
            Uri uri = Uri.parse(path);
            k.m.c.h_2.d(uri, "Uri.parse(this)");
            intent.putExtra("android.intent.extra.STREAM", uri);
            Context context = fragment.q0();
            context.startActivity(intent, null);
            fragment.E0();
        } else {
            k.m.c.h_2.i("mVideo");
            throw null;
        }
    }
}
