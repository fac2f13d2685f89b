/*
 * Runs on Blankj's IO executor. For each path it checks that the file exists and picks a MIME
 * type. It then either writes the file into MediaStore on Android Q and above or copies it into
 * the gallery folder, and finally asks the media scanner to index only the copied files. Any
 * exception in the loop ends the whole task, so files handled before it stay saved while the
 * callback gets onFailed; cancellation also maps to onFailed.
 */
package app.helper;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.blankj.utilcode.util.ThreadUtils;
import com.zaldavan.vp.model.constant.C;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Puts downloaded media files into the system gallery: on Android Q and above through MediaStore
 * (DCIM/Camera), else (or when MediaStore takes no row) copied into C.FilePath.getSystemGalleryPath();
 * then the media scanner is told about them. type: 0 = video, 1 = image. The callback runs on
 * the main thread.
 */
public class MediaScanner {

    /**
     * onFailed is also reachable as onFailure.
     */
    public interface Callback {
        void onSuccess();

        default void onFailed() {
            onFailure();
        }

        default void onFailure() {
        }
    }

    public static void scan(Context context, List<String> paths, int type, Callback callback) {
        final Context appContext = context.getApplicationContext();
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<List<String>>() {
            @Override
            public List<String> doInBackground() throws Throwable {
                List<String> saved = new ArrayList<>();
                for (String path : paths) {
                    File source = new File(path);
                    // A missing file aborts all remaining paths instead of skipping just this one.
                    if (!source.isFile()) {
                        throw new IllegalArgumentException("no file " + path);
                    }
                    String mime = mimeType(source.getName(), type);
                    // The version check comes first, so the RELATIVE_PATH column, available from
                    // Q, is only used there; when MediaStore takes no row, the file falls through
                    // to the folder copy.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && insertIntoMediaStore(appContext, source, mime)) {
                        continue;
                    }
                    File dir = new File(C.FilePath.getSystemGalleryPath());
                    if (!dir.isDirectory() && !dir.mkdirs()) {
                        throw new IllegalStateException("cannot create " + dir);
                    }
                    // Keeps the source name, so a file of that name already in the gallery folder
                    // is overwritten.
                    File target = new File(dir, source.getName());
                    copy(new FileInputStream(source), new FileOutputStream(target));
                    saved.add(target.getAbsolutePath());
                }
                // MediaStore entries already exist as rows, so only folder copies are scanned;
                // with no copies, or an empty path list, no scan is made.
                if (!saved.isEmpty()) {
                    MediaScannerConnection.scanFile(appContext, saved.toArray(new String[0]), null, null);
                }
                return saved;
            }

            @Override
            public void onSuccess(List<String> result) {
                callback.onSuccess();
            }

            @Override
            public void onCancel() {
                callback.onFailed();
            }

            @Override
            public void onFail(Throwable t) {
                callback.onFailed();
            }
        });
    }

    /**
     * Writes the file as a new MediaStore row under DCIM/Camera; false (and no row) when MediaStore
     * gives no row or the write fails.
     */
    public static boolean insertIntoMediaStore(Context context, File source, String mime) {
        // The MIME prefix chooses between the image and video collections, so every non-image MIME
        // goes to the video table.
        boolean image = mime.startsWith("image");
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, source.getName());
        values.put(MediaStore.MediaColumns.MIME_TYPE, mime);
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/Camera");
        ContentResolver resolver = context.getContentResolver();
        Uri collection = image ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI : MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        Uri row = resolver.insert(collection, values);
        if (row == null) {
            return false;
        }
        try {
            OutputStream out = resolver.openOutputStream(row);
            if (out == null) {
                // Deleting the row on any failure keeps an empty gallery entry from being left
                // behind.
                resolver.delete(row, null, null);
                return false;
            }
            copy(new FileInputStream(source), out);
            return true;
        } catch (Exception e) {
            resolver.delete(row, null, null);
            return false;
        }
    }

    public static String mimeType(String name, int type) {
        String lower = name.toLowerCase();
        if (lower.endsWith(".png")) return "image/png";
        if (lower.endsWith(".gif")) return "image/gif";
        if (lower.endsWith(".webp")) return "image/webp";
        if (lower.endsWith(".jpg") || lower.endsWith(".jpeg")) return "image/jpeg";
        if (lower.endsWith(".mp4")) return "video/mp4";
        // Unknown extensions fall back by type, e.g. "clip.mov" with TYPE_VIDEO gives "video/mp4",
        // and "photo.bmp" with TYPE_IMAGE gives "image/jpeg".
        return type == DownloadUtils.TYPE_IMAGE ? "image/jpeg" : "video/mp4";
    }

    public static void copy(InputStream in, OutputStream out) throws Exception {
        try {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            out.flush();
        } finally {
            // Both streams are closed even when reading or writing fails, so callers hand
            // ownership of both streams to this method.
            in.close();
            out.close();
        }
    }
}
