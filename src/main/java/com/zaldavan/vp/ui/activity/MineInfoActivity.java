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
import com.zaldavan.vp.app.AppApplication;
import com.zaldavan.vp.model.event.UserInfoFreshEvent;
import com.zaldavan.vp.ui.base.ToolbarActivity;
import com.zaldavan.vp.widgets.dialog.DialogSelectHeader;

import d.b.a.c_2;
import d.b.a.i.d_2;
import d.b.a.i.e.e_2;

import de.hdodenhof.circleimageview.CircleImageView;

import app.mvp.RequiresPresenter;
import app.presenter.FileUploadPresenter;
import app.common.core.utils.ImageLoader;
import app.common.core.utils.ToastUtils;
import app.common.core.utils.UriUtils;
import app.common.core.view.FileUploadView;

import java.io.File;

import n.b.a.m_2;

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
    private String nickName;
    private String avatarUrl;


    public static void launch(Context context, Bundle bundle) {
        Intent intent = new Intent(context, MineInfoActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    @Override
    public void initLayout(Bundle savedInstanceState) {
        setLayoutAndTitle(R.layout.activity_mine_info, R.string.mine_mine_info_title, 0);
        // Registers for events here and unregisters in onDestroy, so nickname changes made
        // elsewhere update this screen.
        n.b.a.c_2.f().v(this);
    }

    @Override
    public void initView() {
        ImageLoader.getInstance().load(AppApplication.getPreferences().getString("sp_avatar"), ivHeader);
        tvUserAccount.setText(AppApplication.getPreferences().getString("sp_phone"));
        nickName = AppApplication.getPreferences().getString("sp_nick_name");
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
                c_2.w(MineInfoActivity.this);
            }

            @Override
            public void gallery() {
                c_2.s(MineInfoActivity.this, new d_2<e_2>() {
                    @Override
                    public void b(e_2 result) throws Exception {
                        // On Android Q and above the picked result is a content URI that must be
                        // turned into a file path before upload.
                        String uri = result.a().l();
                        String path;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            //转换 content:// uri
                            path = UriUtils.getPath(context, Uri.parse(uri));
                        } else {
                            path = uri;
                        }

                        showLoading();
                        // 上传图片
                        presenter.uploadFile(new File(path));
                    }
                }, false, true);
            }
        });
        new e.l.b.b_2.a_2(this).G(Boolean.TRUE).r(dialogSelectHeader).show();
    }

    @Override
    public void initData() {

    }

    @Override
    public void onRequestSuccess(String key) {
        ToastUtils.showToast("修改成功");
        n.b.a.c_2.f().q(new UserInfoFreshEvent());
        // The avatar is saved to preferences and shown only after the profile update succeeds, not
        // right after upload.
        AppApplication.getPreferences().putString("sp_avatar",avatarUrl);
        ImageLoader.getInstance().load(avatarUrl, ivHeader);
    }

    @Override
    public void onRequestFailure() {
        ToastUtils.showToast("修改失败");
    }

    @Override
    public void onRequestError(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void onUploadSuccess(String key) {
        // The uploaded key is kept so the success callback can store it and show it as the new
        // avatar.
        avatarUrl = key;
        showLoading();
        // The profile update sends the new avatar key together with the current nickname so the
        // nickname stays as it is.
        presenter.requestData(key, nickName);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 处理照相结果回调
        if (requestCode == 19001 && resultCode == RESULT_OK) {
            // 获取选择头像
            String photoPath = c_2.d_4.getPath();
            Uri uri = Uri.fromFile(new File(photoPath));
            // The local photo is shown at once as a preview while the upload runs.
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
                Bundle b = new Bundle();
                // The current nickname is passed so the edit screen can start from it.
                b.putString("intent_common_key", nickName);
                MineInfoModifyNickActivity.launch(context, b);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        n.b.a.c_2.f().A(this);
    }

    /**
     * Runs on the posting thread and reads the nickname back from preferences rather than from the
     * event.
     */
    @m_2(threadMode = ThreadMode.POSTING)
    public void onEvent(UserInfoFreshEvent userInfoFreshEvent) {
        tvUserNick.setText(AppApplication.getPreferences().getString("sp_nick_name"));
    }
}
