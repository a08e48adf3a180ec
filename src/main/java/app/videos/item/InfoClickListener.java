package app.videos.item;

import android.content.ContentResolver;
import android.net.Uri;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.databinding.BaseFileInfoDialogBinding;
import com.magic.helay.player.R;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Shows an information dialog with the current video's date, name, folder, size and MIME type,
 * then dismisses the sheet.
 */
public final class InfoClickListener implements View.OnClickListener {

    public final VideoMoreBottomSheet fragment;

    public InfoClickListener(VideoMoreBottomSheet fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        VideoMoreBottomSheet fragment = this.fragment;
        k.m.c.h_2.e(fragment, "this$0");
        LayoutInflater from = LayoutInflater.from(fragment.m());
        BaseFileInfoDialogBinding h = BaseFileInfoDialogBinding.inflate(from);
        k.m.c.h_2.d(h, "inflate(LayoutInflater.from(context))");
        TextView fileInfoAlertDialogDate = h.dateText;
        k.m.c.h_2.d(fileInfoAlertDialogDate, "binding.fileInfoAlertDialogDate");
        j.a.a.b.a video = fragment.currentVideo;
        if (video != null) {
            // The stored time is in seconds; multiplying by 1000L in long arithmetic avoids int
            // overflow, so 1700000000 becomes 1700000000000 ms.
            Date date = new Date(video.g * 1000L);
            k.m.c.h_2.e(fileInfoAlertDialogDate, "textView");
            // The pattern uses the device's default locale and time zone.
            fileInfoAlertDialogDate.setText(new SimpleDateFormat("HH:mm  MMM dd yyyy").format(date));
            TextView fileInfoAlertDialogName = h.nameText;
            k.m.c.h_2.d(fileInfoAlertDialogName, "binding.fileInfoAlertDialogVideoName");
            j.a.a.b.a video2 = fragment.currentVideo;
            if (video2 != null) {
                j.g.a.b.g(fileInfoAlertDialogName, video2.b);
                TextView fileInfoAlertDialogPath = h.pathText;
                k.m.c.h_2.d(fileInfoAlertDialogPath, "binding.fileInfoAlertDialogPath");
                j.a.a.b.a video3 = fragment.currentVideo;
                if (video3 != null) {
                    String path = video3.c;
                    k.m.c.h_2.e(fileInfoAlertDialogPath, "textView");
                    k.m.c.h_2.c(path);
                    // The folder is the path up to the last "/", without the slash:
                    // "/sdcard/Movies/a.mp4" gives "/sdcard/Movies". A path with no slash gives -1
                    // and substring throws.
                    String substring = path.substring(0, k.r.d.e(path, "/", 0, false, 6));
                    k.m.c.h_2.d(substring, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
                    fileInfoAlertDialogPath.setText(substring);
                    TextView fileInfoAlertDialogSize = h.sizeText;
                    k.m.c.h_2.d(fileInfoAlertDialogSize, "binding.fileInfoAlertDialogSize");
                    j.a.a.b.a video4 = fragment.currentVideo;
                    if (video4 != null) {
                        j.g.a.b.h(fileInfoAlertDialogSize, video4.e);
                        ContentResolver contentResolver = fragment.p0().getContentResolver();
                        String assetUri = video4.f;
                        k.m.c.h_2.d(assetUri, "mVideo.assetFileStringUri");
                        Uri uri = Uri.parse(assetUri);
                        k.m.c.h_2.d(uri, "Uri.parse(this)");
                        // The MIME type comes from the content URI, not the file path; getType may
                        // return null, leaving the field blank.
                        h.formatText.setText(contentResolver.getType(uri));
                        i.b.c.d create = new i.b.c.d.a(fragment.q0(), R.style.AlertDialogStyle).setView(h.h).setPositiveButton(R.string.close, NoOpDialogListener.INSTANCE).create();
                        k.m.c.h_2.d(create, "builder.create()");
                        // The title colour is set by putting the colour int into HTML font markup.
                        create.setTitle(Html.fromHtml("<font color='" + fragment.A().getColor(R.color.color_primary) + "'>" + fragment.A().getString(R.string.information) + "</font>"));
                        create.show();
                        // The sheet is dismissed right after the dialog is shown, so the dialog
                        // stays up on its own.
                        fragment.E0();
                                              return;
                    }
                    k.m.c.h_2.i("mVideo");
                    throw null;
                }
                k.m.c.h_2.i("mVideo");
                throw null;
            }
            k.m.c.h_2.i("mVideo");
            throw null;
        }
        k.m.c.h_2.i("mVideo");
        throw null;
    }
}
