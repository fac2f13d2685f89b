/*
 * Part of the RxGalleryFinal stand-in (cn.finalteam.rxgalleryfinal; the library is not served
 * here): a headless fragment that opens the system's picker (ACTION_GET_CONTENT) for one picture
 * or video, copies the picked content into a file in the cache dir and hands that file's path
 * to the receiver as an ImageRadioResultEvent.
 */
package cn.finalteam.rxgalleryfinal;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;

public class PickerFragment extends Fragment {

    static final String TAG = "RxGalleryFinalPicker";
    static final int PICK_REQUEST_CODE = 17001;

    private String mimeType;
    private RxBusResultDisposable<ImageRadioResultEvent> receiver;

    static void pick(Activity activity, String mimeType, RxBusResultDisposable<ImageRadioResultEvent> receiver) {
        if (!(activity instanceof FragmentActivity)) {
            throw new IllegalArgumentException("The picker needs a FragmentActivity");
        }
        FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
        Fragment old = fm.findFragmentByTag(TAG);
        if (old != null) {
            fm.beginTransaction().remove(old).commitNowAllowingStateLoss();
        }
        PickerFragment fragment = new PickerFragment();
        fragment.mimeType = mimeType;
        fragment.receiver = receiver;
        fm.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
        fragment.open();
    }

    @SuppressWarnings("deprecation")
    private void open() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(mimeType);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(intent, PICK_REQUEST_CODE);
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK_REQUEST_CODE) {
            return;
        }
        Context context = requireContext();
        RxBusResultDisposable<ImageRadioResultEvent> target = receiver;
        getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        if (resultCode != Activity.RESULT_OK || data == null || data.getData() == null || target == null) {
            return;
        }
        try {
            File file = copyToCache(context, data.getData());
            MediaBean bean = new MediaBean();
            // Only the original path of the MediaBean is filled here, and it names a copy in the
            // app's cache dir; RxGalleryFinal's own gallery fills the bean from the media store,
            // with its id, mime type, size and thumbnail paths as well.
            bean.setOriginalPath(file.getAbsolutePath());
            target.onNext(new ImageRadioResultEvent(bean));
        } catch (IOException e) {
            Toast.makeText(context, "读取文件失败", Toast.LENGTH_SHORT).show();
        }
    }

    private static File copyToCache(Context context, Uri uri) throws IOException {
        ContentResolver resolver = context.getContentResolver();
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(resolver.getType(uri));
        if (extension == null) {
            String name = uri.getLastPathSegment();
            int dot = name == null ? -1 : name.lastIndexOf('.');
            extension = dot >= 0 ? name.substring(dot + 1) : "tmp";
        }
        File dir = new File(context.getCacheDir(), "rxgalleryfinal");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        File file = new File(dir, "picked_" + System.currentTimeMillis() + "." + extension);
        InputStream in = resolver.openInputStream(uri);
        if (in == null) {
            throw new IOException("Cannot open " + uri);
        }
        try {
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
        return file;
    }
}
