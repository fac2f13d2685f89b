/*
 * Turns picked uris into readable local files and maps file suffixes to MIME types. getPath is the
 * entry point; when it has to copy, saveUriToAppFile names the target with getUriFileName and
 * streams the bytes through copyUriToFile and copyStream. getFileExtension yields the lowercase
 * suffix that getMimeTypeForExtension needs, since that lookup is case-sensitive.
 */
package app.helper;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class FileUtils {
    /**
     * 拷贝uri 数据流到File
     */

    public static void copyUriToFile(Context context, Uri uri, File file) {
        // If the provider returns no stream, the file is never created; any failure, including one
        // mid-copy, is only printed, so a partly written file can remain.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (null == in) return;
            try (OutputStream out = new FileOutputStream(file)) {
                copyStream(in, out);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies until end of stream in 2048-byte chunks and returns the byte count; closing the
     * buffered wrappers in finally also closes both passed streams, even when the copy throws.
     */
    public static int copyStream(InputStream Input, OutputStream Output) throws Exception, IOException {
        byte[] buffer = new byte[2048];
        BufferedInputStream In = new BufferedInputStream(Input, 2048);
        BufferedOutputStream Out = new BufferedOutputStream(Output, 2048);
        int Size = 0;
        int Len = 0;
        try {
            while ((Len = In.read(buffer, 0, 2048)) != -1) {
                Out.write(buffer, 0, Len);
                Size += Len;
            }
            Out.flush();
        } finally {
            try {
                Out.close();
            } catch (IOException ouch) {
            }
            try {
                In.close();
            } catch (IOException ouch) {
            }
        }
        return Size;
    }

    /**
     * 从uri 获取文件名
     */
    public static String getUriFileName(Uri uri) {
        String name = null;
        if (null == uri) return null;

        // Example: a path of /external/images/media/42 yields 42.jpg, and /external/video/media/7
        // yields 7.mp4; the suffix is chosen from the path alone, not from the content.
        String path = uri.getPath();
        int cut = path.lastIndexOf('/');
        if (cut != -1)
            name = path.substring(cut + 1);

        if (path.contains("/external/video/media/")) {    //视频
            return name + ".mp4";
        } else {     //图片
            return name + ".jpg";
        }
    }

    /**
     * 保存uri 对应文件到本地
     */
    public static String saveUriToAppFile(Context activity, Uri uri) {

        // Copies go to the app's external files root, so a later pick with the same name
        // overwrites the earlier copy.
        String path = activity.getExternalFilesDir(null) + File.separator;

        String name = getUriFileName(uri);

        if (!TextUtils.isEmpty(name)) {
            File file = new File(path + name);
            copyUriToFile(activity, uri, file);
            // The returned path does not reflect whether the copy wrote anything, since
            // copyUriToFile reports no result.
            return file.getAbsolutePath();
        } else {
            return null;
        }
    }

    /**
     * 根据文件后缀名配置 mymetype
     */
    public static String getMimeTypeForExtension(String extension) {
        String mimeType = null;
        if (null == extension) return mimeType;

        // The table is rebuilt on every call; its keys are lowercase, so PDF gives null while pdf
        // gives application/pdf, and any unlisted suffix gives null.
        Map<String, String> mimeTypeMap = new HashMap<>();
        mimeTypeMap.put("wps", "application/msword");
        mimeTypeMap.put("doc", "application/msword");
        mimeTypeMap.put("docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document");
        mimeTypeMap.put("xls", "application/vnd.ms-excel");
        mimeTypeMap.put("xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
        mimeTypeMap.put("ppt", "application/vnd.ms-powerpoint");
        mimeTypeMap.put("pptx", "application/vnd.openxmlformats-officedocument.presentationml.presentation");

        mimeTypeMap.put("pdf", "application/pdf");

        if (mimeTypeMap.containsKey(extension)) {
            mimeType = mimeTypeMap.get(extension);
        }
        return mimeType;
    }

    /**
     * 从文件名获取小写后缀名
     */
    public static String getFileExtension(String fullFileName) {
        if (TextUtils.isEmpty(fullFileName)) return null;

        String fileName = fullFileName;
        if ("".equals(fileName) || fileName.endsWith(".")) {
            return null;
        }
        // The last dot wins: Report.PDF gives pdf and archive.tar.gz gives gz; a name with no dot,
        // or one ending in a dot, gives null.
        int lastDotPos = fileName.lastIndexOf(".");
        if (lastDotPos != -1) {
            return fileName.substring(lastDotPos + 1).toLowerCase(Locale.US);
        }
        return null;
    }

    /**
     * A readable file path for a picked uri: a file uri gives its path; a content uri gives the
     * media store's file path when that file can be read, else a copy in the app's files folder.
     */
    public static String getPath(Context context, Uri uri) {
        if (null == uri) return null;
        String scheme = uri.getScheme();
        // A uri with no scheme is treated as a plain file path.
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            String path = null;
            Cursor cursor = null;
            try {
                // Only the DATA column is requested; a provider that lacks it or throws leaves
                // path null, which sends the uri to the copy below.
                cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                    if (index >= 0) {
                        path = cursor.getString(index);
                    }
                }
            } catch (Exception e) {
                path = null;
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            // The reported path is used only if that file can be read; otherwise the content is
            // copied into the app's folder.
            if (!TextUtils.isEmpty(path) && new File(path).canRead()) {
                return path;
            }
            return saveUriToAppFile(context, uri);
        }
        // Schemes other than file and content fall back to the uri's path.
        return uri.getPath();
    }
}
