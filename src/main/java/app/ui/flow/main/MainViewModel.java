package app.ui.flow.main;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.videos.item.VideoItem;
import app.ui.model.PendingRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared app state held in static LiveData fields, so every instance and screen sees the same
 * lists and flags.
 */
public final class MainViewModel extends ViewModel {
    public static MutableLiveData<Boolean> isLoading;
    public static final MutableLiveData<List<j.a.a.b.b>> folders;
    public static final List<PendingRequest> pendingItems;
    public static final MutableLiveData<List<j.a.a.b.a>> videos;
    public static final MainViewModel companion = null;
    public static final MutableLiveData<List<VideoItem>> selectedVideos;
    public boolean isScanning;

    static {
        Boolean bool = Boolean.FALSE;
        isLoading = new MutableLiveData<>(bool);
        videos = new MutableLiveData<>(new ArrayList());
        selectedVideos = new MutableLiveData<>(new ArrayList());
        // This LiveData and the one below are created but never stored.
        new MutableLiveData(bool);
        folders = new MutableLiveData<>(new ArrayList());
        new MutableLiveData(bool);
        // pendingItems is a plain list, not LiveData, so changes to it notify no observers.
        pendingItems = new ArrayList();
    }
}
