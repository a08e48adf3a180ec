/*
 * Stand-in for the device's MediaStore provider (authority "media"), for running the app under
 * Robolectric, which has no media provider of its own. Test-classpath code: the tests and the
 * start register it and seed it with videos from a CSV file (see stubs/videos.csv).
 */
package stubs;

import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;

import org.robolectric.Robolectric;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Keeps the video rows in an in-memory SQLite table with MediaStore's column names and answers
 * query, delete, getType and the delete request of Android 11+ ({@code MediaStore.createDeleteRequest}).
 * A uri ending in a numeric id, e.g. "content://media/external/video/media/3", narrows any
 * operation to that row. A delete request only deletes once {@link #allow()} plays the user's
 * "Allow" on the system dialog.
 */
public class MediaStoreStandIn extends ContentProvider {

    public static final String AUTHORITY = "media";

    /** The method MediaStore.createDeleteRequest calls (MediaStore.CREATE_DELETE_REQUEST_CALL). */
    static final String CREATE_DELETE_REQUEST = "create_delete_request";
    /** The extras key of the requested uris (MediaStore.EXTRA_CLIP_DATA, hidden API). */
    static final String EXTRA_CLIP_DATA = "clip_data";
    /** The result key createDeleteRequest reads its PendingIntent from (MediaStore.EXTRA_RESULT). */
    static final String EXTRA_RESULT = "result";
    /** The confirmation intent's action and the extra holding the requested row ids. */
    public static final String ACTION_CONFIRM_DELETE = "stubs.MediaStoreStandIn.CONFIRM_DELETE";
    public static final String EXTRA_IDS = "ids";

    private static final String TABLE = "video";
    private static final String ID_SELECTION = "_id = ?";

    /** The provider registered last; {@link #allow()} acts on it. */
    private static MediaStoreStandIn current;

    private SQLiteDatabase db;
    /** Row ids of each delete request not yet allowed, in the order asked. */
    private final List<long[]> pendingRequests = new ArrayList<>();
    /** Delete requests made so far; each one's number is its PendingIntent's request code. */
    private int requestCount;

    /**
     * Registers a new stand-in under "media" for the running Robolectric test and seeds it from
     * the CSV: one video a line, {@code path,duration_ms,size_bytes,date_added_s,mime_type}. Blank
     * lines and lines starting with "#" are skipped. Rows get ids 1, 2, ... in file order.
     */
    public static MediaStoreStandIn register(Reader csv) {
        MediaStoreStandIn provider = Robolectric.setupContentProvider(MediaStoreStandIn.class, AUTHORITY);
        try {
            provider.seed(csv);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        current = provider;
        return provider;
    }

    /** {@link #register(Reader)} with the CSV file at this path (UTF-8). */
    public static MediaStoreStandIn register(String csvPath) {
        try (Reader csv = Files.newBufferedReader(Paths.get(csvPath), StandardCharsets.UTF_8)) {
            return register(csv);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Plays the user's "Allow" on the delete dialog: deletes the rows of every pending delete
     * request of the provider registered last and forgets those requests.
     *
     * @return the number of rows deleted
     */
    public static int allow() {
        MediaStoreStandIn provider = current;
        if (provider == null) {
            throw new IllegalStateException("MediaStoreStandIn.register was not called");
        }
        List<long[]> requests;
        synchronized (provider.pendingRequests) {
            requests = new ArrayList<>(provider.pendingRequests);
            provider.pendingRequests.clear();
        }
        int deleted = 0;
        for (long[] ids : requests) {
            for (long id : ids) {
                deleted += provider.db.delete(TABLE, ID_SELECTION, new String[]{String.valueOf(id)});
            }
        }
        return deleted;
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT,"
                + " duration INTEGER, _size INTEGER, date_added INTEGER, date_modified INTEGER,"
                + " datetaken INTEGER, album TEXT, artist TEXT, bucket_id INTEGER,"
                + " bucket_display_name TEXT, mime_type TEXT)");
        return true;
    }

    /** Runs the caller's projection, selection, arguments and sort order on the table as written. */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Long id = idOf(uri);
        return db.query(TABLE, projection, withId(id, selection), withId(id, selectionArgs), null, null, sortOrder);
    }

    /** The row's mime_type for an item uri (null when there is no such row), else the collection's type. */
    @Override
    public String getType(Uri uri) {
        Long id = idOf(uri);
        if (id == null) {
            return "vnd.android.cursor.dir/video";
        }
        try (Cursor cursor = db.query(TABLE, new String[]{"mime_type"}, ID_SELECTION,
                new String[]{String.valueOf(id)}, null, null, null)) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    /** Not used by the app. */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // The device's MediaStore inserts a row and returns its uri. This stub always throws.
        throw new UnsupportedOperationException();
    }

    /** Deletes the uri's row when it ends in an id (and the selection, if any, also matches), else the selected rows. */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        Long id = idOf(uri);
        // On Android 10 and later the device's MediaStore can refuse other apps' rows with a
        // SecurityException. This stub deletes whatever matches.
        return db.delete(TABLE, withId(id, selection), withId(id, selectionArgs));
    }

    /** Not used by the app. */
    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // The device's MediaStore updates matching rows. This stub always throws.
        throw new UnsupportedOperationException();
    }

    /**
     * Answers MediaStore.createDeleteRequest: the uris come as a ClipData under "clip_data"; the
     * answer's "result" is a PendingIntent that would open the system's confirmation dialog. The
     * request is kept until {@link #allow()}.
     */
    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        if (!CREATE_DELETE_REQUEST.equals(method)) {
            return super.call(method, arg, extras);
        }
        ClipData clipData = extras.getParcelable(EXTRA_CLIP_DATA, ClipData.class);
        long[] ids = new long[clipData.getItemCount()];
        for (int i = 0; i < ids.length; i++) {
            Long id = idOf(clipData.getItemAt(i).getUri());
            if (id == null) {
                throw new IllegalArgumentException("Not an item uri: " + clipData.getItemAt(i).getUri());
            }
            ids[i] = id;
        }
        int requestCode;
        synchronized (pendingRequests) {
            pendingRequests.add(ids);
            requestCode = ++requestCount;
        }
        Intent intent = new Intent(ACTION_CONFIRM_DELETE).putExtra(EXTRA_IDS, ids);
        intent.setClipData(clipData);
        // A request code of its own keeps each request's PendingIntent (and its ids) apart.
        PendingIntent pendingIntent = PendingIntent.getActivity(getContext(), requestCode, intent,
                PendingIntent.FLAG_IMMUTABLE);
        Bundle result = new Bundle();
        result.putParcelable(EXTRA_RESULT, pendingIntent);
        return result;
    }

    private void seed(Reader csv) throws IOException {
        BufferedReader reader = new BufferedReader(csv);
        String line;
        while ((line = reader.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            // The last four fields are numbers and the mime type, so a comma in the path is kept.
            String[] fields = line.split(",");
            if (fields.length < 5) {
                throw new IOException("Expected path,duration_ms,size_bytes,date_added_s,mime_type: " + line);
            }
            int n = fields.length;
            String path = String.join(",", Arrays.copyOfRange(fields, 0, n - 4)).trim();
            long dateAdded = Long.parseLong(fields[n - 2].trim());
            int slash = path.lastIndexOf('/');
            String parent = slash > 0 ? path.substring(0, slash) : "/";
            String folder = parent.substring(parent.lastIndexOf('/') + 1);

            ContentValues values = new ContentValues();
            values.put("_data", path);
            values.put("_display_name", path.substring(slash + 1));
            values.put("duration", Long.parseLong(fields[n - 4].trim()));
            values.put("_size", Long.parseLong(fields[n - 3].trim()));
            values.put("date_added", dateAdded);
            values.put("date_modified", dateAdded);
            values.put("datetaken", dateAdded * 1000);
            values.put("album", folder);
            values.putNull("artist");
            // One id per parent folder, made as a device makes it: the folder path's hash.
            values.put("bucket_id", parent.toLowerCase(Locale.ROOT).hashCode());
            values.put("bucket_display_name", folder);
            values.put("mime_type", fields[n - 1].trim());
            db.insertOrThrow(TABLE, null, values);
        }
    }

    /** The row id a uri ends in, e.g. 3 for ".../video/media/3", or null for a collection uri. */
    private static Long idOf(Uri uri) {
        String last = uri.getLastPathSegment();
        return last != null && last.matches("\\d+") ? Long.valueOf(last) : null;
    }

    private static String withId(Long id, String selection) {
        if (id == null) {
            return selection;
        }
        return selection == null || selection.isEmpty() ? ID_SELECTION : ID_SELECTION + " AND (" + selection + ")";
    }

    private static String[] withId(Long id, String[] selectionArgs) {
        if (id == null) {
            return selectionArgs;
        }
        int n = selectionArgs == null ? 0 : selectionArgs.length;
        String[] args = new String[n + 1];
        args[0] = String.valueOf(id);
        if (n > 0) {
            System.arraycopy(selectionArgs, 0, args, 1, n);
        }
        return args;
    }
}
