package app.ui.videos

import app.ui.flow.main.MainViewModel
import app.videos.item.VideoItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Sorts the shared video rows list by video name, A to Z, then republishes it on a separate
 * step that starts only after the sort has finished.
 */
class VideosToolbarSortTask {

    suspend fun run() {
        withContext(Dispatchers.Default) {
            VideosToolbarSortAction().run()
        }
        withContext(Dispatchers.Default) {
            VideosToolbarRefreshAction().run()
        }
    }

    private class VideosToolbarSortAction {

        fun run() {
            val videos = MainViewModel.videoItems.value ?: return
            // A list of zero or one item is already in order, so it is left alone. A null list
            // means nothing is sorted.
            if (videos.size > 1) {
                videos.sortWith(AscendingVideoComparator())
            }
        }

        private class AscendingVideoComparator : Comparator<VideoItem?> {

            override fun compare(
                objectA: VideoItem?,
                objectB: VideoItem?
            ): Int {
                // compareValues puts null names before any name, e.g. null, "a", "b".
                return compareValues(objectA?.video?.name, objectB?.video?.name)
            }
        }
    }

    private class VideosToolbarRefreshAction {

        fun run() {
            // Re-publishes the list sorted in place so that observers are notified.
            MainViewModel.videoItems.postValue(MainViewModel.videoItems.value)
        }
    }
}
