package app.folders.videos.toolbar

import app.data.MediaItem

/**
 * Sorts the list in place, by name A to Z; lists of 0 or 1 items are left alone.
 */
fun ascendingSortBody(videos: MutableList<MediaItem>) {
    if (videos.size > 1) videos.sortWith(AscendingVideoComparator())
}
