/*
 * Applies queued removals to the shared folder list, then publishes it to the folders screen. When
 * buckets is non-empty, each MainViewModel.pendingItems entry is matched by folder name and media
 * id against MainViewModel.folders off the main thread, and the queue is cleared. The folders are
 * then posted on the main thread.
 */
package app.ui.flow.main.folders

import app.media.model.VideoFolder
import app.ui.flow.main.MainViewModel
import com.melvitra.ui.main.folders.FoldersFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadFoldersTask(private val buckets: List<VideoFolder>, private val fragment: FoldersFragment) {
    suspend fun run() {
        // With an empty buckets list, the pending items stay queued, but the folders are still
        // published.
        if (buckets.isNotEmpty()) {
            withContext(Dispatchers.Default) {
                // At most one video is removed per pending item, and no further folders are
                // searched after it.
                pending@ for (item in MainViewModel.pendingItems) {
                    val folders = MainViewModel.folders.value!!
                    for (folder in folders) {
                        if (item.folderName == folder.name) {
                            val videos = folder.videos
                            for (video in videos) {
                                if (video.id == item.mediaId) {
                                    videos.remove(video)
                                    // Once the video is removed, go on with the next pending item
                                    continue@pending
                                }
                            }
                        }
                    }
                }
            }

            withContext(Dispatchers.Default) {
                MainViewModel.pendingItems.clear()
            }
        }
        withContext(Dispatchers.Main) {
            val folders = MainViewModel.folders.value!!
            fragment.foldersLiveData.value = folders.toList()
        }
    }

}
