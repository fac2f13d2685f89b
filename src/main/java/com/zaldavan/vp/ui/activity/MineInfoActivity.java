/*
 * Profile screen that shows the stored avatar, phone and nickname and lets the user replace the
 * avatar or open the nickname editor. An avatar change runs in steps: picker dialog, then camera
 * (answered in onActivityResult) or gallery (answered in the picker callback), then
 * presenter.uploadFile. showUploadSuccess keeps the returned key and calls updateProfile with it
 * and the current nickname. showData then saves the key to preferences, posts UserInfoFreshEvent
 * and redraws the avatar. The activity is registered on EventBus from readArguments until
 * onDestroy, so onEvent can reload the nickname after edits.
 */
package com.zaldavan.vp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.zaldavan.vp.R;
import com.zaldavan.vp.model.constant.C;
import com.zaldavan.vp.app.AppApplication;
import com.zaldavan.vp.model.event.UserInfoFreshEvent;
import com.zaldavan.vp.ui.base.ToolbarActivity;
import com.zaldavan.vp.widgets.dialog.DialogSelectHeader;

import cn.finalteam.rxgalleryfinal.RxGalleryFinalApi;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;

import de.hdodenhof.circleimageview.CircleImageView;

import app.mvp.RequiresPresenter;
import app.presenter.FileUploadPresenter;
import app.helper.ImageLoader;
import app.helper.ToastUtils;
import app.helper.FileUtils;
import app.view.FileUploadView;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

@RequiresPresenter(FileUploadPresenter.class)
public class MineInfoActivity extends ToolbarActivity<FileUploadPresenter> implements FileUploadView, View.OnClickListener {
    @BindView(R.id.rl_user_img)
    LinearLayout rlUserImg;
    @BindView(R.id.rl_user_nick)
    RelativeLayout rlUserNick;
    @BindView(R.id.iv_header)
    CircleImageView ivHeader;
    @BindView(R.id.iv_select)
    ImageView ivSelect;
    @BindView(R.id.tv_user_account)
    TextView tvUserAccount;
    @BindView(R.id.rl_user_account)
    RelativeLayout rlUserAccount;
    @BindView(R.id.tv_user_nick)
    TextView tvUserNick;
    /**
     * Current nickname, read from preferences at start and again in onEvent. It is passed to the
     * nickname editor and sent unchanged with every avatar update.
     */
    private String nickName;
    /**
     * Key returned by the upload, set in showUploadSuccess and written to preferences only in
     * showData.
     */
    private String avatarUrl;


    public static void launch(Context context, Bundle bundle) {
        Intent intent = new Intent(context, MineInfoActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    @Override
    public void readArguments(Bundle savedInstanceState) {
        initLayout(R.layout.activity_mine_info, R.string.mine_mine_info_title, BACK_VISIBLE);
        // Paired with the unregister in onDestroy. greenrobot EventBus throws if the same object
        // registers twice.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initViews() {
        ImageLoader.getInstance().load(AppApplication.getPreferences().getString(C.Constant.SP_AVATAR), ivHeader);
        tvUserAccount.setText(AppApplication.getPreferences().getString(C.Constant.SP_PHONE));
        nickName = AppApplication.getPreferences().getString(C.Constant.SP_NICK_NAME);
        if (!TextUtils.isEmpty(nickName)) {
            tvUserNick.setText(nickName);
        }
        rlUserImg.setOnClickListener(this);
        rlUserNick.setOnClickListener(this);
    }

    private void showHeaderPicker() {
        DialogSelectHeader dialogSelectHeader = new DialogSelectHeader(context, new DialogSelectHeader.CallBack() {
            @Override
            public void camera() {
                RxGalleryFinalApi.openZKCamera(MineInfoActivity.this);
            }

            @Override
            public void gallery() {
                RxGalleryFinalApi.openRadioSelectImage(MineInfoActivity.this, new RxBusResultDisposable<ImageRadioResultEvent>() {
                    @Override
                    public void onEvent(ImageRadioResultEvent result) throws Exception {
                        String uri = result.getResult().getOriginalPath();
                        String path;
                        // From Android 10 on, the gallery path is treated as a uri string and
                        // resolved to a file path by FileUtils.getPath. On older versions it is
                        // used as a file path directly.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            //转换 content:// uri
                            path = FileUtils.getPath(context, Uri.parse(uri));
                        } else {
                            path = uri;
                        }

                        // The upload answers through showUploadSuccess or showUploadError.
                        showLoading();
                        // 上传图片
                        presenter.uploadFile(new File(path));
                    }
                }, false, true);
            }
        });
        // The dialog is only shown here, and its camera and gallery callbacks start the rest of
        // the avatar flow.
        new com.lxj.xpopup.XPopup.Builder(this).hasShadowBg(Boolean.TRUE).asCustom(dialogSelectHeader).show();
    }

    @Override
    public void initData() {

    }

    @Override
    public void showData(String key) {
        ToastUtils.showToast("修改成功");
        // Preferences are updated only after the profile update succeeds, so a failed
        // updateProfile leaves the stored avatar unchanged.
        AppApplication.getPreferences().putString(C.Constant.SP_AVATAR,avatarUrl);
        // This activity is also a subscriber, so the post runs its own onEvent as well and reloads
        // the nickname from preferences.
        EventBus.getDefault().post(new UserInfoFreshEvent());
        // Loads from the uploaded key, replacing the local preview shown for camera photos.
        ImageLoader.getInstance().load(avatarUrl, ivHeader);
    }

    @Override
    public void showUploadError() {
        ToastUtils.showToast("修改失败");
    }

    @Override
    public void showError(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void showUploadSuccess(String key) {
        // Kept because showData uses this field, not its own key argument, for preferences and the
        // image.
        avatarUrl = key;
        showLoading();
        // Sends the current nickName with the new key, so the profile update carries the unchanged
        // nickname.
        presenter.updateProfile(key, nickName);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 处理照相结果回调
        if (requestCode == RxGalleryFinalApi.TAKE_IMAGE_REQUEST_CODE && resultCode == RESULT_OK) {
            // 获取选择头像
            String photoPath = RxGalleryFinalApi.fileImagePath.getPath();
            // Uri.fromFile followed by getPath gives back the same file path, which is used to
            // preview the photo before the upload finishes.
            Uri uri = Uri.fromFile(new File(photoPath));
            ImageLoader.getInstance().loadLocal(uri.getPath(), ivHeader);
            showLoading();
            // 上传图片
            presenter.uploadFile(new File(photoPath));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_user_img:
                showHeaderPicker();
                break;
            case R.id.rl_user_nick:
                // The editor receives the current nickname under INTENT_COMMON_KEY. The change
                // comes back through UserInfoFreshEvent, not an activity result.
                Bundle bundle = new Bundle();
                bundle.putString(C.IntentKey.INTENT_COMMON_KEY, nickName);
                MineInfoModifyNickActivity.start(context, bundle);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * POSTING runs on the poster's thread, and setText below touches a view, so these events must
     * be posted from the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(UserInfoFreshEvent userInfoFreshEvent) {
        // The assignment also updates nickName, so the next avatar update sends the new nickname.
        tvUserNick.setText(nickName = AppApplication.getPreferences().getString(C.Constant.SP_NICK_NAME));
    }
}
