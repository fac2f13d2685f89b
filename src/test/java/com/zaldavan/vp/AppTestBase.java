package com.zaldavan.vp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.MessageSnapshotGate;
import com.liulishuo.filedownloader.message.MessageSnapshotFlow;
import com.liulishuo.filedownloader.services.FileDownloadService;

import com.zaldavan.vp.app.AppApplication;
import com.zaldavan.vp.model.entity.LoginBean;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import app.helper.ActivityUtils;
import app.helper.SessionUtils;
import app.mvp.BasePresenter;
import app.net.api.ApiClient;
import app.net.converter.HttpResult;
import stubs.backend.StubServer;

/**
 * Starts the stand-in backend once per JVM and points the app at it (system property app.host, read by
 * UrlConstant.init() when the application starts); every test begins logged out with an empty store.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    public static final String PHONE = "13800000000";
    public static final String PASSWORD = "123456";
    public static StubServer server;

    @BeforeClass
    public static void startBackend() {
        if (server == null) {
            System.setProperty("stub.seed", System.getProperty("user.dir") + "/stubs/backend/seed.json");
            server = StubServer.start(0);
            System.setProperty("app.host", server.baseUrl());
        }
    }

    @Before
    public void cleanSession() {
        // Robolectric binds no service by itself: hand FileDownloader its download service as Android would.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), FileDownloadService.SeparateProcessService.class),
                Robolectric.buildService(FileDownloadService.SeparateProcessService.class).create().get().onBind(new Intent()));
        // app and "separate" service share one MessageSnapshotFlow here: the new service just took it, give it back to the app side
        MessageSnapshotFlow.getImpl().setReceiver(new MessageSnapshotGate());
        ActivityUtils.activities.clear();
        // a test reads only the toasts its own steps show
        ShadowToast.reset();
        AppApplication.getCache().clear();
        ApiClient.getInstance().refreshHeaders();
    }

    @After
    public void stopListening() {
        EventBus.getDefault().unregister(AppApplication.getInstance());
        // the next test's application binds FileDownloader's service afresh, with no task left over
        FileDownloader.getImpl().pauseAll();
        FileDownloader.getImpl().clearAllTaskData();
        FileDownloader.getImpl().unBindService();
    }

    /** Logs in through the app's own ApiService and stores the session as the login screen does. */
    public static LoginBean login(String phone, String password) {
        HttpResult<LoginBean> result = BasePresenter.apiService.login(phone, password).blockingFirst();
        SessionUtils.saveLogin(result.getData());
        ApiClient.getInstance().refreshHeaders();
        return result.getData();
    }

    public static LoginBean login() {
        return login(PHONE, PASSWORD);
    }

    /** Runs the main looper while the backend answers, until the condition holds (at most 10 s). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in 10 s");
            }
            Thread.sleep(20);
        }
    }

    /** Waits until a toast is shown and returns its text. */
    public static String waitForToast() throws Exception {
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Lets the looper run for a while (answers that are expected to change nothing). */
    public static void settle() throws Exception {
        long end = System.currentTimeMillis() + 500;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Answers the activity's last permission request as a user tapping "allow" (or "deny") would. */
    public static void answerPermissions(Activity activity, boolean allow) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request == null) {
            throw new AssertionError("no permission was requested");
        }
        int[] results = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (allow) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        }
        // Android clears the pending request when it delivers the answer, so the activity may ask again
        try {
            java.lang.reflect.Field pending = Activity.class.getDeclaredField("mHasCurrentPermissionsRequest");
            pending.setAccessible(true);
            pending.setBoolean(activity, false);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static <T extends Activity> T launch(Class<T> activityClass) {
        return Robolectric.buildActivity(activityClass).setup().get();
    }

    public static <T extends Activity> T launch(Class<T> activityClass, Intent intent) {
        return Robolectric.buildActivity(activityClass, intent).setup().get();
    }

    /** Starts the activity the given one asked for, as Android would. */
    public static Activity follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            throw new AssertionError("no activity was started from " + from.getClass().getSimpleName());
        }
        try {
            return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
