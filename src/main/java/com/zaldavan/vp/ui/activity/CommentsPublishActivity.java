/*
 * Lets the user write a post with either one video or up to six images plus a category, then
 * publishes it. Media comes from a camera-or-gallery picker opened by the video or image tile.
 * Camera results return through onActivityResult and gallery results through an event callback,
 * and both record mediaType and pass the file to presenter.uploadFile. onUploadSuccess feeds the
 * returned URL to addMedia, which rebuilds the flow layout of thumbnails and decides which add
 * tile stays. The send button joins the collected URLs and passes them with the text and category
 * to presenter.publish, and onSuccess closes the screen.
 */
package com.zaldavan.vp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.zaldavan.vp.R;
import com.zaldavan.vp.ui.base.ToolbarActivity;
import com.zaldavan.vp.widgets.CustomFlowLayout;
import com.zaldavan.vp.widgets.dialog.DialogSelectHeader;

import cn.finalteam.rxgalleryfinal.RxGalleryFinalApi;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;

import app.mvp.RequiresPresenter;
import app.presenter.CommentsPublishPresenter;
import app.helper.CollectionUtils;
import app.helper.FileUtils;
import app.helper.ImageLoader;
import app.helper.ToastUtils;
import app.view.CommentsPublishView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RequiresPresenter(CommentsPublishPresenter.class)
public class CommentsPublishActivity extends ToolbarActivity<CommentsPublishPresenter> implements CommentsPublishView, View.OnClickListener {
    @BindView(R.id.ll_video)
    public LinearLayout llVideo;
    @BindView(R.id.ll_img)
    public LinearLayout llImg;
    @BindView(R.id.fl_content)
    public CustomFlowLayout flContent;
    @BindView(R.id.bt_send)
    public Button btSend;
    @BindView(R.id.rb_type)
    public RadioGroup rbType;
    @BindView(R.id.tv_content)
    public EditText tvContent;
    /**
     * URLs currently shown as thumbnails; this is the list sent on publish and the one the delete
     * buttons shrink.
     */
    public List<String> mediaPaths = new ArrayList<>();
    /**
     * Receives every added URL but is emptied only when the last thumbnail is deleted, so it can
     * still hold URLs whose thumbnails were removed.
     */
    public List<String> uploadPaths = new ArrayList<>();
    public String mediaType = "0";//0是视频,  1是图片
    /**
     * Category sent on publish: "1" for rb_expert and "2" for rb_business. It stays "1" until the
     * radio group changes.
     */
    public String category = "1";

    public static void launch(Context context, Bundle bundle) {
        Intent intent = new Intent(context, CommentsPublishActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    @Override
    public void readArguments(Bundle bundle) {
        initLayout(R.layout.activity_master_release, "发布", BACK_VISIBLE);

    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews() {
        llVideo.setOnClickListener(this);
        llImg.setOnClickListener(this);
        btSend.setOnClickListener(this);

        rbType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any other checked id leaves category unchanged.
                switch (checkedId) {
                    case R.id.rb_expert:
                        category = "1";
                        break;
                    case R.id.rb_business:
                        category = "2";
                        break;

                }
            }
        });
    }

    /**
     * Joins paths with '|'; for example, [a, b, c] gives "a|b|c" and [a] gives "a". An empty list
     * gives the empty string, which onClick treats as no media.
     */
    public String joinPaths(List<String> paths) {
        String ret = "";
        if (CollectionUtils.isNotEmpty(paths)) {
            for (int i = 0; i < paths.size(); i++) {
                if (i == 0) {
                    ret += paths.get(i);
                } else {
                    ret = ret + "|" + paths.get(i);
                }
            }
        }
        return ret;
    }

    @Override
    public void onRequestError(int code, String msg) {
        ToastUtils.show(msg);
    }

    /**
     * Rebuilds every thumbnail from mediaPaths on each call instead of appending one, so the
     * delete listeners and the trailing add tile are recreated together; type decides whether the
     * tiles are drawn as video or image.
     */
    public void addMedia(final String path, String type) {
        mediaPaths.add(path);
        uploadPaths.add(path);
        // Always true here, since a path was just added.
        if (CollectionUtils.isNotEmpty(mediaPaths)) {
            // Clearing also detaches llVideo and llImg, which must happen before either is added
            // back because a view can have only one parent.
            flContent.removeAllViews();
            // Only the add tile of the chosen media kind stays visible, so a post never mixes
            // videos and images.
            if ("0".equals(type)) {
                llImg.setVisibility(View.GONE);
                llVideo.setVisibility(View.VISIBLE);
            } else {
                llVideo.setVisibility(View.GONE);
                llImg.setVisibility(View.VISIBLE);
            }
            for (int i = 0; i < mediaPaths.size(); i++) {
                final String itemPath = mediaPaths.get(i);
                final View itemView = LayoutInflater.from(context).inflate(R.layout.item_comments_publish_img, flContent, false);
                ImageView ivImg = itemView.findViewById(R.id.iv_img);
                ImageView ivPlay = itemView.findViewById(R.id.iv_play);
                ImageView ivDelete = itemView.findViewById(R.id.iv_delete);
                // Video tiles show a play icon over a fixed default cover, while image tiles load
                // the uploaded URL itself as the thumbnail.
                if ("0".equals(type)) {
                    ivPlay.setVisibility(View.VISIBLE);
                    //加载封面
                    ImageLoader.getInstance().loadResource(R.mipmap.bg_default_video, ivImg);
                } else {
                    ivPlay.setVisibility(View.GONE);
                    //加载封面
                    ImageLoader.getInstance().load(mediaPaths.get(i), ivImg);
                }
                ivDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes the first equal string, so with duplicate URLs each tap removes
                        // one copy.
                        mediaPaths.remove(itemPath);
                        flContent.removeView(itemView);
                        // With nothing left, both add tiles come back and uploadPaths is reset, so
                        // the user can pick either kind again.
                        if (CollectionUtils.isEmpty(mediaPaths)) {
                            uploadPaths.clear();
                            flContent.removeAllViews();
                            llVideo.setVisibility(View.VISIBLE);
                            llImg.setVisibility(View.VISIBLE);
                            flContent.addView(llVideo);
                            flContent.addView(llImg);
                        } else {
                            // Five left means the list just fell from the six-image cap, when the
                            // image add tile had been left out, so it is appended again.
                            if (mediaPaths.size() == 5) {
                                llImg.setVisibility(View.VISIBLE);
                                flContent.addView(llImg);
                            }
                        }

                    }
                });
                flContent.addView(itemView);

            }
            // After an add, mediaPaths has at least one entry, so the video tile is never re-added
            // and a post holds at most one video. The image tile stays until six images exist.
            if ("0".equals(type)) {
                if (mediaPaths.size() < 1) {
                    flContent.addView(llVideo);
                }
            } else {
                if (mediaPaths.size() < 6) {
                    flContent.addView(llImg);
                }
            }

        }

    }

    @Override
    public void onUploadFailed() {
        ToastUtils.show("上传失败");
    }

    @Override
    public void onUploadSuccess(String url) {
        // mediaType was set by whichever picker started this upload, so the thumbnail is drawn as
        // that kind.
        addMedia(url, mediaType);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 19001 is photo capture and 18001 is video capture. Both read the file path from
        // RxGalleryFinalApi.fileImagePath, which the capture call filled in.
        if (requestCode == RxGalleryFinalApi.TAKE_IMAGE_REQUEST_CODE && resultCode == RESULT_OK) {
            // The kind is recorded before uploading because the upload callback receives only the
            // URL.
            mediaType = "1";
            showLoading();
            presenter.uploadFile(new File(RxGalleryFinalApi.fileImagePath.getPath()));
        } else if (requestCode == RxGalleryFinalApi.TAKE_VIDEO_REQUEST_CODE && resultCode == RESULT_OK) {
            mediaType = "0";
            showLoading();
            presenter.uploadFile(new File(RxGalleryFinalApi.fileImagePath.getPath()));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_video:
                //相册或拍摄
                showVideoPicker();
                break;
            case R.id.ll_img:
                //相册或拍摄
                showImagePicker();
                break;
            case R.id.bt_send:
                // Publishing needs non-blank text and at least one media URL. The joined string
                // goes in the video or image slot according to the kind last uploaded, and the
                // other slot stays empty.
                String content = tvContent.getText().toString().trim();
                String videoStr = "";
                String imgStr = "";
                String joinedPaths = joinPaths(mediaPaths);
                if (mediaType.equals("0")){
                    videoStr =joinedPaths;
                }else {
                    imgStr =joinedPaths;
                }
                if (!TextUtils.isEmpty(content) && !TextUtils.isEmpty(joinedPaths)) {
                    showLoading();
                    //发布
                    presenter.publish(content, imgStr, videoStr, category);
                } else {
                    ToastUtils.show("请将内容填写完整");
                }
                break;
        }
    }

    @Override
    public void onSuccess() {
        // Closes the screen after the toast; no fields are reset because the activity ends.
        ToastUtils.show("发布成功,审核中");
        finish();
    }


    /**
     * 显示图片选择
     */
    private void showImagePicker() {
        // The dialog offers camera or gallery; the camera result comes back through
        // onActivityResult and the gallery pick through onEvent below.
        DialogSelectHeader selectHeader = new DialogSelectHeader(context, new DialogSelectHeader.CallBack() {
            @Override
            public void camera() {
                RxGalleryFinalApi.openZKCamera(CommentsPublishActivity.this);
            }

            @Override
            public void gallery() {
                RxGalleryFinalApi.openRadioSelectImage(CommentsPublishActivity.this, new RxBusResultDisposable<ImageRadioResultEvent>() {
                    @Override
                    public void onEvent(ImageRadioResultEvent select) throws Exception {
                        String uriStr = select.getResult().getOriginalPath();
                        String path = "";
                        // From Android Q onward, the original path is parsed as a Uri and resolved
                        // to a file path through FileUtils; before Q it is used as a file path
                        // directly.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            path = FileUtils.getPath(context, Uri.parse(uriStr));
                        } else {
                            path = uriStr;
                        }
                        mediaType = "1";
                        showLoading();
                        presenter.uploadFile(new File(path));
                    }
                }, false, true);
            }

        });
        // XPopup shows the dialog over a dimmed background.
        new com.lxj.xpopup.XPopup.Builder(this).hasShadowBg(Boolean.TRUE).asCustom(selectHeader).show();
    }

    /**
     * 显示视频选择
     */
    private void showVideoPicker() {
        // Same flow as showImagePicker, but for a single video, and it marks the kind as "0"
        // before uploading.
        DialogSelectHeader selectHeader = new DialogSelectHeader(context, new DialogSelectHeader.CallBack() {
            @Override
            public void camera() {
                RxGalleryFinalApi.openZKCameraForVideo(CommentsPublishActivity.this);
            }

            @Override
            public void gallery() {
                RxGalleryFinalApi.getInstance(CommentsPublishActivity.this).setType(RxGalleryFinalApi.TYPE_VIDEO, 1)
                        .setVDRadioResultEvent(new RxBusResultDisposable<ImageRadioResultEvent>() {
                            @Override
                            public void onEvent(ImageRadioResultEvent select) throws Exception {
                                String uriStr = select.getResult().getOriginalPath();
                                String path = "";
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                    path = FileUtils.getPath(context, Uri.parse(uriStr));
                                } else {
                                    path = uriStr;
                                }
                                mediaType = "0";
                                showLoading();
                                presenter.uploadFile(new File(path));
                            }
                        }, true).open()
                ;
            }

        });
        new com.lxj.xpopup.XPopup.Builder(this).hasShadowBg(Boolean.TRUE).asCustom(selectHeader).show();
    }
}
