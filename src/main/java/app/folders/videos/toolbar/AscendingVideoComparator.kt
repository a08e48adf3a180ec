package app.folders.videos.toolbar

import app.data.MediaItem

/**
 * Orders by name ascending; compareValues puts null names first.
 */
class AscendingVideoComparator : Comparator<MediaItem> {
    override fun compare(o1: MediaItem, o2: MediaItem): Int = compareValues(o1.name, o2.name)
}
