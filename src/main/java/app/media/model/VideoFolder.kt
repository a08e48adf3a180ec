package app.media.model

import app.data.MediaItem

/**
 * One MediaStore bucket (a folder holding videos): its id, its display name and its videos.
 */
class VideoFolder {
    /** The folder's videos; an ArrayList, so callers may remove from it in place. */
    @JvmField
    var videos: MutableList<MediaItem> = ArrayList()

    /** BUCKET_DISPLAY_NAME, e.g. "Movies". */
    @JvmField
    var name: String? = null

    /** BUCKET_ID. */
    @JvmField
    var bucketId: Int = 0
}
