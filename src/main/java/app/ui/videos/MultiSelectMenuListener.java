/*
 * Handles the multi-select toolbar. Delete hands the selected videos to the fragment's
 * deleteFiles. Share builds one SEND_MULTIPLE intent with a URI for each selected video, then
 * clears the selection and leaves selection mode. Every menu id, known or not, reports the click
 * as handled.
 */
package app.ui.videos;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import app.videos.item.VideoItem;
import com.magic.helay.player.R;
import com.melvitra.ui.main.videos.VideosFragment;

import java.util.ArrayList;
import java.util.Set;

import kotlin.collections.CollectionsKt;

public final class MultiSelectMenuListener implements Toolbar.OnMenuItemClickListener {
    public final VideosFragment fragment;

    public MultiSelectMenuListener(VideosFragment videosFragment) {
        this.fragment = videosFragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.multi_select_delete:
                {
                    // The selected set is turned into a list before deleteFiles is called; this
                    // branch does not clear the selection itself.
                    fragment.deleteFiles(CollectionsKt.toList(fragment.selectExtension.getSelectedItems()));
                    break;
                }
            case R.id.multi_select_share:
                {
                    ArrayList<Uri> list = new ArrayList<>();
                    Set<VideoItem> selectedItems = fragment.selectExtension.getSelectedItems();
                    // The list is sized to the number of selected videos, and each URI comes from
                    // parsing that video's assetFileStringUri.
                    ArrayList<Uri> uris = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selectedItems, 10));
                    for (VideoItem videoItem : selectedItems) {
                        Uri uri = Uri.parse(videoItem.video.assetFileStringUri);
                        uris.add(uri);
                    }
                    for (Uri uri : uris) {
                        list.add(uri);
                    }
                    Intent intent = new Intent("android.intent.action.SEND_MULTIPLE");
                    intent.setType("video/*");
                    intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", true);
                    // The URIs go in as the stream extra; with nothing selected, the intent is
                    // still sent with an empty list.
                    intent.putExtra("android.intent.extra.STREAM", list);
                    fragment.mContext.startActivity(intent, null);
                    // The selection is reset only after the share activity has been started.
                    fragment.selectExtension.deselect();
                    fragment.exitSelectionMode();
                    break;
                }
            default:
                break;
        }
        return true;
    }
}
