/*
 * Hands the chosen videos and the fragment's context to its view model's delete request.
 */
package app.folders.videos.toolbar

import app.data.MediaItem
import com.melvitra.ui.main.folders.foldersVideos.FoldersVideosFragment

fun FoldersVideosFragment.deleteSelectedVideos(videosToDelete: List<MediaItem>) {
    getViewModel().deleteVideos(videosToDelete, mContext)
}
