/*
 * Lists every video from MainViewModel.videoItems, with a sort menu and a long-press multi-select
 * whose toolbar replaces the normal one while any row is selected. EmptyStateObserver follows the
 * permission flag, VideoListObserver follows the shown list, and IntentSenderObserver receives the
 * view model's delete intent. deleteFiles asks for confirmation. removeVideos drops deleted videos
 * from the rows and the shared lists and records a PendingRequest per video for the folders tab.
 * Coroutines launched here run on the main thread under job, which onDestroy cancels.
 */
package com.melvitra.ui.main.videos;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.data.MediaItem;
import app.databinding.VideosFragmentBinding;
import app.ui.flow.main.MainViewModel;
import app.ui.model.PendingRequest;
import app.ui.videos.ClearSelectionClickListener;
import app.ui.videos.DeleteConfirmListener;
import app.ui.videos.DismissSelectionClickListener;
import app.ui.videos.EmptyStateObserver;
import app.ui.videos.IntentSenderObserver;
import app.ui.videos.MultiSelectMenuListener;
import app.ui.videos.SelectionChangeListener;
import app.ui.videos.SelectionDismissListener;
import app.ui.videos.SortMenuListener;
import app.ui.videos.VideoListObserver;
import app.ui.videos.VideosCancelListener;
import app.ui.videos.VideosViewModel;
import app.videos.item.VideoItem;

import com.magic.helay.player.R;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.adapters.ItemAdapter;
import com.mikepenz.fastadapter.select.SelectExtension;
import com.mikepenz.fastadapter.select.SelectExtensionKt;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

/**
 * The videos tab: every video as a row in the saved sort order, a sort menu, and a long-press
 * selection that can be shared or deleted after a confirmation dialog.
 */
public final class VideosFragment extends Fragment implements CoroutineScope {

    /**
     * Null until onCreateView builds the adapter.
     */
    public SelectExtension<VideoItem> selectExtension;
    public Context mContext;
    /**
     * The "settings" preferences; the sort code is read from "SortOrder" with 1 (newest first) as
     * the default.
     */
    public SharedPreferences sharedPreferences;

    private VideosFragmentBinding binding;
    private final ItemAdapter<VideoItem> itemAdapter = new ItemAdapter<>();
    /**
     * The parent of every coroutine launched with this fragment as scope; it is created in
     * onCreate and cancelled in onDestroy.
     */
    private Job job;

    @Override
    public CoroutineContext getCoroutineContext() {
        // job is assigned in onCreate, before any launch.
        return Dispatchers.getMain().plus(job);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Set before onCreateView, so the load started by EmptyStateObserver finds both.
        this.mContext = requireContext();
        this.sharedPreferences = mContext.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.job = JobKt.Job(null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        binding = DataBindingUtil.inflate(inflater, R.layout.videos_fragment, container, false);
        // A new FastAdapter is built each time the view is created, over the same itemAdapter
        // field.
        FastAdapter<VideoItem> fastAdapter = FastAdapter.with(itemAdapter);
        selectExtension = SelectExtensionKt.getSelectExtension(fastAdapter);
        selectExtension.setSelectable(true);
        selectExtension.setMultiSelect(true);
        // A long press toggles a row's selection, and multi-select keeps earlier rows selected.
        selectExtension.setSelectOnLongClick(true);
        selectExtension.setSelectionListener(new SelectionChangeListener(this));
        // The select extension toggles the row first; this listener runs after it and only
        // switches the toolbars to match the selection.
        fastAdapter.setOnLongClickListener((view, adapter, item, position) -> {
            // Example: long-pressing row 0 selects it and shows the multi-select toolbar;
            // long-pressing row 0 again leaves 0 selected, and exitSelectionMode restores the
            // normal toolbar.
            if (selectExtension.getSelectedItems().size() > 0) {
                binding.toolbarMultiSelect.setVisibility(View.VISIBLE);
                binding.toolbarMultiSelect.setOnMenuItemClickListener(new MultiSelectMenuListener(this));
                binding.toolbarMultiSelect.setNavigationOnClickListener(new ClearSelectionClickListener(this));
                binding.toolbar.setVisibility(View.GONE);
            } else {
                exitSelectionMode();
            }
            // Returning true consumes the long press.
            return true;
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        binding.recyclerView.setAdapter(fastAdapter);
        // Starts in normal mode whatever the layout declares.
        exitSelectionMode();

        binding.toolbar.setOnMenuItemClickListener(new SortMenuListener(this));
        // The sort items stand in the order of their codes, 1 to 6.
        binding.toolbar.getMenu().getItem(sharedPreferences.getInt("SortOrder", 1) - 1).setChecked(true);

        // All three observers are bound to the view's lifecycle and are removed when the view is
        // destroyed.
        MainViewModel.permissionGranted.observe(getViewLifecycleOwner(), new EmptyStateObserver(this));
        MainViewModel.videoItems.observe(getViewLifecycleOwner(), new VideoListObserver(this));
        getViewModel().getDeleteIntent().observe(getViewLifecycleOwner(), new IntentSenderObserver(this));
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels every coroutine launched with this fragment as scope.
        job.cancel(null);
    }

    public VideosViewModel getViewModel() {
        // Returns the same VideosViewModel on every call while the fragment lives.
        return new ViewModelProvider(this).get(VideosViewModel.class);
    }

    public ItemAdapter<VideoItem> getItemAdapter() {
        return itemAdapter;
    }

    /** Shows the normal toolbar again and hides the multi-select one. */
    public void exitSelectionMode() {
        binding.toolbarMultiSelect.setVisibility(View.GONE);
        binding.toolbar.setVisibility(View.VISIBLE);
    }

    public void deleteFiles(List<VideoItem> items) {
        // Takes the MediaItem of each chosen row, in the rows' order.
        List<MediaItem> videos = new ArrayList<>();
        for (VideoItem item : items) {
            videos.add(item.video);
        }
        // Only the positive button's listener gets the videos; the other three listeners are given
        // just the fragment.
        new AlertDialog.Builder(mContext, R.style.AlertDialogStyle)
                .setTitle(R.string.delete_dialog_title)
                .setMessage(R.string.delete_dialog_message)
                .setPositiveButton(R.string.delete, new DeleteConfirmListener(this, videos))
                .setNegativeButton(R.string.cancel, new DismissSelectionClickListener(this))
                .setOnDismissListener(new SelectionDismissListener(this))
                .setOnCancelListener(new VideosCancelListener(this))
                .show();
    }

    /**
     * Drops the videos from the shown rows and the shared lists, and leaves one PendingRequest per
     * video for the folders tab, keyed by the name of the video's parent folder.
     */
    public void removeVideos(List<MediaItem> videos) {
        // Either list may be null, and both are changed in place. No setValue follows, so their
        // observers get no new value from this method.
        List<VideoItem> shown = MainViewModel.videoItems.getValue();
        List<MediaItem> all = MainViewModel.videos.getValue();
        for (MediaItem video : videos) {
            // Fetched again for each video, because removals for earlier videos shrink the list.
            List<VideoItem> rows = itemAdapter.getAdapterItems();
            // Walking from the end keeps the positions still to be checked valid after a removal.
            // Every row with the id goes, duplicates included. Example: ids [4, 7, 4] with id 4
            // remove position 2, then position 0, leaving [7].
            for (int position = rows.size() - 1; position >= 0; position--) {
                if (rows.get(position).video.id == video.id) {
                    itemAdapter.remove(position);
                }
            }
            if (shown != null) {
                // Matches by id, not by object, so a different MediaItem instance for the same
                // video is still removed.
                shown.removeIf(item -> item.video.id == video.id);
            }
            if (all != null) {
                all.removeIf(item -> item.id == video.id);
            }
            String folderName = null;
            // Example: "/sdcard/Movies/a.mp4" gives "Movies". A bare "a.mp4" has no parent, and a
            // null path skips this block, so folderName stays null in both cases.
            if (video.path != null) {
                File folder = new File(video.path).getParentFile();
                folderName = folder != null ? folder.getName() : null;
            }
            // A request is added for every video, whether or not any row matched; nothing here
            // checks MediaStore.
            MainViewModel.pendingItems.add(new PendingRequest(folderName, video.id));
        }
    }
}
