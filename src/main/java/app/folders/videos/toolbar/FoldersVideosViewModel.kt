/*
 * Deletes media items by one of two paths, chosen by Android version. Newer versions build a
 * single MediaStore delete request from the items' URIs and publish its IntentSender through
 * LiveData. Older versions delete the files directly in a coroutine tied to the view model.
 */
package app.folders.videos.toolbar

import android.content.Context
import android.content.IntentSender
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.MediaItem
import kotlinx.coroutines.launch

class FoldersVideosViewModel : ViewModel() {

    val intentSenders = MutableLiveData<IntentSender>()
    var pendingVideos: List<MediaItem> = ArrayList()

    fun deleteVideos(videos: List<MediaItem>, context: Context) {
        // The check is strictly greater than Q, so API 30 and later take the request path.
        if ((Build.VERSION.SDK_INT > Build.VERSION_CODES.Q)) {
            // Newer Android versions require the user to confirm the deletion through MediaStore
            val intentSender = MediaStore.createDeleteRequest(
                context.contentResolver,
                videos.map { it ->
                    val stringUri = it.assetFileStringUri
                    Uri.parse(stringUri)
                }
            ).intentSender
            intentSenders.value = intentSender
        } else {
            viewModelScope.launch {
                deleteMediaTask(videos, context)
            }
        }
    }

}
