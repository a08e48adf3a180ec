package app.ui.videos

import app.ui.flow.main.MainViewModel
import app.videos.item.VideoItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * the refresh only starts after the sort block has returned
 */
class ToolbarSortLargestFirstCoroutine {
    suspend operator fun invoke() {
        withContext(Dispatchers.Default) {
            // Sorts the very list held by videoItems without setting a new value, so observers are
            // not told until the refresh.
            SortListLargestFirstCoroutine()()
        }
        withContext(Dispatchers.Main) {
            // Main is required here because LiveData.setValue must be called on the main thread.
            RefreshListLargestFirstCoroutine()()
        }
    }

    class SortListLargestFirstCoroutine {
        suspend operator fun invoke() {
            // a null value or a list of 0 or 1 items is left unchanged
            MainViewModel.videoItems.value?.let {
                if (it.size > 1) {
                    //when the list of videos has more than one element
                    class SizeDescendingComparator: Comparator<VideoItem> {
                        /**
                         * Example: sizes 10 and 40 give compareValues(40, 10) > 0, so 40 sorts
                         * first.
                         */
                        override fun compare(a: VideoItem, b: VideoItem): Int {
                            // arguments swapped for descending order on the size;
                            // compareValues ranks null lowest, so null keys end up last
                            return compareValues(b.video.size, a.video.size)
                        }
                    }
                    //we implement the comparison logic
                    it.sortWith(SizeDescendingComparator())
                    //we sort the videos in descending order
                }

            }
        }
    }
    class RefreshListLargestFirstCoroutine {
        suspend operator fun invoke() {
            // the list was sorted in place, so the same reference is assigned again to publish the
            // new order
            MainViewModel.videoItems.value = MainViewModel.videoItems.value
        }
    }
}
