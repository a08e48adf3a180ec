/*
 * Rebuilds the two shared video lists behind the videos screen from MediaStore. The query turns
 * each video row into a MediaItem with name, path, duration, size, id, a content URI built from
 * the id, and date added. That list is sorted by the saved "SortOrder" preference and set on
 * MainViewModel.videos. Each MediaItem is then wrapped in a VideoItem whose MoreClickHolder is
 * built from the fragment, and the result is posted to MainViewModel.videoItems. The query's
 * cursor passes through MediaStoreHelper's shared cursor field rather than a local variable.
 */
package app.ui.videos

import android.net.Uri
import android.provider.MediaStore
import app.data.MediaItem
import app.media.MediaStoreHelper
import app.ui.flow.main.MainViewModel
import app.videos.item.MoreClickHolder
import app.videos.item.VideoItem
import app.util.common.ViewUtils
import com.melvitra.ui.main.videos.VideosFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

/**
 * Loads videos from MediaStore on the IO dispatcher, then rebuilds the video rows from them on
 * Default. The second step reads MainViewModel.videos, which the first step posts.
 */
class VideoDatabaseUpdateTask(private val fragment: VideosFragment) {

    /**
     * The two withContext blocks run one after the other, so the row build starts only after
     * MainViewModel.videos has been set on the main thread; running them concurrently would let
     * the build read the previous list.
     */
    suspend fun run() {
        withContext(Dispatchers.IO) {
            LoadSortedVideosAction(fragment).run()
        }
        withContext(Dispatchers.Default) {
            BuildVideoEntriesAction(fragment).run()
        }
    }

    private class LoadSortedVideosAction(private val fragment: VideosFragment) {

        suspend fun run() {
            val videosLiveData = MainViewModel.videos
            coroutineScope {
                val deferredQuery = async(Dispatchers.IO) {
                    QueryMediaStoreAction(fragment).run()
                }
                // The async query is awaited at once, so sorting always sees the complete list;
                // when the query fails, the empty or partial list is still sorted and published.
                val queriedVideos = deferredQuery.await()
                // Sorts the list in place; when no "SortOrder" value is stored, 1 is passed.
                ViewUtils.sortVideos(
                    queriedVideos,
                    fragment.sharedPreferences.getInt("SortOrder", 1)
                )
                // Assigning value needs the main thread, and withContext waits for it, so
                // MainViewModel.videos already holds the new list when run returns.
                withContext(Dispatchers.Main) { videosLiveData.value = queriedVideos }
            }
        }

        private class QueryMediaStoreAction(private val fragment: VideosFragment) {

            /**
             * Returns a new list on each call, in the order the cursor yields rows (DATE_TAKEN
             * descending, as the query asks); the caller sorts it again afterwards.
             */
            fun run(): ArrayList<MediaItem> {
                val mediaStoreHelper = MediaStoreHelper.from(fragment.requireContext())
                val mediaStoreUri = MediaStoreHelper.uri
                val videoItemList = ArrayList<MediaItem>()
                val videoProjection = listOf(
                    MediaStore.Video.VideoColumns.DATA,
                    MediaStore.Video.VideoColumns.DISPLAY_NAME,
                    MediaStore.Video.VideoColumns.DURATION,
                    MediaStore.Video.VideoColumns.SIZE,
                    MediaStore.Video.VideoColumns._ID,
                    MediaStore.Video.VideoColumns.DATE_ADDED,
                    MediaStore.Video.VideoColumns.DATE_MODIFIED,
                    MediaStore.Video.VideoColumns.DATE_TAKEN,
                    MediaStore.Video.VideoColumns.ALBUM,
                    MediaStore.Video.VideoColumns.ARTIST
                ).toTypedArray()
                // The cursor is kept in the helper's shared field; a null result fails on the first move.
                MediaStoreHelper.cursor = mediaStoreHelper.context
                    .contentResolver
                    .query(
                        mediaStoreUri,
                        videoProjection,
                        null,
                        null,
                        "LOWER (" + MediaStore.Video.VideoColumns.DATE_TAKEN + ") DESC"
                    )
                val queryCursor = MediaStoreHelper.cursor
                try {
                    // With zero rows, moveToFirst returns false instead of throwing, so the loop
                    // body still runs once; its first read then throws and the outer catch returns
                    // the empty list.
                    queryCursor.moveToFirst()
                } catch (e: Exception) {
                    e.printStackTrace()
                    // An exception from moveToFirst, such as from a null cursor, ends the query
                    // with an empty list before any row is read.
                    return videoItemList
                }
                // A failing row ends the scan; the rows read so far are returned.
                try {
                    // Column indexes are looked up again for every row; getColumnIndexOrThrow
                    // throws if a column is missing, and that ends the whole scan.
                    do {
                        val mediaItem = MediaItem()
                        val indexName: Int =
                            queryCursor.getColumnIndexOrThrow(
                                MediaStore.Video.VideoColumns.DISPLAY_NAME
                            )
                        mediaItem.name = queryCursor.getString(indexName)
                        val indexPath: Int =
                            queryCursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DATA)
                        mediaItem.path = queryCursor.getString(indexPath)
                        val indexDuration: Int =
                            queryCursor.getColumnIndexOrThrow(
                                MediaStore.Video.VideoColumns.DURATION
                            )
                        mediaItem.duration = queryCursor.getLong(indexDuration)
                        val indexSize: Int =
                            queryCursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.SIZE)
                        mediaItem.size = queryCursor.getLong(indexSize)
                        val idIndex: Int =
                            queryCursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns._ID)
                        // The id becomes both the item's id and the last path segment of its URI:
                        // for example, id 42 under the helper's uri gives "<uri>/42".
                        val id: Int = queryCursor.getInt(idIndex)
                        mediaItem.id = id
                        mediaItem.assetFileStringUri = Uri.withAppendedPath(
                            mediaStoreUri,
                            id.toString()
                        ).toString()
                        val columnAlbum: Int =
                            queryCursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.ALBUM)
                        queryCursor.getString(columnAlbum)
                        val columnArtist: Int =
                            queryCursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.ARTIST)
                        queryCursor.getString(columnArtist)
                        // Each date column falls back to a zero date added when it cannot be read.
                        try {
                            val dateAddedIndex: Int =
                                queryCursor.getColumnIndexOrThrow(
                                    MediaStore.Video.VideoColumns.DATE_ADDED
                                )
                            mediaItem.dateAdded = queryCursor.getLong(dateAddedIndex)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            mediaItem.dateAdded = 0
                        }
                        try {
                            val columnDatetaken: Int =
                                queryCursor.getColumnIndexOrThrow(
                                    MediaStore.Video.VideoColumns.DATE_TAKEN
                                )
                            queryCursor.getLong(columnDatetaken)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            mediaItem.dateAdded = 0
                        }
                        try {
                            val dateModifiedIndex: Int =
                                queryCursor.getColumnIndexOrThrow(
                                    MediaStore.Video.VideoColumns.DATE_MODIFIED
                                )
                            queryCursor.getLong(dateModifiedIndex)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            mediaItem.dateAdded = 0
                        }
                        // The item is added only after all its fields are read, so a row that
                        // throws partway through is left out.
                        videoItemList.add(mediaItem)
                    } while (queryCursor.moveToNext())
                    // The cursor is closed on both the normal path and the failing path before the
                    // list is returned.
                    queryCursor.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                    queryCursor.close()
                }
                return videoItemList
            }
        }
    }

    private class BuildVideoEntriesAction(private val fragment: VideosFragment) {

        /**
         * Runs after MainViewModel.videos has been set; if that value is null, null is posted as
         * the new row list.
         */
        fun run() {
            // The previous rows are cleared in place before the new list is posted. Anyone
            // still holding the old list sees it empty.
            val oldItems = MainViewModel.videoItems.value
            oldItems?.clear()
            val mainVids: List<MediaItem>? = MainViewModel.videos.value
            // Every MediaItem gets its own VideoItem and MoreClickHolder, and the order of the
            // sorted list is kept.
            val videoItems: MutableList<VideoItem>? = mainVids
                ?.map { mediaItem ->
                    VideoItem(
                        mediaItem,
                        MoreClickHolder(ShowBottomSheetAction(fragment) as (VideoItem) -> Unit)
                    )
                }?.toMutableList()
            // postValue delivers on the main thread later, so reading videoItems.value right after
            // this call may still return the old list, which is now cleared.
            MainViewModel.videoItems.postValue(videoItems)
        }
    }
}
