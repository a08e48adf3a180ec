package app.ui.model

/**
 * A video deleted from the videos tab that the folders list must still drop: the folder it was in
 * and its MediaStore id.
 */
class PendingRequest(@JvmField val folderName: String?, @JvmField val mediaId: Int)
