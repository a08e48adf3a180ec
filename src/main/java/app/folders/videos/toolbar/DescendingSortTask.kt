/*
 * Sorts the list in place by name Z to A on the default dispatcher, then re-posts the current
 * folders value unchanged.
 */
package app.folders.videos.toolbar

import app.data.MediaItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * DESC
 */
suspend fun descendingSortTask(videos: ArrayList<MediaItem>) {
    withContext(Dispatchers.Default) {
        descendingSortBody(videos = videos)
    }
    withContext(Dispatchers.Default) {
        refreshDescendingVideos()
    }
}
