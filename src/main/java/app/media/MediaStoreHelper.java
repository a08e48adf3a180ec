package app.media;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Holds the context whose content resolver queries MediaStore's video collection. The collection
 * uri and the last query's cursor are shared by all instances.
 */
public final class MediaStoreHelper {
    /** The external video collection, e.g. "content://media/external/video/media". */
    public static final Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
    /** The cursor of the latest query; each new query overwrites it. */
    public static Cursor cursor;

    public final Context context;

    public MediaStoreHelper(Context context) {
        this.context = context;
    }

    /**
     * Each call builds a new helper, so the static uri and cursor are the only state its instances
     * share.
     */
    public static MediaStoreHelper from(Context context) {
        return new MediaStoreHelper(context);
    }
}
