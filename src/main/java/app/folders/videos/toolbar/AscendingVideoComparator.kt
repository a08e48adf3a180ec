package app.folders.videos.toolbar

import app.data.MediaItem

/**
 * Orders by dateAdded ascending; compareValues puts null dates first.
 */
class AscendingVideoComparator : Comparator<MediaItem> {
    override fun compare(o1: MediaItem, o2: MediaItem): Int = compareValues(o1.dateAdded, o2.dateAdded)
}
