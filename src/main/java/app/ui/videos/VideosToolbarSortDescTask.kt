package app.ui.videos

import app.ui.flow.main.MainViewModel
import app.videos.item.VideoItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Sorts the shared video rows list by video name, Z to A, then republishes it on a separate
 * step that starts only after the sort has finished.
 */
class VideosToolbarSortDescTask {

    suspend fun run() {
        withContext(Dispatchers.Default) {
            VideosToolbarSortDescAction().run()
        }
        withContext(Dispatchers.Default) {
            VideosToolbarRefreshDescAction().run()
        }
    }

    private class VideosToolbarSortDescAction {

        fun run() {
            val videos = MainViewModel.videoItems.value ?: return
            // A list of zero or one item is already in order, so it is left alone. A null list
            // means nothing is sorted.
            if (videos.size > 1) {
                videos.sortWith(DescendingVideoComparator())
            }
        }

        private class DescendingVideoComparator : Comparator<VideoItem?> {

            override fun compare(
                objectA: VideoItem?,
                objectB: VideoItem?
            ): Int {
                // The arguments are swapped compared with ascending order, so null names come
                // last, e.g. "b", "a", null.
                return compareValues(objectB?.video?.name, objectA?.video?.name)
            }
        }
    }

    private class VideosToolbarRefreshDescAction {

        fun run() {
            // Re-publishes the list sorted in place so that observers are notified.
            MainViewModel.videoItems.postValue(MainViewModel.videoItems.value)
        }
    }
}
