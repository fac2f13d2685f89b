/*
 * Starts one FileDownloader task per url, each writing to its own numbered file in the download
 * folder, and reports once. It calls onSuccess with all local paths in url order after every task
 * completes, or onFailed after the first task that errors or pauses. The tasks share three
 * single-slot arrays captured by their listeners: the result paths, the count of tasks left and a
 * failure flag. Invalid input fails through a Handler post onto the main looper instead of a
 * direct call.
 */
package app.helper;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.zaldavan.vp.model.constant.C;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Downloads media (videos or images) into the app's download folder (C.FilePath.getFilePath())
 * with FileDownloader, then hands the local files back on the main thread, in the order of the
 * urls. type: 0 = video (.mp4), 1 = image (.jpg), used when a url has no file extension.
 */
public class DownloadUtils {

    public static final int TYPE_VIDEO = 0;
    public static final int TYPE_IMAGE = 1;

    /**
     * onSuccess gets the local files; onFailed (also reachable as onFailure) is called once when
     * any download fails.
     */
    public interface Callback {
        void onSuccess(List<String> files);

        default void onFailed() {
            onFailure();
        }

        default void onFailure() {
        }
    }

    public static void download(List<String> urls, int type, Callback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        String dir = C.FilePath.getFilePath();
        if (urls == null || urls.isEmpty() || TextUtils.isEmpty(dir)) {
            main.post(callback::onFailed);
            return;
        }
        new File(dir).mkdirs();
        final String[] files = new String[urls.size()];
        // left reaches zero only when every task completes; a failed task never completes, so
        // after a failure onSuccess cannot run.
        final int[] left = {urls.size()};
        final boolean[] failed = {false};
        // One timestamp per call plus the index gives distinct names, e.g. media_<stamp>_2.mp4 for
        // the third url.
        long stamp = System.currentTimeMillis();
        for (int i = 0; i < urls.size(); i++) {
            final int index = i;
            // String.valueOf turns a null entry into the text "null" instead of throwing.
            String url = String.valueOf(urls.get(i));
            String path = dir + File.separator + "media_" + stamp + "_" + i + extension(url, type);
            // Forced re-download means a file already at the path is fetched again instead of
            // being reused.
            FileDownloader.getImpl().create(url)
                    .setPath(path)
                    .setForceReDownload(true)
                    .setListener(new FileDownloadListener() {
                        @Override
                        protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        }

                        @Override
                        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        }

                        @Override
                        protected void completed(BaseDownloadTask task) {
                            // Storing by index keeps the result in url order, whatever order the
                            // tasks finish in.
                            files[index] = task.getTargetFilePath();
                            left[0]--;
                            if (left[0] == 0 && !failed[0]) {
                                List<String> result = new ArrayList<>();
                                for (String file : files) {
                                    result.add(file);
                                }
                                callback.onSuccess(result);
                            }
                        }

                        @Override
                        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                            // A paused task counts as a failure, since it would never complete and
                            // left could not reach zero.
                            fail();
                        }

                        @Override
                        protected void error(BaseDownloadTask task, Throwable e) {
                            fail();
                        }

                        @Override
                        protected void warn(BaseDownloadTask task) {
                        }

                        private void fail() {
                            // The flag makes onFailed run at most once, even when several tasks
                            // fail.
                            if (!failed[0]) {
                                failed[0] = true;
                                callback.onFailed();
                            }
                        }
                    })
                    .start();
        }
    }

    /**
     * The url's own extension (".mp4", ".png", ...) or the one the type says.
     */
    public static String extension(String url, int type) {
        String name = Uri.parse(url).getLastPathSegment();
        if (name != null) {
            int dot = name.lastIndexOf('.');
            // Accepts an extension of up to four characters after a dot that is not the first
            // character. For example, "clip.MP4" gives ".mp4", while "a.backup" (7 characters from
            // the dot) or ".hidden" (dot at 0) fall back to the type's default.
            if (dot > 0 && name.length() - dot <= 5) {
                return name.substring(dot).toLowerCase();
            }
        }
        return type == TYPE_IMAGE ? ".jpg" : ".mp4";
    }
}
