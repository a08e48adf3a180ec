package app.data

/**
 * One video as read from MediaStore. The fields are plain JVM fields for the Java callers.
 */
class MediaItem {
    /** DISPLAY_NAME, e.g. "a.mp4". */
    @JvmField
    var name: String? = null

    /** DATA, the file path, e.g. "/sdcard/Movies/a.mp4". */
    @JvmField
    var path: String? = null

    /** DURATION in milliseconds. */
    @JvmField
    var duration: Long = 0

    /** SIZE in bytes. */
    @JvmField
    var size: Long = 0

    /** The MediaStore row id. */
    @JvmField
    var id: Int = 0

    /** The item's content uri as a string: the collection uri followed by "/" and the id. */
    @JvmField
    var assetFileStringUri: String? = null

    /** DATE_ADDED in seconds since the epoch. */
    @JvmField
    var dateAdded: Long = 0
}
