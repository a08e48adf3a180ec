/*
 * Shows one row per folder and, on a tap, opens that folder's videos with the row position as the
 * "position" argument. The rows come from foldersLiveData, which feeds the adapter, while
 * FoldersObserver watches MainViewModel.folders. Once permission is granted and no folders are
 * held yet, UpdateFoldersDatabaseTask runs as a coroutine in this fragment's own scope. Every
 * coroutine launched here is a child of job, so onDestroy cancels them all.
 */
package com.melvitra.ui.main.folders;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.databinding.FolderItemsFragmentBinding;
import app.media.model.VideoFolder;
import app.ui.flow.main.MainViewModel;
import app.ui.flow.main.folders.FoldersAdapter;
import app.ui.flow.main.folders.FoldersObserver;
import app.ui.flow.main.folders.UpdateFoldersDatabaseTask;

import com.magic.helay.player.R;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

/**
 * The folders tab: one row per MediaStore bucket, rescanned once storage permission is granted;
 * tapping a row opens that folder's videos.
 */
public final class FoldersFragment extends Fragment implements CoroutineScope {

    /**
     * Set in onAttach, before onCreateView builds the layout manager with it.
     */
    public Context mActivity;
    public final MutableLiveData<List<VideoFolder>> foldersLiveData = new MutableLiveData<>();

    private Job job;

    @Override
    public CoroutineContext getCoroutineContext() {
        // job is assigned in onCreate, before any launch.
        return Dispatchers.getMain().plus(job);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mActivity = requireContext();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.job = JobKt.Job(null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        FolderItemsFragmentBinding binding = DataBindingUtil.inflate(inflater, R.layout.folders_fragment, container, false);
        // The position is the tapped row's. FoldersVideosFragment uses it as an index into
        // MainViewModel.folders, so that list must keep the adapter's order. The handler takes a
        // Kotlin function, so the lambda returns Unit.
        FoldersAdapter adapter = new FoldersAdapter(new FoldersAdapter.FolderClickHandler(position -> {
            Bundle args = new Bundle();
            args.putInt("position", position);
            NavHostFragment.findNavController(this).navigate(R.id.folders_videos_fragment, args);
            return Unit.INSTANCE;
        }));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.recyclerView.setAdapter(adapter);
        // Each list set on foldersLiveData goes to the adapter for as long as the view lives.
        foldersLiveData.observe(getViewLifecycleOwner(), list -> adapter.submitList(list));
        // Observers tied to the view's lifecycle are removed when the view is destroyed, so coming
        // back to this tab does not stack them.
        MainViewModel.folders.observe(getViewLifecycleOwner(), new FoldersObserver(this));
        // The folders are read from MediaStore once; later visits show the held list, in which
        // LoadFoldersTask drops the videos deleted in the meantime.
        MainViewModel.permissionGranted.observe(getViewLifecycleOwner(), granted -> {
            // folders must hold a list here, not null, for isEmpty to be called.
            if (Boolean.TRUE.equals(granted) && MainViewModel.folders.getValue().isEmpty()) {
                BuildersKt.launch(this, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> new UpdateFoldersDatabaseTask(this).run(continuation));
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling the parent job cancels every coroutine launched with this fragment as scope,
        // including a folder scan still running.
        job.cancel(null);
    }
}
