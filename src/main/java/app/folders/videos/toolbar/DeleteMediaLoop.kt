/*
 * Deletes each given item in turn through FileOperations with the supplied context; an empty list
 * does nothing.
 */
package app.folders.videos.toolbar

import android.content.Context
import app.data.MediaItem
import app.utils.FileOperations

suspend fun deleteMediaLoop(videos: List<MediaItem>, context: Context) {
    videos.forEach { item ->
        FileOperations.deleteMedia(context, item)
    }
}
