/*
 * Re-posts the shared folders value unchanged, so its observers receive it again.
 */
package app.folders.videos.toolbar

import app.ui.flow.main.MainViewModel

fun refreshDescendingVideos() {
    MainViewModel.folders.postValue(MainViewModel.folders.value)
}
