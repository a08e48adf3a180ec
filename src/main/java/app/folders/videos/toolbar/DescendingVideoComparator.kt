package app.folders.videos.toolbar

import app.data.MediaItem

/**
 * Swapping the arguments reverses the ascending order, so null names sort last.
 */
class DescendingVideoComparator : Comparator<MediaItem> {
    override fun compare(o1: MediaItem, o2: MediaItem): Int = compareValues(o2.name, o1.name)
}
