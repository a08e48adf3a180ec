/*
 * Asks the fragment to reload its videos after a deletion request.
 */
package app.folders.videos.toolbar

import com.melvitra.ui.main.folders.foldersVideos.FoldersVideosFragment

fun FoldersVideosFragment.reloadAfterDelete() {
    reloadVideos()
}
