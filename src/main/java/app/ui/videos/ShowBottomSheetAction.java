/*
 * Acts on a clicked video item by opening the video options bottom sheet for it. The sheet's
 * callback is wired to a SelectedItemAction for the same fragment and item.
 */
package app.ui.videos;

import androidx.fragment.app.DialogFragment;

import app.videos.item.VideoItem;
import app.videos.item.VideoMoreBottomSheet;
import com.melvitra.ui.main.videos.VideosFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ShowBottomSheetAction extends Lambda implements Function1 {
    public final VideosFragment fragment;

    public ShowBottomSheetAction(VideosFragment videosFragment) {
        super(1);
        this.fragment = videosFragment;
    }

    @Override
    public Object invoke(Object obj) {
        VideoItem videoItem = (VideoItem) obj;
        // the bottom sheet is only shown while nothing is selected
        if (fragment.selectExtension.getSelectedItems().size() == 0) {
            // The sheet receives the item's video plus a ClickCallback that wraps
            // SelectedItemAction for this exact item.
            DialogFragment bottomSheet = VideoMoreBottomSheet.newInstance(videoItem.video, new VideoMoreBottomSheet.ClickCallback(new SelectedItemAction(fragment, videoItem)));
            // The sheet is shown through the parent fragment manager under the tag
            // ModalBottomSheet.
            bottomSheet.show(fragment.getParentFragmentManager(), "ModalBottomSheet");
        }
        return Unit.INSTANCE;
    }
}
