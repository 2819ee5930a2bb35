/*
 * Provides the host pieces that the photo screens hand their work to: an activity that resolves
 * ACTION_IMAGE_CAPTURE, and a content provider registered under the MediaStore authority. Media
 * keeps parallel lists of temporary files and display names, and a row's id is its index in them.
 * insert registers an output stream supplier, so writes through the content resolver land in that
 * row's file, and query returns the file's path and name. Tests must call cameraAndMediaStore
 * before tapping a photo slot.
 */
package jalnelix.com.cascadeApp.activity;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Test helper: the host's camera app and media store, which the photo screens hand their work to. */
final class Host {

    private Host() {
    }

    /** A camera app that answers ACTION_IMAGE_CAPTURE, and the media store provider. */
    static void cameraAndMediaStore() {
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "host.camera";
        camera.activityInfo.name = "host.camera.Capture";
        // Without this ResolveInfo the package manager finds no app for a capture intent, and the
        // camera choice cannot start.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        // Registers Media under MediaStore.AUTHORITY, so resolver calls for media URIs reach it.
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
    }

    /** The host's media store: rows with a file each, as photos are saved and documents picked. */
    public static class Media extends ContentProvider {
        /**
         * Index i of this list and of the names list together describe row i; the two lists are
         * only ever appended together.
         */
        private final List<File> files = new ArrayList<>();
        private final List<String> names = new ArrayList<>();

        static Uri add(Application app, String name, byte[] content) throws IOException {
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
            // Goes through the resolver, so the row gets a writable stream just as a saved photo
            // would.
            Uri uri = app.getContentResolver().insert(MediaStore.Files.getContentUri("external"), values);
            try (OutputStream out = app.getContentResolver().openOutputStream(uri)) {
                out.write(content);
            }
            return uri;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            try {
                String name = values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME);
                // The suffix is taken from the name's last dot, so "insurance.pdf" gives ".pdf"
                // and a name with no dot gives ".jpg"; a null name throws.
                File file = File.createTempFile("media", name.contains(".") ? name.substring(name.lastIndexOf('.')) : ".jpg");
                file.deleteOnExit();
                files.add(file);
                names.add(name);
                // The id is the new row's index, so the first insert gives id 0.
                Uri row = ContentUris.withAppendedId(uri, files.size() - 1);
                // Writes to the row go to its file (a file descriptor can't be had in this JVM).
                shadowOf(getContext().getContentResolver()).registerOutputStreamSupplier(row, () -> {
                    try {
                        return new FileOutputStream(file);
                    } catch (FileNotFoundException e) {
                        // The supplier cannot throw checked exceptions, so the failure is wrapped.
                        throw new IllegalStateException(e);
                    }
                });
                return row;
            } catch (IOException e) {
                // insert cannot throw IOException, so a failure to create the file is wrapped as
                // well.
                throw new IllegalStateException(e);
            }
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The id maps straight to a list index; an id that was never inserted throws
            // IndexOutOfBoundsException.
            int row = (int) ContentUris.parseId(uri);
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME});
            // One row with the file's path and its display name, which is what screens read to
            // find and label a picked document.
            cursor.addRow(new Object[]{files.get(row).getPath(), names.get(row)});
            return cursor;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            // Reports one row changed while storing nothing.
            return 1;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }
    }
}
