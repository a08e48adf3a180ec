/*
 * Runs the per-item delete loop on the IO dispatcher and suspends until every item has been
 * handled.
 */
package app.folders.videos.toolbar

import android.content.Context
import app.data.MediaItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun deleteMediaTask(videos: List<MediaItem>, context: Context) {
    withContext(Dispatchers.IO) {
        deleteMediaLoop(videos, context)
    }
}
