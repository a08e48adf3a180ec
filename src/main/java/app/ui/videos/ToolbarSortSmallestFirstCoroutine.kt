/*
 * Sorts the video list held by MainViewModel in place by ascending size, then republishes it. The
 * two withContext blocks run in order, sorting on Dispatchers.Default, then refreshing on
 * Dispatchers.Main with the same list object.
 */
package app.ui.videos

import app.ui.flow.main.MainViewModel
import app.videos.item.VideoItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ToolbarSortSmallestFirstCoroutine {
    suspend operator fun invoke() {
        withContext(Dispatchers.Default) {
            SortListSmallestFirstCoroutine()()
        }
        withContext(Dispatchers.Main) {
            RefreshListSmallestFirstCoroutine()()
        }
    }

    class SortListSmallestFirstCoroutine {
        suspend operator fun invoke() {
            MainViewModel.videoItems.value?.let {
                if (it.size > 1) {
                    //when the list of videos has more than one element
                    class SizeAscendingComparator: Comparator<VideoItem> {
                        override fun compare(a: VideoItem, b: VideoItem): Int {
                            // Sizes 30, 10, 20 become 10, 20, 30; a null size would rank lowest
                            // under compareValues.
                            return compareValues(a.video.size, b.video.size)
                        }
                    }
                    //we implement the comparison logic
                    it.sortWith(SizeAscendingComparator())
                    //we sort the videos in ascending order
                }

            }
        }
    }
    class RefreshListSmallestFirstCoroutine {
        suspend operator fun invoke() {
            // Reassigning the unchanged reference publishes the reordered list again.
            MainViewModel.videoItems.value = MainViewModel.videoItems.value
        }
    }
}
