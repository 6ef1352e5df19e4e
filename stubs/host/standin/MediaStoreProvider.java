/*
 * Stand-in for the device's MediaStore images provider, registered for authority "media" with
 * Robolectric.setupContentProvider. It answers queries from the image files under external
 * storage: the "_data like ?" selection filters their paths, and they come newest first, the
 * file's time standing for the date taken.
 */
package standin;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Pattern;

public class MediaStoreProvider extends ContentProvider {

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        List<File> images = new ArrayList<File>();
        collect(Environment.getExternalStorageDirectory(), images);
        // Any non-null selection is read as a LIKE on the file path with selectionArgs[0], unlike
        // MediaStore, which runs it as SQL.
        if (selection != null) {
            Pattern like = like(selectionArgs[0]);
            for (int i = images.size() - 1; i >= 0; i--) {
                if (!like.matcher(images.get(i).getAbsolutePath()).matches()) {
                    images.remove(i);
                }
            }
        }
        // Newest first whatever sortOrder asks, which MediaStore would follow.
        Collections.sort(images, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        MatrixCursor cursor = new MatrixCursor(projection);
        for (File image : images) {
            Object[] row = new Object[projection.length];
            for (int c = 0; c < projection.length; c++) {
                // Columns other than _data and _id all get the file's time, where MediaStore gives
                // each column its own value.
                row[c] = projection[c].equals("_data") ? image.getAbsolutePath()
                        : projection[c].equals("_id") ? (Object) (long) image.getAbsolutePath().hashCode()
                        : image.lastModified();
            }
            cursor.addRow(row);
        }
        return cursor;
    }

    private static void collect(File dir, List<File> images) {
        File[] files = dir.listFiles();
        for (int i = 0; files != null && i < files.length; i++) {
            if (files[i].isDirectory()) {
                collect(files[i], images);
            } else if (files[i].getName().toLowerCase().matches(".*\\.(jpg|jpeg|png|gif|bmp|webp)")) {
                images.add(files[i]);
            }
        }
    }

    /**
     * SQL LIKE as a regular expression: % any run, _ any one character, case ignored.
     */
    private static Pattern like(String pattern) {
        StringBuilder regex = new StringBuilder();
        for (char c : pattern.toCharArray()) {
            regex.append(c == '%' ? ".*" : c == '_' ? "." : Pattern.quote(String.valueOf(c)));
        }
        return Pattern.compile(regex.toString(), Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
