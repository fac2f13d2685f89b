/*
 * Stand-in for RxGalleryFinal's cn.finalteam.rxgalleryfinal.RxGalleryFinalApi (RxGalleryFinal is
 * not served here). Instead of the library's own gallery it uses the system's apps:
 * - openZKCamera / openZKCameraForVideo start the camera (ACTION_IMAGE_CAPTURE for request code
 *   19001, ACTION_VIDEO_CAPTURE for 18001) with an output file in the app's external files dir;
 *   that file is kept in fileImagePath, and the caller's onActivityResult reads it.
 * - openRadioSelectImage and getInstance(..).setType(..).setVDRadioResultEvent(..).open() open the
 *   system's picker (ACTION_GET_CONTENT, image/* or video/*) and hand the picked content, copied
 *   into a file in the cache dir, to the receiver (see PickerFragment).
 */
package cn.finalteam.rxgalleryfinal;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;

public class RxGalleryFinalApi {

    public static final int TAKE_IMAGE_REQUEST_CODE = 19001;
    public static final int TAKE_VIDEO_REQUEST_CODE = 18001;
    /** Types for setType: the first argument picks pictures or videos. */
    public static final int TYPE_IMAGE = 701;
    public static final int TYPE_VIDEO = 702;

    /** The file the last camera call writes to. */
    public static File fileImagePath;

    private static String imgSaveFolder = "rxgalleryfinal";
    /** Kept for the library's crop step, which the system's apps do not offer. */
    private static String imgCropFolder = "rxgalleryfinal/crop";

    private final Activity activity;
    private int type = TYPE_IMAGE;
    private RxBusResultDisposable<ImageRadioResultEvent> radioReceiver;

    private RxGalleryFinalApi(Activity activity) {
        this.activity = activity;
    }

    public static RxGalleryFinalApi getInstance(Activity activity) {
        return new RxGalleryFinalApi(activity);
    }

    /** type: TYPE_IMAGE or TYPE_VIDEO; mt: the choice mode (only single choice is supported). */
    public RxGalleryFinalApi setType(int type, int mt) {
        this.type = type;
        return this;
    }

    public RxGalleryFinalApi setVDRadioResultEvent(RxBusResultDisposable<ImageRadioResultEvent> receiver) {
        this.radioReceiver = receiver;
        return this;
    }

    /** The flag of the library (crop after picking) has no counterpart in the system's picker. */
    public RxGalleryFinalApi setVDRadioResultEvent(RxBusResultDisposable<ImageRadioResultEvent> receiver, boolean flag) {
        return setVDRadioResultEvent(receiver);
    }

    public RxGalleryFinalApi open() {
        PickerFragment.pick(activity, type == TYPE_VIDEO ? "video/*" : "image/*", radioReceiver);
        return this;
    }

    public static RxGalleryFinalApi openRadioSelectImage(Activity activity, RxBusResultDisposable<ImageRadioResultEvent> receiver, boolean flag) {
        return getInstance(activity).setType(TYPE_IMAGE, 1).setVDRadioResultEvent(receiver).open();
    }

    /** flag and isCrop are the library's gallery options; the system's picker has neither. */
    public static RxGalleryFinalApi openRadioSelectImage(Activity activity, RxBusResultDisposable<ImageRadioResultEvent> receiver, boolean flag, boolean isCrop) {
        return openRadioSelectImage(activity, receiver, flag);
    }

    public static void setImgSaveRxSDCard(String name) {
        imgSaveFolder = name;
    }

    public static void setImgSaveRxCropSDCard(String name) {
        imgCropFolder = name;
    }

    /** Takes a picture with the camera app; context is an Activity or an androidx Fragment. */
    public static void openZKCamera(Object context) {
        capture(context, MediaStore.ACTION_IMAGE_CAPTURE, Environment.DIRECTORY_PICTURES, "IMG_", ".jpg", TAKE_IMAGE_REQUEST_CODE);
    }

    /** Records a video with the camera app; context is an Activity or an androidx Fragment. */
    public static void openZKCameraForVideo(Object context) {
        capture(context, MediaStore.ACTION_VIDEO_CAPTURE, Environment.DIRECTORY_MOVIES, "VID_", ".mp4", TAKE_VIDEO_REQUEST_CODE);
    }

    @SuppressWarnings("deprecation")
    private static void capture(Object caller, String action, String dirType, String prefix, String suffix, int requestCode) {
        Context context = caller instanceof Fragment ? ((Fragment) caller).requireContext() : (Context) caller;
        File base = context.getExternalFilesDir(dirType);
        if (base == null) {
            base = new File(context.getFilesDir(), dirType);
        }
        File dir = new File(base, imgSaveFolder);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            Toast.makeText(context, "无法创建文件夹", Toast.LENGTH_SHORT).show();
            return;
        }
        String stamp = new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date());
        fileImagePath = new File(dir, prefix + stamp + suffix);
        Uri output = outputUri(context, fileImagePath);
        Intent intent = new Intent(action);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        // Given here, the clip keeps Android from rewriting a file Uri through the media store.
        intent.setClipData(ClipData.newRawUri("", output));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            if (caller instanceof Fragment) {
                ((Fragment) caller).startActivityForResult(intent, requestCode);
            } else {
                ((Activity) caller).startActivityForResult(intent, requestCode);
            }
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "没有可用的相机", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A content Uri through the app's FileProvider (authority <package>.android7.fileprovider)
     * when it serves the file, else a file Uri.
     */
    private static Uri outputUri(Context context, File file) {
        try {
            return FileProvider.getUriForFile(context, context.getPackageName() + ".android7.fileprovider", file);
        } catch (IllegalArgumentException e) {
            return Uri.fromFile(file);
        }
    }
}
