/*
 * Shows a non-cancelable update prompt whose buttons do not close it by themselves. After create,
 * replaceAlertHandler swaps the dialog controller's click handler for DialogClickHandler. Pressing
 * download asks for storage permissions and, if they are granted, starts UpdateService with the
 * url and fromWhere; cancel dismisses explicitly. The dialog and its buttons live in static fields
 * that each call overwrites, and the positive listener reads positiveButton from them at click
 * time.
 */
package app.helper;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.zaldavan.vp.R;
import com.zaldavan.vp.service.UpdateService;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

/**
 * Utis for dialog
 * <p>
 */

public class UpdateDialog {

    public static AlertDialog dialog;
    @SuppressLint("StaticFieldLeak")
    public static Button positiveButton, negativeButton;

    public static com.tbruyelle.rxpermissions2.RxPermissions permissionRequester;

    /**
     * Reads the private mAlert controller of the dialog by reflection and sets its mHandler, so
     * this must run after create and before any click. If a field is missing, the error is only
     * printed and the stock handler stays in place.
     */
    public static void replaceAlertHandler() {
        try {
            Field field_alert = dialog.getClass().getDeclaredField("mAlert");
            field_alert.setAccessible(true);
            Object oAlertController = field_alert.get(dialog);
            Field field_handler = oAlertController.getClass().getDeclaredField("mHandler");
            field_handler.setAccessible(true);
            field_handler.set(oAlertController, new DialogClickHandler(dialog));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dispatches button clicks without dismissing the dialog
     */
    public static class DialogClickHandler extends Handler {
        public WeakReference<DialogInterface> dialogRef;

        public DialogClickHandler(DialogInterface mDialog) {
            dialogRef = new WeakReference<>(mDialog);
        }

        @SuppressWarnings("all")
        @Override
        public void handleMessage(Message msg) {
            // Only the three button codes reach a listener, and every other message is dropped,
            // which keeps the dialog open after a click; msg.obj is taken to be the button's
            // OnClickListener.
            switch (msg.what) {
                case DialogInterface.BUTTON_POSITIVE:
                case DialogInterface.BUTTON_NEGATIVE:
                case DialogInterface.BUTTON_NEUTRAL:
                    ((DialogInterface.OnClickListener) msg.obj).onClick(
                            dialogRef.get(), msg.what);
                    break;
            }
        }
    }

    /**
     * Show update dialog
     */
    @SuppressLint("CheckResult")
    public static AlertDialog showUpdateDialog(final FragmentActivity activity, String message, final String url, final int fromWhere) {
        AlertDialog.Builder builder;
        // On Lollipop and later the platform Material light alert theme is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder = new AlertDialog.Builder(activity, android.R.style.Theme_Material_Light_Dialog_Alert);
        } else {
            builder = new AlertDialog.Builder(activity);
        }

        builder.setTitle(activity.getResources().getString(R.string.update_find_new_version));
        builder.setMessage(message);

        try {
            builder.setPositiveButton(activity.getResources().getString(R.string.update_goto_download), (dialog, which) -> {
                // Acts only while the button still shows the download label, which is checked at
                // click time against the static positiveButton set after show.
                if (activity.getResources().getString(R.string.update_goto_download).equals(positiveButton.getText().toString())) {
                    // asked through the activity that shows this dialog, not the first one that did
                    permissionRequester = new com.tbruyelle.rxpermissions2.RxPermissions(activity);
                    permissionRequester.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                            .subscribe(new io.reactivex.functions.Consumer<Boolean>() {
                                @Override
                                public void accept(Boolean granted) throws Exception {
                                    // If permission is denied a toast appears and the dialog stays
                                    // open, so pressing the button again asks once more.
                                    if (granted) {
                                        Intent intent = new Intent(activity, UpdateService.class);
                                        intent.putExtra("url", url);
                                        intent.putExtra("fromWhere", fromWhere);
                                        activity.startService(intent);
                                    } else {
                                        ToastUtils.showAppToast(activity.getString(R.string.permission_storage_denied));
                                    }
                                }
                            });
                }
           });

            // Cancel dismisses explicitly because the replaced handler no longer closes the
            // dialog.
            builder.setNegativeButton(activity.getResources().getString(R.string.update_cancel), (dialog, which) -> dialog.dismiss());


            // With cancelable off, back presses and outside taps do not close the dialog, so the
            // cancel button is the way out.
            builder.setCancelable(false);
            dialog = builder.create();

            replaceAlertHandler();
            dialog.show();
            // Buttons exist only after show(), so they are fetched and colored here.
            positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
            positiveButton.setTextColor(ContextCompat.getColor(activity, R.color.system_color_1));

            negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
            negativeButton.setTextColor(ContextCompat.getColor(activity, R.color.font_text_black_333));
            return dialog;
        } catch (Exception e) {
            // Any failure while building or showing the dialog is printed and makes the method
            // return null.
            e.printStackTrace();
            return null;
        }
    }
}
