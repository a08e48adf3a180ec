/*
 * Builds and shows a file information dialog for the sheet's current video, then closes the sheet.
 * The dialog layout is inflated fresh on each click and filled with the added date, name,
 * containing folder, size and MIME type. Each of these is read from the static currentVideo field.
 * Every read of that field is null-checked again, and a null at any step throws an
 * uninitialized-property exception named "mVideo" before the dialog is built.
 */
package app.videos.item;

import android.content.ContentResolver;
import android.net.Uri;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.data.MediaItem;
import app.databinding.BaseFileInfoDialogBinding;
import app.util.common.CommonUtils;
import com.magic.helay.player.R;

import java.text.SimpleDateFormat;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class InfoClickListener implements View.OnClickListener {

    public final VideoMoreBottomSheet fragment;

    public InfoClickListener(VideoMoreBottomSheet fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        VideoMoreBottomSheet fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        LayoutInflater inflater = LayoutInflater.from(fragment.getContext());
        BaseFileInfoDialogBinding binding = BaseFileInfoDialogBinding.inflate(inflater);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.from(context))");
        TextView fileInfoAlertDialogDate = binding.dateText;
        Intrinsics.checkNotNullExpressionValue(fileInfoAlertDialogDate, "binding.fileInfoAlertDialogDate");
        MediaItem video = fragment.currentVideo;
        if (video != null) {
            // dateAdded is multiplied by 1000 because Date takes milliseconds; a value of 60
            // becomes 60000 ms, one minute after the epoch.
            Date date = new Date(video.dateAdded * 1000L);
            Intrinsics.checkNotNullParameter(fileInfoAlertDialogDate, "textView");
            // The pattern puts hour and minute first, then two spaces, then the abbreviated month,
            // day and four-digit year; the month name follows the default locale.
            fileInfoAlertDialogDate.setText(new SimpleDateFormat("HH:mm  MMM dd yyyy").format(date));
            TextView fileInfoAlertDialogName = binding.nameText;
            Intrinsics.checkNotNullExpressionValue(fileInfoAlertDialogName, "binding.fileInfoAlertDialogVideoName");
            MediaItem video2 = fragment.currentVideo;
            if (video2 != null) {
                CommonUtils.setText(fileInfoAlertDialogName, video2.name);
                TextView fileInfoAlertDialogPath = binding.pathText;
                Intrinsics.checkNotNullExpressionValue(fileInfoAlertDialogPath, "binding.fileInfoAlertDialogPath");
                MediaItem video3 = fragment.currentVideo;
                if (video3 != null) {
                    String path = video3.path;
                    Intrinsics.checkNotNullParameter(fileInfoAlertDialogPath, "textView");
                    Intrinsics.checkNotNull(path);
                    // Cuts the path at its last slash to keep only the folder, so
                    // "/storage/Movies/a.mp4" shows "/storage/Movies". A path with no slash gives
                    // index -1, and substring then throws StringIndexOutOfBoundsException.
                    String folderPath = path.substring(0, path.lastIndexOf("/"));
                    Intrinsics.checkNotNullExpressionValue(folderPath, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
                    fileInfoAlertDialogPath.setText(folderPath);
                    TextView fileInfoAlertDialogSize = binding.sizeText;
                    Intrinsics.checkNotNullExpressionValue(fileInfoAlertDialogSize, "binding.fileInfoAlertDialogSize");
                    MediaItem video4 = fragment.currentVideo;
                    if (video4 != null) {
                        CommonUtils.setFileSize(fileInfoAlertDialogSize, video4.size);
                        ContentResolver contentResolver = fragment.requireActivity().getContentResolver();
                        // The MIME type comes from the content resolver for the content URI, not
                        // from the file path. getType may return null, and TextView shows null as
                        // empty text.
                        String assetUri = video4.assetFileStringUri;
                        Intrinsics.checkNotNullExpressionValue(assetUri, "mVideo.assetFileStringUri");
                        Uri uri = Uri.parse(assetUri);
                        Intrinsics.checkNotNullExpressionValue(uri, "Uri.parse(this)");
                        binding.formatText.setText(contentResolver.getType(uri));
                        // The close button's listener does nothing; the dialog closes through the
                        // positive button's default dismissal.
                        AlertDialog dialog = new AlertDialog.Builder(fragment.requireContext(), R.style.AlertDialogStyle).setView(binding.getRoot()).setPositiveButton(R.string.close, NoOpDialogListener.INSTANCE).create();
                        Intrinsics.checkNotNullExpressionValue(dialog, "builder.create()");
                        // The title is HTML: the localized "information" string wrapped in a font
                        // tag whose color comes from the primary color resource.
                        dialog.setTitle(Html.fromHtml("<font color='" + fragment.getResources().getColor(R.color.color_primary) + "'>" + fragment.getResources().getString(R.string.information) + "</font>"));
                        dialog.show();
                        // The sheet is dismissed after the dialog has been shown.
                        fragment.dismiss();
                                              return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("mVideo");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mVideo");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mVideo");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mVideo");
        throw null;
    }
}
