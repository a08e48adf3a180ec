package app.folders.videos.toolbar

import app.data.MediaItem
import app.ui.flow.main.MainViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Sorts the passed list in place by ascending dateAdded; the sort is stable, so ties keep
 * their previous relative order.
 */
class SortVideosOldestFirstCoroutine(private val videoList: ArrayList<MediaItem>) {
    suspend operator fun invoke() {
        withContext(Dispatchers.Default) {
            // Example: dateAdded 300, 100, 200 becomes 100, 200, 300; the reordered list is the
            // one the caller passed in.
            videoList.sortBy { it.dateAdded }
        }
        // Posting happens strictly after sorting, so observers never see a half-sorted list.
        withContext(Dispatchers.Default) {
            // Re-post the current value so observers refresh
            MainViewModel.folders.postValue(MainViewModel.folders.value)
        }
    }
}
