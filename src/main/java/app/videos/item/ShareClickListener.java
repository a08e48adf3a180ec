package app.videos.item;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.data.MediaItem;

import kotlin.jvm.internal.Intrinsics;

public final class ShareClickListener implements View.OnClickListener {

    public final VideoMoreBottomSheet fragment;

    public ShareClickListener(VideoMoreBottomSheet fragment) {

        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        VideoMoreBottomSheet fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("video/*");
        MediaItem video = fragment.currentVideo;
        if (video != null) {
            String path = video.assetFileStringUri;
            Intrinsics.checkNotNullExpressionValue(path, "mVideo.path");
            Uri uri = Uri.parse(path);
            Intrinsics.checkNotNullExpressionValue(uri, "Uri.parse(this)");
            intent.putExtra("android.intent.extra.STREAM", uri);
            Context context = fragment.requireContext();
            // The intent is started directly, with no chooser. When no app can take it,
            // startActivity throws ActivityNotFoundException and the sheet is not dismissed.
            context.startActivity(intent, null);
            fragment.dismiss();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mVideo");
            throw null;
        }
    }
}
