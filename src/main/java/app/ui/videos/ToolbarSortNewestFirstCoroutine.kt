/*
 * Sorts the video list held by MainViewModel in place, newest dateAdded first, then republishes
 * it. invoke sorts on Dispatchers.Default and, once that finishes, refreshes on Dispatchers.Main;
 * a null value or a list of one or fewer items is left untouched.
 */
package app.ui.videos

import app.ui.flow.main.MainViewModel
import app.videos.item.VideoItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ToolbarSortNewestFirstCoroutine {
    suspend operator fun invoke() {
        withContext(Dispatchers.Default) {
            SortListNewestFirstCoroutine()()
        }
        withContext(Dispatchers.Main) {
            RefreshListNewestFirstCoroutine()()
        }
    }

    class SortListNewestFirstCoroutine {
        suspend operator fun invoke() {
            MainViewModel.videoItems.value?.let {
                if (it.size > 1) {
                    //when the list of videos has more than one element
                    class DateDescendingComparator: Comparator<VideoItem> {
                        override fun compare(a: VideoItem, b: VideoItem): Int {
                            // Swapped arguments make the order descending; compareValues ranks
                            // null lowest, so a null date goes last.
                            return compareValues(b.video.dateAdded, a.video.dateAdded)
                        }
                    }
                    //we implement the comparison logic
                    it.sortWith(DateDescendingComparator())
                    //we sort the videos in descending order
                }

            }
        }
    }
    class RefreshListNewestFirstCoroutine {
        suspend operator fun invoke() {
            // Reassigns the same list to itself so its new order is published.
            MainViewModel.videoItems.value = MainViewModel.videoItems.value
        }
    }
}
