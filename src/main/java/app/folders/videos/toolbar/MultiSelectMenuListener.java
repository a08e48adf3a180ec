package app.folders.videos.toolbar;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.magic.helay.player.R;
import com.melvitra.ui.main.folders.foldersVideos.FoldersVideosFragment;

import app.videos.item.VideoItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

import com.mikepenz.fastadapter.select.SelectExtension;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class MultiSelectMenuListener implements Toolbar.OnMenuItemClickListener {
    public final FoldersVideosFragment fragment;

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        FoldersVideosFragment foldersVideosFragment = this.fragment;
        Intrinsics.checkNotNullParameter(foldersVideosFragment, "this$0");
        switch (menuItem.getItemId()) {
            case R.id.multi_select_delete:
                SelectExtension<VideoItem> selectionExtension = foldersVideosFragment.selectExtension;
                if (selectionExtension != null) {
                    Set<VideoItem> selectedItems = selectionExtension.getSelectedItems();
                    // toList makes a snapshot, so later changes to the selection do not alter the
                    // list handed to the dialog.
                    foldersVideosFragment.showDeleteDialog(CollectionsKt.toList(selectedItems));
                    return true;
                }
                Intrinsics.throwUninitializedPropertyAccessException("selectExtension");
                throw null;
            case R.id.multi_select_share:
                ArrayList arrayList = new ArrayList();
                SelectExtension<VideoItem> selectionExtension2 = foldersVideosFragment.selectExtension;
                if (selectionExtension2 != null) {
                    Set<VideoItem> sharedItems = selectionExtension2.getSelectedItems();
                    // collectionSizeOrDefault returns the set's own size here. The 10 applies only
                    // to non-collection iterables.
                    ArrayList uris = new ArrayList(CollectionsKt.collectionSizeOrDefault(sharedItems, 10));
                    for (VideoItem videoItem : sharedItems) {
                        String uriString = videoItem.video.assetFileStringUri;
                        // A null asset URI string throws a NullPointerException here, before any
                        // intent is built.
                        Intrinsics.checkNotNullExpressionValue(uriString, "it.video.assetFileStringUri");
                        Uri uri = Uri.parse(uriString);
                        Intrinsics.checkNotNullExpressionValue(uri, "Uri.parse(this)");
                        uris.add(uri);
                    }
                    // Copies the parsed URIs into the list that is sent as EXTRA_STREAM.
                    Iterator it = uris.iterator();
                    while (it.hasNext()) {
                        arrayList.add((Uri) it.next());
                    }
                    Intent intent = new Intent("android.intent.action.SEND_MULTIPLE");
                    intent.setType("video/*");
                    intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", true);
                    intent.putExtra("android.intent.extra.STREAM", arrayList);
                    Context context = foldersVideosFragment.requireContext();
                    // If no activity can handle the intent, startActivity throws
                    // ActivityNotFoundException and the deselect below is not reached.
                    context.startActivity(intent, null);
                    // The selection is cleared as soon as the share activity is started, because
                    // startActivity does not wait for it to finish.
                    SelectExtension<VideoItem> selectionExtension3 = foldersVideosFragment.selectExtension;
                    if (selectionExtension3 != null) {
                        selectionExtension3.deselect();
                        foldersVideosFragment.resetToolbar();
                        return true;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("selectExtension");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("selectExtension");
                throw null;
            default:
                return true;
        }
    }

    public MultiSelectMenuListener(FoldersVideosFragment foldersVideosFragment) {
        this.fragment = foldersVideosFragment;
    }
}
