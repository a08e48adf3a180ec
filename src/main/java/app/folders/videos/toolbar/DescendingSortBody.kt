package app.folders.videos.toolbar

import app.data.MediaItem

/**
 * Sorts the list in place, by name Z to A; lists of 0 or 1 items are left alone.
 */
fun descendingSortBody(videos: MutableList<MediaItem> ) {
    if (videos.size > 1) videos.sortWith(DescendingVideoComparator())
}
