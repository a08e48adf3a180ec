/*
 * Holds app-wide state in static LiveData fields, so every instance and any code in the process
 * share the same values, whichever owner created the model. The static block starts both flags at
 * false and every collection as an empty mutable list. Only backPressedOnce belongs to a single
 * instance.
 */
package app.ui.flow.main;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.data.MediaItem;
import app.media.model.VideoFolder;
import app.videos.item.VideoItem;
import app.ui.model.PendingRequest;

import java.util.ArrayList;
import java.util.List;

public final class MainViewModel extends ViewModel {
    /**
     * This is the only non-final field. Replacing the object would leave observers of the old one
     * without updates.
     */
    public static MutableLiveData<Boolean> isLoading;
    public static final MutableLiveData<List<VideoFolder>> folders;
    /**
     * A plain list, not LiveData, so changes to it notify no observer.
     */
    public static final List<PendingRequest> pendingItems;
    public static final MutableLiveData<List<MediaItem>> videos;
    public static final MutableLiveData<List<VideoItem>> videoItems;
    public static final MutableLiveData<Boolean> permissionGranted;
    /**
     * Per instance and false by default.
     */
    public boolean backPressedOnce;

    static {
        Boolean bool = Boolean.FALSE;
        isLoading = new MutableLiveData<>(bool);
        videos = new MutableLiveData<>(new ArrayList());
        videoItems = new MutableLiveData<>(new ArrayList());
        permissionGranted = new MutableLiveData<>(bool);
        folders = new MutableLiveData<>(new ArrayList());
        pendingItems = new ArrayList();
    }
}
