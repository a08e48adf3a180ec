/*
 * Click handler that navigates up one level from the folder-videos fragment. findNavController
 * walks up from the fragment to its NavHostFragment and throws IllegalStateException if there is
 * none, so it works only while the fragment is hosted in a navigation graph.
 */
package app.folders.videos.toolbar;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.melvitra.ui.main.folders.foldersVideos.FoldersVideosFragment;

import kotlin.jvm.internal.Intrinsics;

public final class NavigateUpClickListener implements View.OnClickListener {
    public final FoldersVideosFragment fragment;

    @Override
    public final void onClick(View view) {
        FoldersVideosFragment foldersVideosFragment = this.fragment;
        Intrinsics.checkNotNullParameter(foldersVideosFragment, "this$0");
        NavController navController = NavHostFragment.findNavController(foldersVideosFragment);
        Intrinsics.checkExpressionValueIsNotNull(navController, "NavHostFragment.findNavController(this)");
        // navigateUp returns false when there is nothing to go up to. That result is ignored here.
        navController.navigateUp();
    }

    public NavigateUpClickListener(FoldersVideosFragment foldersVideosFragment) {
        this.fragment = foldersVideosFragment;
    }
}
