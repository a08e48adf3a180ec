package app.folders.videos.toolbar

import app.data.MediaItem
import app.ui.flow.main.MainViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Sorts the caller's list in place by ascending size; the sort is stable, so ties
 * stay in their earlier order.
 */
class SortVideosSmallestFirstCoroutine(private val videoList: ArrayList<MediaItem>) {
    suspend operator fun invoke() {
        withContext(Dispatchers.Default) {
            // Example: sizes 700, 20, 300 become 20, 300, 700; the caller's list itself is
            // reordered and no copy is made.
            videoList.sortBy { it.size }
        }
        // Posting waits for the sort, so observers never see a partly ordered list.
        withContext(Dispatchers.Default) {
            // Re-post the current value so observers refresh
            MainViewModel.folders.postValue(MainViewModel.folders.value)
        }
    }
}
