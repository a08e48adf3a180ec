/*
 * On the main thread, passes the chosen videos to the fragment's delete step, then asks the
 * fragment to reload its videos.
 */
package app.folders.videos.toolbar

import app.data.MediaItem
import com.melvitra.ui.main.folders.foldersVideos.FoldersVideosFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun FoldersVideosFragment.deleteAlertTask(videosToDelete: List<MediaItem>) {
    withContext(Dispatchers.Main) {
        deleteSelectedVideos(videosToDelete)
    }
    withContext(Dispatchers.Main) {
        reloadAfterDelete()
    }
}
