/*
 * Deletes a batch of videos and hands any system consent prompt to the observer of deleteIntent,
 * who must launch it. Android 11 and later get one MediaStore request for the whole batch, while
 * older versions delete item by item through FileOperations.
 */
package app.ui.videos

import android.content.Context
import android.content.IntentSender
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.MediaItem
import app.utils.FileOperations
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VideosViewModel : ViewModel() {

    val deleteIntent = MutableLiveData<IntentSender>()

    fun deleteMedia(videos: List<MediaItem>, context: Context) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            val editPendingIntent = MediaStore.createDeleteRequest(
                context.contentResolver,
                videos.map { Uri.parse(it.assetFileStringUri) })
            deleteIntent.value = editPendingIntent.intentSender
        } else viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // postValue is used because this runs off the main thread, and only items whose
                // delete needs consent yield a sender.
                videos.forEach { FileOperations.deleteMedia(context, it)?.let(deleteIntent::postValue) }
            }
        }
    }

}
