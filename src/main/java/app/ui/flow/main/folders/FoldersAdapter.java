/*
 * RecyclerView ListAdapter for the folder list. Submitted lists are diffed with
 * FolderDiffCallback. Each bind fills the title and a singular or plural video count and installs
 * a new FolderItemClickListener that reports the clicked position to the FolderClickHandler given
 * in the constructor. Holders wrap a data-binding object inflated from the folder_item layout.
 */
package app.ui.flow.main.folders;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.BaseFolderItemBinding;
import app.media.model.VideoFolder;
import app.ui.flow.main.MainViewModel;
import com.magic.helay.player.R;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FoldersAdapter extends ListAdapter {
    /**
     * One handler shared by all rows. Each row's listener reaches it through this adapter.
     */
    public final FolderClickHandler clickHandler;

    public static final class FolderClickHandler {
        /**
         * Called with the clicked row's adapter position.
         */
        public final Function1<Integer, Unit> listener;

        public FolderClickHandler(Function1<? super Integer, Unit> clickListener) {
            Intrinsics.checkNotNullParameter(clickListener, "clickListener");
            // The cast only narrows the static type, and the same function object is stored.
            this.listener = (Function1<Integer, Unit>) clickListener;
        }
    }

    /**
     * Two folders count as the same row when their bucketId fields match; contents change when equals
     * differs.
     */
    public static final class FolderDiffCallback extends DiffUtil.ItemCallback<VideoFolder> {
        @Override
        public boolean areContentsTheSame(VideoFolder oldItem, VideoFolder newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // areEqual delegates to VideoFolder.equals. Whether a changed name or video list
            // triggers a redraw depends on what that method compares.
            return Intrinsics.areEqual(oldItem, newItem);
        }

        @Override
        public boolean areItemsTheSame(VideoFolder oldItem, VideoFolder newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Two rows show the same folder when their bucket ids are equal.
            return oldItem.bucketId == newItem.bucketId;
        }
    }

    public static final class FolderViewHolder extends RecyclerView.ViewHolder {
        public final BaseFolderItemBinding binding;

        public FolderViewHolder(BaseFolderItemBinding baseFolderItemBinding) {
            super(baseFolderItemBinding.getRoot());
            Intrinsics.checkNotNullParameter(baseFolderItemBinding, "binding");
            this.binding = baseFolderItemBinding;
        }
    }

    public FoldersAdapter(FolderClickHandler folderClickHandler) {
        // This callback decides how a newly submitted list is compared with the current one.
        super(new FolderDiffCallback());
        Intrinsics.checkNotNullParameter(folderClickHandler, "clickListener");
        this.clickHandler = folderClickHandler;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        FolderViewHolder folderViewHolder = (FolderViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(folderViewHolder, "holder");
        // Uses the holder's current adapter position rather than the position argument. The two
        // agree during a normal bind.
        int adapterPosition = folderViewHolder.getAdapterPosition();
        // Row data comes from MainViewModel.folders, not from the list submitted to this
        // ListAdapter, so the two must stay in the same order.
        VideoFolder videoFolder = MainViewModel.folders.getValue().get(adapterPosition);
        folderViewHolder.binding.folderTitleText.setText(videoFolder.name);
        // A new listener object is made on every bind. Because it reads the position at click
        // time, recycled holders need no cleanup.
        folderViewHolder.binding.rootLayout.setOnClickListener(new FolderItemClickListener(this, folderViewHolder));
        TextView textView = folderViewHolder.binding.folderVideoCountText;
        Intrinsics.checkNotNullExpressionValue(textView, "holder.binding.folderVideoCountTextView");
        // For example, 0 or 1 videos take video_count, while 3 takes videos_count filled with "3".
        int size = videoFolder.videos.size();
        Intrinsics.checkNotNullParameter(textView, "textView");
        // The count is passed as a String, so both format resources need a placeholder that
        // accepts a string.
        Resources resources = textView.getContext().getResources();
        // Plural form for more than one video, singular otherwise
        String format = size > 1 ? String.format(resources.getString(R.string.videos_count), Arrays.copyOf(new Object[]{String.valueOf(size)}, 1)) : String.format(resources.getString(R.string.video_count), Arrays.copyOf(new Object[]{String.valueOf(size)}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
        textView.setText(format);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // With a null parent and no attach, the parent's layout params are not applied when the
        // view is inflated.
        BaseFolderItemBinding baseFolderItemBinding = DataBindingUtil.inflate(inflater, R.layout.folder_item, null, false, null);
        Intrinsics.checkNotNullExpressionValue(baseFolderItemBinding, "inflate(LayoutInflater.from(parent.context))");
        return new FolderViewHolder(baseFolderItemBinding);
    }
}
