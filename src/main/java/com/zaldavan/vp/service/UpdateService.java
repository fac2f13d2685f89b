/*
 * Downloads an update APK to one fixed file and reports its percent progress in two places: as an
 * AppUpdateEvent on EventBus and in an ongoing notification with id 1000. When the download
 * finishes, it opens the system installer. onCreate sets up FileDownloader, fixes apkPath and
 * deletes any leftover file; onStartCommand then builds the notification builder for the running
 * SDK, reads the url and fromWhere extras and queues the download. Every progress and completion
 * callback goes through postProgress to showProgress, which at 100 first checks that the archive
 * is this app's package signed like the installed one. A download error or a failed check posts
 * DownEvent(true), shows a toast and stops the service.
 */
package com.zaldavan.vp.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.zaldavan.vp.R;
import com.zaldavan.vp.model.constant.C;
import com.zaldavan.vp.model.event.AppUpdateEvent;
import com.zaldavan.vp.model.event.DownEvent;

import app.helper.ToastUtils;
import com.blankj.utilcode.util.SDCardUtils;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;

public class UpdateService extends Service {

    public NotificationManager notificationManager;
    public Notification notification;
    /**
     * One builder is set per start: legacyBuilder below Android O and channelBuilder from O on.
     * showProgress picks it with the same SDK check, so the other one stays null.
     */
    public NotificationCompat.Builder legacyBuilder;
    public NotificationCompat.Builder channelBuilder;

    public String channelId = "1";
    public String channelName = "channel_name";
    public int fromWhere;
    public String apkPath;
    public int retryCount = 0;
    /**
     * Replaced in each onStartCommand and changed in place by showProgress, so every EventBus post
     * sends this same object with its latest progress.
     */
    public AppUpdateEvent updateEvent;
    /**
     * Assigned only when SDCardUtils reports storage available; otherwise it stays null.
     */
    public File apkFile;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private void startDownload(String url) {
        FileDownloadUtils.setDefaultSaveRootPath(C.FilePath.getFilePath());
        FileDownloader.getImpl()
                .create(url)
                .setPath(apkPath)
                .setAutoRetryTimes(1)
                .setListener(new FileDownloadListener() {
                    @Override
                    public void completed(BaseDownloadTask baseDownloadTask) {
                        // Completion counts as 100 percent, which sends showProgress into its
                        // signature check and the installer launch.
                        postProgress(UpdateService.this, 100);
                    }

                    @Override
                    public void started(BaseDownloadTask baseDownloadTask) {

                    }

                    @Override
                    public void error(BaseDownloadTask baseDownloadTask, Throwable e) {
                        // A failed download shows a toast, posts DownEvent(true) and stops the
                        // service.
                        ToastUtils.show("应用下载出错，请稍后再试");
                        EventBus.getDefault().post(new DownEvent(true));
                        stopSelf();
                    }

                    @Override
                    public void progress(BaseDownloadTask baseDownloadTask, int soFarBytes, int totalBytes) {
                        // Percent is bytes so far over the total, times 100, truncated: 512 of
                        // 2048 bytes gives 25. When soFarBytes exceeds totalBytes, as with a
                        // negative unknown total, the update is dropped. 0 of 0 gives NaN, which
                        // the int cast turns into 0. When soFarBytes equals totalBytes this
                        // already yields 100 and takes the same finishing path as completed.
                        if (soFarBytes <= totalBytes) {
                            postProgress(UpdateService.this, (int) (((double) soFarBytes / totalBytes) * 100));
                        }
                    }

                    @Override
                    public void retry(BaseDownloadTask baseDownloadTask, Throwable e, int soFarBytes, int totalBytes) {
                    }

                    @Override
                    public void paused(BaseDownloadTask baseDownloadTask, int soFarBytes, int totalBytes) {
                    }

                    @Override
                    public void connected(BaseDownloadTask baseDownloadTask, String etag, boolean fromBeginning, int soFarBytes, int totalBytes) {
                    }

                    @Override
                    public void warn(BaseDownloadTask baseDownloadTask) {
                    }

                    @Override
                    public void pending(BaseDownloadTask baseDownloadTask, int soFarBytes, int totalBytes) {
                    }
                }).start();
    }


    private Intent buildInstallIntent(String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from a Service
        // context, not from an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        attachApkUri(intent, path);
        return intent;
    }

    private PendingIntent buildInstallPendingIntent(String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        attachApkUri(intent, path);
        return PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private void attachApkUri(Intent intent, String path) {
        File file = new File(path);
        // An empty file is created when none exists at the path; a creation failure is only
        // printed, and the URI is built anyway.
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The authority must match a provider declared in the manifest, or getUriForFile
            // throws IllegalArgumentException.
            Uri contentUri = FileProvider.getUriForFile(getApplicationContext(), getPackageName() + ".android7.fileprovider", file);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
    }

    public static void postProgress(UpdateService updateService, int progress) {
        updateService.showProgress(progress);
    }

    /**
     * Returns true only if the file parses as a package with this app's package name and at least
     * one signature, and those signatures equal the installed app's. Any other outcome, including
     * the app's own info not being found, returns false.
     */
    private boolean matchesInstalledSignature(String path) {
        PackageManager pm = getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(path, PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0
                || !getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            // Arrays.equals compares element by element in order, so both the lengths and every
            // position must match.
            return installed.signatures != null && Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private void showProgress(int progress) {
        // The signature check runs only at 100. On failure the file is deleted, the user is told,
        // DownEvent(true) is posted and notification 1000 is removed, all before any progress
        // event goes out.
        if (progress == 100 && !matchesInstalledSignature(apkPath)) {
            new File(apkPath).delete();
            ToastUtils.show("应用下载出错，请稍后再试");
            EventBus.getDefault().post(new DownEvent(true));
            notificationManager.cancel(1000);
            stopSelf();
            return;
        }
        updateEvent.setProgress(progress);
        EventBus.getDefault().post(updateEvent);
        if (progress == 100) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                channelBuilder.setProgress(100, progress, false);
                channelBuilder.setContentText("点击安装");
            } else {
                legacyBuilder.setProgress(100, progress, false);
                legacyBuilder.setContentText("点击安装");
            }

            // The installer opens at once and stopSelf is requested, yet the code below still
            // posts a final notification whose tap reopens the installer.
            startActivity(buildInstallIntent(apkPath));
            stopSelf();
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                channelBuilder.setProgress(100, progress, false);
                channelBuilder.setContentText("已下载:" + progress + "%");
            } else {
                legacyBuilder.setProgress(100, progress, false);
                legacyBuilder.setContentText("已下载:" + progress + "%");
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Below 100 the tap target wraps an empty Intent; at 100 it is the install intent for
            // apkPath.
            channelBuilder.setContentIntent(progress >= 100 ? buildInstallPendingIntent(apkPath) : PendingIntent.getActivity(this, 0, new Intent(), PendingIntent.FLAG_UPDATE_CURRENT));
            notification = channelBuilder.build();
        } else {
            legacyBuilder.setContentIntent(progress >= 100 ? buildInstallPendingIntent(apkPath) : PendingIntent.getActivity(this, 0, new Intent(), PendingIntent.FLAG_UPDATE_CURRENT));
            notification = legacyBuilder.build();
        }
        // FLAG_AUTO_CANCEL is added to every built notification, overriding the builders'
        // setAutoCancel(false), so a tap dismisses it.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        notificationManager.notify(1000, notification);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public void createChannel(NotificationManager manager) {
        // Runs on every start command; creating a channel whose id already exists does not change
        // its importance.
        NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_MIN);
        manager.createNotificationChannel(notificationChannel);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public NotificationCompat.Builder buildChannelNotification(String title) {
        return new NotificationCompat.Builder(getApplicationContext(), channelId)
                .setContentTitle(title)
                .setWhen(System.currentTimeMillis())
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setAutoCancel(false)
                .setOngoing(true)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                .setSmallIcon(R.mipmap.ic_launcher);
    }

    public NotificationCompat.Builder buildLegacyNotification(String title) {
        // Uses the builder constructor without a channel id; it is called only below Android O.
        return new NotificationCompat.Builder(getApplicationContext())
                .setContentTitle(title)
                .setWhen(System.currentTimeMillis())
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setAutoCancel(false)
                .setOngoing(true)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                .setSmallIcon(R.mipmap.ic_launcher);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        FileDownloader.setup(this); // 初始化下载器
        apkPath = C.FilePath.getFilePath() + File.separator + "sxm_update" + ".apk";
        // A file left from an earlier run is deleted before any new download starts, but only when
        // SDCardUtils reports storage available.
        if (SDCardUtils.isSDCardEnableByEnvironment()) {
            apkFile = new File(apkPath);
            if (apkFile.exists()) {
                apkFile.delete();
            }
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannel(notificationManager);
            channelBuilder = buildChannelNotification("商小秘");
        } else {
            legacyBuilder = buildLegacyNotification("商小秘");
        }
        // A restart after the process was killed brings no intent and nothing to download.
        if (intent == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        String url = intent.getStringExtra("url");
        fromWhere = intent.getIntExtra("fromWhere", 0);
        updateEvent = new AppUpdateEvent(0); // 初始进度
        updateEvent.setFromWhere(fromWhere);
        // Anything thrown while queuing the download is only printed; the service is not stopped
        // here.
        try {
            startDownload(url);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Service's default return is START_STICKY for current target SDKs, so a killed process
        // may restart the service with the null intent handled above.
        return super.onStartCommand(intent, flags, startId);
    }
}
