package app.util.common

import app.data.MediaItem
import app.folders.videos.toolbar.ascendingSortBody
import app.folders.videos.toolbar.descendingSortBody

/**
 * Helpers shared by the video screens.
 */
object ViewUtils {

    /**
     * Sorts [videos] in place by the saved "SortOrder" code: 1 newest first, 2 oldest first,
     * 3 largest first, 4 smallest first, 5 name A-Z, 6 name Z-A. Any other code leaves the list as
     * it is.
     */
    fun sortVideos(videos: MutableList<MediaItem>, sortOrder: Int) {
        // Codes 5 and 6 sort by name through the shared toolbar helpers; the first four sorts are
        // stable, so ties keep their order.
        when (sortOrder) {
            1 -> videos.sortByDescending { it.dateAdded }
            2 -> videos.sortBy { it.dateAdded }
            3 -> videos.sortByDescending { it.size }
            4 -> videos.sortBy { it.size }
            5 -> ascendingSortBody(videos)
            6 -> descendingSortBody(videos)
        }
    }
}
