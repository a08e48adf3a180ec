package app.folders.videos.toolbar

import app.data.MediaItem
import app.ui.flow.main.MainViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Sorts the passed list in place, so anyone holding this same list sees the new order; items with
 * equal dateAdded keep their relative order.
 */
class SortVideosNewestFirstCoroutine(private val videoList: ArrayList<MediaItem>) {
    suspend operator fun invoke() {
        withContext(Dispatchers.Default) {
            // Example: dateAdded 100, 300, 200 becomes 300, 200, 100; the caller's own list is
            // reordered, not a copy.
            videoList.sortByDescending { it.dateAdded }
        }
        // Runs only after the sort finishes; postValue is usable off the main thread.
        withContext(Dispatchers.Default) {
            // Re-post the current value so observers refresh
            MainViewModel.folders.postValue(MainViewModel.folders.value)
        }
    }
}
