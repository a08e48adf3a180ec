package app.folders.videos.toolbar

import app.data.MediaItem
import app.ui.flow.main.MainViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Sorts the caller's list in place, highest size first; equal values keep their
 * earlier relative order because the sort is stable.
 */
class SortVideosLargestFirstCoroutine(private val videoList: ArrayList<MediaItem>) {
    suspend operator fun invoke() {
        withContext(Dispatchers.Default) {
            // Example: sizes 5, 9, 9, 2 become 9, 9, 5, 2, and the two 9s keep their order.
            videoList.sortByDescending { it.size }
        }
        // Runs after the sort; postValue allows this background dispatcher.
        withContext(Dispatchers.Default) {
            // Re-post the current value so observers refresh
            MainViewModel.folders.postValue(MainViewModel.folders.value)
        }
    }
}
