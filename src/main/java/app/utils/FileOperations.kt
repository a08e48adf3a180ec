/*
 * Deletes one MediaStore row by id on an IO thread and turns a permission refusal into an
 * IntentSender the UI can launch for user consent. It returns null when the delete call returns
 * normally. A SecurityException is rethrown below Android 10 or when it is not recoverable.
 */
package app.utils

import android.annotation.SuppressLint
import android.app.RecoverableSecurityException
import android.content.Context
import android.content.IntentSender
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import app.data.MediaItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object FileOperations {

    @SuppressLint("NewApi")
    suspend fun deleteMedia(context: Context, video: MediaItem): IntentSender? {

        return withContext(Dispatchers.IO) {
            var iSender: IntentSender? = null

            try {
                // The Images _ID constant is the shared BaseColumns id column, so this selection
                // also matches video rows.
                context.contentResolver.delete(
                    Uri.parse(video.assetFileStringUri),
                    "${MediaStore.Images.ImageColumns._ID} = ?",
                    arrayOf(video.id.toString())

                )
            } catch (e: SecurityException) {
                // RecoverableSecurityException is only available from Android 10 on.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                    val recoverableSecurityException =
                        e as? RecoverableSecurityException ?: throw e

                    // Launching this sender only grants access, and nothing here retries the
                    // delete after approval.
                    iSender =
                        recoverableSecurityException.userAction.actionIntent.intentSender
                } else {

                    throw e
                }

            }

            iSender
        }
    }
}
