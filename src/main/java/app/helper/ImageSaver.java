/*
 * Saves a Bitmap as a JPEG into the device's shared images on a background IO task and reports the
 * outcome with a toast. Below Android Q it writes straight into DCIM/Camera, registers that path
 * with MediaStore and broadcasts a media scan. From Q on it writes a temporary file, inserts a
 * MediaStore row under Pictures and streams the file into that row. If the copy fails it removes
 * the row, and the temporary file is deleted either way. Exceptions thrown from doInBackground
 * reach onFail.
 */
package app.helper;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.annotation.Nullable;

import com.zaldavan.vp.model.constant.C;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.SDCardUtils;
import com.blankj.utilcode.util.CloseUtils;
import com.blankj.utilcode.util.ThreadUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 保存图片到系统相册
 */
public class ImageSaver {
    /**
     * Returns at once; the file work runs through ThreadUtils.executeByIo, and one of the three
     * toast callbacks reports how it ended.
     */
    public static void saveImage(Context context, Bitmap image) {
        //保存图片到本地
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Object>() {

            @Nullable
            @Override
            public Object doInBackground() throws Throwable {
                // The millisecond timestamp gives different names to saves that start in different
                // milliseconds; two saves in the same millisecond get the same name.
                String fileName = "shangxiaomi_" + System.currentTimeMillis() + ".jpg";
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    String saveDir = SDCardUtils.getSDCardPathByEnvironment() + "/" + Environment.DIRECTORY_DCIM
                            + File.separator + "Camera" + File.separator;
                    File hFile = null;
                    FileOutputStream out = null;
                    try {
                        hFile = new File(saveDir, fileName);
                        // The Camera directory is not created here, so opening the stream throws
                        // if it is missing, and the rethrown exception goes to onFail before any
                        // MediaStore row is made.
                        out = new FileOutputStream(hFile.toString());
                        image.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    } catch (Exception e) {
                        e.printStackTrace();
                        throw e;
                    } finally {
                        if (out != null) {
                            out.close();
                        }
                    }
                    ContentValues values = new ContentValues();

                    // The DATA column records the absolute path of the file already written, so
                    // the MediaStore entry refers to that file.
                    values.put(MediaStore.Images.Media.DATA, hFile
                            .getAbsolutePath());
                    values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                    ContentResolver cr = context.getContentResolver();
                    Uri uri = cr.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            values);
                    // The scan broadcast carries the new entry's URI so the media scanner indexes
                    // it.
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    intent.setData(uri);
                    context.sendBroadcast(intent);
                } else {
                    // 先写入临时文件，再复制到 MediaStore
                    File pictureFile = C.FilePath.getPicturesDirectory();
                    File imageFile = new File(pictureFile, fileName);
                    // The temporary copy goes into the directory given by
                    // C.FilePath.getPicturesDirectory, and the finally block below deletes it
                    // whether or not the copy succeeds.
                    ImageUtils.save(image, imageFile, Bitmap.CompressFormat.JPEG);


                    ContentValues values = new ContentValues();

                    values.put(MediaStore.Images.Media.DESCRIPTION, "This is an qr image");
                    values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
                    values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                    values.put(MediaStore.Images.Media.TITLE, "Image.jpg");
                    // RELATIVE_PATH puts the entry in the shared Pictures folder.
                    values.put(MediaStore.Images.Media.RELATIVE_PATH,
                            Environment.DIRECTORY_PICTURES + "/");

                    //获取外存公共存储空间（相册）的uri,根据系统给我们提供的url去写入我们的文件
                    Uri external =
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

                    //获取ContentResolver
                    ContentResolver resolver = context.getContentResolver();
                    //通过ContentResolver根据URI向MediaStore插入一条数据,返回一个Uri
                    Uri insertUri = resolver.insert(external, values);

                    BufferedInputStream inputStream = null;
                    OutputStream os = null;
                    try {
                        inputStream =
                                new BufferedInputStream(new FileInputStream(imageFile));
                        //通过ContentResolver获取输出流
                        if (insertUri != null) {
                            os = resolver.openOutputStream(insertUri);
                        }
                        // os stays null when insert returned no URI, so that case becomes an
                        // IOException and goes through the same cleanup as a failed write.
                        if (os != null) {
                            // Copies in 4096-byte chunks. For example, a 10000-byte file is read
                            // as 4096, 4096 and 1808 bytes, and then read returns -1 and the loop
                            // ends.
                            byte[] buffer = new byte[1024 * 4];
                            int len;
                            while ((len = inputStream.read(buffer)) != -1) {
                                //写入文件到外存公共存储目录
                                os.write(buffer, 0, len);
                            }
                            os.flush();
                        } else {
                            throw new IOException("no media store entry for " + fileName);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        // Deleting the inserted row on failure keeps an empty or partial entry out
                        // of the collection. The exception is then rethrown, so onFail shows the
                        // failure toast.
                        if (insertUri != null) {
                            resolver.delete(insertUri, null, null);
                        }
                        throw e;
                    } finally {
                        CloseUtils.closeIO(os, inputStream);
                        imageFile.delete();
                    }
                }
                return null;
            }


            @Override
            public void onSuccess(@Nullable Object result) {
                // 显示结果
                ToastUtils.showAppToast("\u56fe\u7247\u5df2\u4fdd\u5b58");
            }

            @Override
            public void onCancel() {
                ToastUtils.showAppToast("\u4fdd\u5b58\u53d6\u6d88");
            }

            @Override
            public void onFail(Throwable t) {
                ToastUtils.showAppToast("\u4fdd\u5b58\u5931\u8d25");
            }

        });

    }
}
