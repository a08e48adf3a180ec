/*
 * Shows one folder's videos. The folder is chosen by the "position" argument, used as an index
 * into MainViewModel.folders. A sort menu reorders that folder's own list, and a long press starts
 * a multi-select. Deleting goes through showDeleteDialog, which stores the chosen videos in the
 * view model. reloadVideos later removes those same objects from the folder and republishes the
 * folders list, which VideosLoadObserver watches. Coroutines launched here run on the main thread
 * under job, which onDestroy cancels.
 */
package com.melvitra.ui.main.folders.foldersVideos;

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
import app.databinding.FoldersVideosFragmentBinding;
import app.folders.videos.toolbar.ClearSelectionButtonListener;
import app.folders.videos.toolbar.ClearSelectionCancelListener;
import app.folders.videos.toolbar.ClearSelectionClickListener;
import app.folders.videos.toolbar.ClearSelectionDismissListener;
import app.folders.videos.toolbar.DeleteConfirmListener;
import app.folders.videos.toolbar.FoldersSortMenuListener;
import app.folders.videos.toolbar.FoldersVideosFragmentArgs;
import app.folders.videos.toolbar.FoldersVideosViewModel;
import app.folders.videos.toolbar.IntentSenderObserver;
import app.folders.videos.toolbar.MultiSelectMenuListener;
import app.folders.videos.toolbar.NavigateUpClickListener;
import app.folders.videos.toolbar.SelectionLogger;
import app.folders.videos.toolbar.VideosLoadObserver;
import app.media.model.VideoFolder;
import app.ui.flow.main.MainViewModel;
import app.videos.item.VideoItem;

import com.magic.helay.player.R;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.adapters.ItemAdapter;
import com.mikepenz.fastadapter.select.SelectExtension;
import com.mikepenz.fastadapter.select.SelectExtensionKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

/**
 * The videos of the folder at the "position" argument, with the same sort menu and long-press
 * selection (share, delete after confirmation) as the videos tab.
 */
public final class FoldersVideosFragment extends Fragment implements CoroutineScope {

    /**
     * Null until onCreateView builds the adapter.
     */
    public SelectExtension<VideoItem> selectExtension;
    /**
     * The "settings" preferences, which hold the sort code under "SortOrder".
     */
    public SharedPreferences sharedPreferences;
    public Context mContext;

    private FoldersVideosFragmentBinding binding;
    private final ItemAdapter<VideoItem> itemAdapter = new ItemAdapter<>();
    private Job job;

    @Override
    public CoroutineContext getCoroutineContext() {
        // job is assigned in onCreate, before any launch.
        return Dispatchers.getMain().plus(job);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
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
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_folders_videos, container, false);
        // The position must index an existing folder; the title, the sort listener and
        // reloadVideos all work on that folder.
        VideoFolder folder = MainViewModel.folders.getValue().get(getArgs().getPosition());
        binding.appBarToolbar.setTitle(folder.name);
        binding.appBarToolbar.setNavigationOnClickListener(new NavigateUpClickListener(this));
        // The sort tasks reorder this folder's own list in place.
        binding.appBarToolbar.setOnMenuItemClickListener(new FoldersSortMenuListener(this, (ArrayList) folder.videos));
        // The sort items stand in the order of their codes, 1 to 6.
        binding.appBarToolbar.getMenu().getItem(sharedPreferences.getInt("SortOrder", 1) - 1).setChecked(true);

        // A new FastAdapter is built each time the view is created, over the same itemAdapter
        // field.
        FastAdapter<VideoItem> fastAdapter = FastAdapter.with(itemAdapter);
        selectExtension = SelectExtensionKt.getSelectExtension(fastAdapter);
        selectExtension.setSelectable(true);
        selectExtension.setMultiSelect(true);
        // A long press toggles a row's selection, and multi-select lets several rows stay selected
        // at once.
        selectExtension.setSelectOnLongClick(true);
        selectExtension.setSelectionListener(new SelectionLogger(this));
        // The select extension toggles the row first; this listener runs after it and only
        // switches the toolbars to match the selection.
        fastAdapter.setOnLongClickListener((view, adapter, item, position) -> {
            // Example: long-pressing one row selects it, and the multi-select toolbar replaces the
            // normal one. Long-pressing it again deselects it, the count drops to 0, and
            // resetToolbar brings the normal toolbar back.
            if (selectExtension.getSelectedItems().size() > 0) {
                binding.toolbarMultiSelect.setVisibility(View.VISIBLE);
                binding.toolbarMultiSelect.setOnMenuItemClickListener(new MultiSelectMenuListener(this));
                binding.toolbarMultiSelect.setNavigationOnClickListener(new ClearSelectionButtonListener(this));
                binding.appBarToolbar.setVisibility(View.GONE);
            } else {
                resetToolbar();
            }
            // Returning true consumes the long press.
            return true;
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        binding.recyclerView.setAdapter(fastAdapter);
        // Starts in normal mode, with the normal toolbar shown whatever the layout declares.
        resetToolbar();

        getViewModel().getIntentSenders().observe(getViewLifecycleOwner(), new IntentSenderObserver(this));
        // VideosLoadObserver receives each folders list that is set, including the one
        // reloadVideos sets after a delete.
        MainViewModel.folders.observe(getViewLifecycleOwner(), new VideosLoadObserver(this));
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels every coroutine launched with this fragment as scope.
        job.cancel(null);
    }

    public FoldersVideosFragmentArgs getArgs() {
        // Reads the "position" argument that the folders tab put in the bundle; requireArguments
        // throws if the fragment has no arguments.
        return FoldersVideosFragmentArgs.fromBundle(requireArguments());
    }

    public ItemAdapter<VideoItem> getItemAdapter() {
        return itemAdapter;
    }

    public FoldersVideosViewModel getViewModel() {
        // ViewModelProvider on this fragment returns the same FoldersVideosViewModel on every call
        // while the fragment lives. That is why the pending videos stored in showDeleteDialog are
        // still there in reloadVideos.
        return new ViewModelProvider(this).get(FoldersVideosViewModel.class);
    }

    /** Keeps the items' videos in the view model until reloadVideos, then asks to confirm. */
    public void showDeleteDialog(List<VideoItem> items) {
        // Takes the MediaItem of each chosen row, in the rows' order; the same list goes to the
        // view model and to the confirm listener.
        List<MediaItem> videos = new ArrayList<>();
        for (VideoItem item : items) {
            videos.add(item.video);
        }
        getViewModel().setPendingVideos(videos);
        // Only the positive button gets the videos. The negative button, dismissal and
        // cancellation each get a listener that is given only the fragment.
        new AlertDialog.Builder(mContext, R.style.AlertDialogStyle)
                .setTitle(R.string.delete_dialog_title)
                .setMessage(R.string.delete_dialog_message)
                .setPositiveButton(R.string.delete, new DeleteConfirmListener(this, videos))
                .setNegativeButton(R.string.cancel, new ClearSelectionClickListener(this))
                .setOnDismissListener(new ClearSelectionDismissListener(this))
                .setOnCancelListener(new ClearSelectionCancelListener(this))
                .show();
    }

    /** Hides the multi-select toolbar and shows the normal one again. */
    public void resetToolbar() {
        binding.toolbarMultiSelect.setVisibility(View.GONE);
        binding.appBarToolbar.setVisibility(View.VISIBLE);
    }

    /**
     * Drops the pending videos from the folder's list and republishes the folders, so the rows and
     * the folder's count follow.
     */
    public void reloadVideos() {
        List<VideoFolder> folders = MainViewModel.folders.getValue();
        // MediaItem does not override equals, so removeAll matches by identity: only the very
        // objects held in this folder's list are dropped. Pending videos not in the list are
        // skipped.
        folders.get(getArgs().getPosition()).videos.removeAll(getViewModel().getPendingVideos());
        // setValue with the same list object still notifies every active observer, such as this
        // fragment's and the folders tab's. It must be called on the main thread.
        MainViewModel.folders.setValue(folders);
    }
}
