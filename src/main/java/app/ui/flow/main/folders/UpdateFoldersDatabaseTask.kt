/*
 * Rebuilds the folder list from the device's MediaStore video index in two passes on the IO
 * dispatcher. The first query reads every video row and keeps one VideoFolder per distinct bucket
 * id, handing the list over through a local LiveData. The second pass queries each bucket by id
 * and fills that folder's videos with MediaItem entries built from the row columns. The filled
 * folders end up in MainViewModel.folders, which LoadFoldersTask later prunes and publishes.
 */
package app.ui.flow.main.folders

import android.net.Uri
import android.provider.MediaStore
import androidx.lifecycle.MutableLiveData
import app.media.MediaStoreHelper
import app.data.MediaItem
import app.media.model.VideoFolder
import app.ui.flow.main.MainViewModel
import com.melvitra.ui.main.folders.FoldersFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateFoldersDatabaseTask(private val fragment: FoldersFragment) {
    suspend fun run() {
        // Carries the distinct folders from the first pass to the second; it starts as an empty
        // list, so reading it later never yields null.
        val buckets = MutableLiveData<List<VideoFolder>>(mutableListOf())
        withContext(Dispatchers.IO) {
            val helper = MediaStoreHelper.from(fragment.mActivity)
            val videoFolders = mutableListOf<VideoFolder>()

            // Bucket ids already seen, so a folder is created only for the first row of each
            // bucket; e.g. rows with ids 7, 3, 7 yield folders 7 and 3 in that order.
            val bucketIds = mutableListOf<Int>()
            val projection = arrayOf(MediaStore.Video.Media.DATA, MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.BUCKET_DISPLAY_NAME, MediaStore.Video.Media.BUCKET_ID, MediaStore.Video.Media.DATE_ADDED)

            // No selection is given, so every video row is read, and folders appear in the order
            // their bucket first occurs in this sorted sequence.
            val cursor = helper.context.contentResolver.query(MediaStoreHelper.uri, projection, null, null, "LOWER (" + MediaStore.Video.Media.DATE_TAKEN + ") DESC")
            MediaStoreHelper.cursor = cursor
            try {
                // A null cursor or an empty result throws here or at the first getString, and the
                // catch keeps whatever folders were collected before the error.
                cursor!!.moveToFirst()
                do {
                    val videoFolder = VideoFolder()
                    val folderName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.BUCKET_DISPLAY_NAME))
                    val title = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA))
                    val id = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.BUCKET_ID))
                    val folderPath = title.substringBeforeLast(folderName + "/")
                    if (!bucketIds.contains(id)) {
                        bucketIds.add(id)
                        videoFolder.bucketId = id
                        videoFolder.name = folderName
                        videoFolders.add(videoFolder)
                    }

                } while (cursor.moveToNext())
                cursor.close()
            } catch (e: Exception) {
                e.printStackTrace()
                cursor?.close()
            }

            // LiveData.setValue must run on the main thread, so the result is published there
            // before the second pass reads it back.
            withContext(Dispatchers.Main) { buckets.value = videoFolders }
        }

        withContext(Dispatchers.IO) {
            val buckets = buckets.value!!
            for (folder in buckets) {
                val helper = MediaStoreHelper.from(fragment.mActivity)
                val videos = mutableListOf<MediaItem>()
                val projection = arrayOf(MediaStore.Video.Media.DATA, MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.DURATION, MediaStore.Video.Media.SIZE, MediaStore.Video.Media._ID,
                        MediaStore.Video.Media.DATE_ADDED, "date_modified", MediaStore.Video.Media.DATE_TAKEN,
                        MediaStore.Video.Media.ALBUM, MediaStore.Video.Media.ARTIST)
                // Only rows whose BUCKET_ID equals this folder's id, passed as a selection
                // argument.
                val cursor = helper.context.contentResolver.query(MediaStoreHelper.uri, projection, MediaStore.Video.Media.BUCKET_ID + " = ? ", arrayOf(folder.bucketId.toString()), "LOWER (" + MediaStore.Video.Media.DATE_TAKEN + ") DESC")
                MediaStoreHelper.cursor = cursor
                try {
                    cursor!!.moveToFirst()
                    do {
                        val video = MediaItem()
                        val title = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME))
                        video.name = title
                        video.path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA))
                        video.duration = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION))
                        video.size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE))
                        video.id = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID))
                        // MediaStoreHelper.uri with the video id appended as the last path
                        // segment; e.g. id 42 gives a URI ending in /42.
                        video.assetFileStringUri = Uri.withAppendedPath(MediaStoreHelper.uri, video.id.toString()).toString()
                        cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.ALBUM))
                        cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.ARTIST))
                        // A failed DATE_ADDED read is logged and the date falls back to 0, so one
                        // bad column does not drop the video.
                        try {
                            video.dateAdded = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_ADDED))
                        } catch (e: Exception) {
                            e.printStackTrace()
                            video.dateAdded = 0
                        }
                        try {
                            cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_TAKEN))
                        } catch (e: Exception) {
                            e.printStackTrace()
                            video.dateAdded = 0
                        }
                        try {
                            cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_MODIFIED))
                        } catch (e: Exception) {
                            e.printStackTrace()
                            video.dateAdded = 0
                        }
                        videos.add(video)
                    } while (cursor.moveToNext())

                    cursor.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                    cursor?.close()
                }
                // Each folder gets a fresh list that replaces what it held; after a failed query,
                // it holds only the rows read before the error.
                folder.videos = videos
            }
        }

        MainViewModel.folders.value = buckets.value
    }
}
