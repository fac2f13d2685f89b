/*
 * Holds share content in static fields and sends it through the Umeng share SDK. Set the activity
 * first, then the thumbnail, then the content, because each content setter builds its Umeng model
 * from activity and thumb as they are at that moment. openBottomBoard, openCenterBoard and
 * openBoardWithConfig all reach openBoard, which shows a panel of the stored platforms. A tap
 * calls share, which builds a ShareAction and attaches the stored field that matches the
 * ShareType. All of this state is shared process-wide, and each setter replaces the previous
 * value.
 */
package share;

import android.app.Activity;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMEmoji;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMVideo;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.media.UMusic;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.io.File;

public class UmengShare {
    /*
     * 存储友盟分享中需要要使用的model
     */
    public static UMEmoji emoji;
    /**
     * Main image for SHARE_TYPE_IMAGE and SHARE_TYPE_TEXTANDIMG, replaced by each setImage call.
     */
    public static UMImage image;
    /**
     * Copied into each model at the moment that model is built; setting a new thumb later leaves
     * models already built holding the old one.
     */
    public static UMImage thumb;
    /**
     * Sent by SHARE_TYPE_TEXT and SHARE_TYPE_TEXTANDIMG.
     */
    public static String text;
    public static UMWeb web;
    public static UMVideo video;
    public static UMusic music;
    public static UMMin miniApp;
    // 分享面板中显示的平台
    public static com.umeng.socialize.bean.SHARE_MEDIA[] platforms;
    /**
     * Used to construct every UMImage, UMEmoji and ShareAction, so it must be set before any of
     * those setters or before opening a board.
     */
    public static Activity activity;
    /**
     * Attached to every ShareAction that share builds; it stays null until setListener is called.
     */
    public static UMShareListener listener;

    /**
     * Shows the panel at the bottom with a cancel button; the type is kept for whichever platform
     * the user taps.
     */
    public static void openBottomBoard(ShareType type) {
        ShareBoardConfig config = new ShareBoardConfig();
        config.setShareboardPostion(ShareBoardConfig.SHAREBOARD_POSITION_BOTTOM);
        config.setCancelButtonVisibility(true);
        openBoard(config, type);
    }

    /**
     * Same as openBottomBoard but places the panel in the center.
     */
    public static void openCenterBoard(ShareType type) {
        ShareBoardConfig config = new ShareBoardConfig();
        config.setShareboardPostion(ShareBoardConfig.SHAREBOARD_POSITION_CENTER);
        config.setCancelButtonVisibility(true);
        openBoard(config, type);
    }

    /**
     * The five setEmoji overloads differ only in the source passed to UMEmoji; each one replaces
     * emoji and reads activity and thumb at call time.
     */
    public static void setEmojiRes(int emoji, String title, String description) {
        UmengShare.emoji = new UMEmoji(activity, emoji);
        UmengShare.emoji.setTitle(title);
        UmengShare.emoji.setDescription(description);
        UmengShare.emoji.setThumb(thumb);
    }

    public static void setEmojiBitmap(Bitmap emoji, String title, String description) {
        UmengShare.emoji = new UMEmoji(activity, emoji);
        UmengShare.emoji.setTitle(title);
        UmengShare.emoji.setDescription(description);
        UmengShare.emoji.setThumb(thumb);
    }
    public static void setEmojiFile(File emoji, String title, String description) {
        UmengShare.emoji = new UMEmoji(activity, emoji);
        UmengShare.emoji.setTitle(title);
        UmengShare.emoji.setDescription(description);
        UmengShare.emoji.setThumb(thumb);
    }
    public static void setEmojiPath(String emoji, String title, String description) {
        UmengShare.emoji = new UMEmoji(activity, emoji);
        UmengShare.emoji.setTitle(title);
        UmengShare.emoji.setDescription(description);
        UmengShare.emoji.setThumb(thumb);
    }
    public static void setEmojiBytes(byte[] emoji, String title, String description) {
        UmengShare.emoji = new UMEmoji(activity, emoji);
        UmengShare.emoji.setTitle(title);
        UmengShare.emoji.setDescription(description);
        UmengShare.emoji.setThumb(thumb);
    }

    /**
     * The five setImage overloads differ only in the image source. A null compressStyle keeps the
     * style UMImage starts with, and a non-null one overrides it.
     */
    public static void setImageRes(int image, String title, String description, @Nullable UMImage.CompressStyle compressStyle) {
        UmengShare.image = new UMImage(activity, image);
        UmengShare.image.setTitle(title);
        UmengShare.image.setDescription(description);
        if (compressStyle != null) {
            UmengShare.image.compressStyle = compressStyle;
        }
        UmengShare.image.setThumb(thumb);
    }
    public static void setImageBitmap(Bitmap image, String title, String description, @Nullable UMImage.CompressStyle compressStyle) {
        UmengShare.image = new UMImage(activity, image);
        UmengShare.image.setTitle(title);
        UmengShare.image.setDescription(description);
        if (compressStyle != null) {
            UmengShare.image.compressStyle = compressStyle;
        }
        UmengShare.image.setThumb(thumb);
    }
    public static void setImageFile(File image, String title, String description, @Nullable UMImage.CompressStyle compressStyle) {
        UmengShare.image = new UMImage(activity, image);
        UmengShare.image.setTitle(title);
        UmengShare.image.setDescription(description);
        if (compressStyle != null) {
            UmengShare.image.compressStyle = compressStyle;
        }
        UmengShare.image.setThumb(thumb);
    }
    public static void setImagePath(String image, String title, String description, @Nullable UMImage.CompressStyle compressStyle) {
        UmengShare.image = new UMImage(activity, image);
        UmengShare.image.setTitle(title);
        UmengShare.image.setDescription(description);
        if (compressStyle != null) {
            UmengShare.image.compressStyle = compressStyle;
        }
        UmengShare.image.setThumb(thumb);
    }
    public static void setImageBytes(byte[] image, String title, String description, @Nullable UMImage.CompressStyle compressStyle) {
        UmengShare.image = new UMImage(activity, image);
        UmengShare.image.setTitle(title);
        UmengShare.image.setDescription(description);
        if (compressStyle != null) {
            UmengShare.image.compressStyle = compressStyle;
        }
        UmengShare.image.setThumb(thumb);
    }

    /**
     * webPageUrl goes to the UMMin constructor, while path and userName are passed through
     * unchanged.
     */
    public static void setMiniApp(String webPageUrl, String title, String description, String path, String userName) {
        miniApp = new UMMin(webPageUrl);
        miniApp.setTitle(title);
        miniApp.setDescription(description);
        miniApp.setThumb(thumb);
        miniApp.setPath(path);
        miniApp.setUserName(userName);
    }

    /**
     * targetUrl is stored through setmTargetUrl; musicUrl goes to the UMusic constructor.
     */
    public static void setMusic(String musicUrl, String title, String description, String targetUrl) {
        music = new UMusic(musicUrl);
        music.setTitle(title);
        music.setDescription(description);
        music.setmTargetUrl(targetUrl);
        music.setThumb(thumb);
    }

    /**
     * Stored apart from the image, so SHARE_TYPE_TEXTANDIMG pairs the latest text with the latest
     * image.
     */
    public static void setText(String text) {
        UmengShare.text = text;
    }

    /**
     * Each setThumb overload replaces thumb for models built afterwards only; for example, calling
     * setWeb and then setThumbPath leaves web with the earlier thumb.
     */
    public static void setThumbRes(int thumb){
        UmengShare.thumb = new UMImage(activity, thumb);
    }

    public static void setThumbBitmap(Bitmap bitmap) {
        UmengShare.thumb = new UMImage(activity, bitmap);
    }
    public static void setThumbFile(File file) {
        UmengShare.thumb = new UMImage(activity, file);
    }
    public static void setThumbPath(String path) {
        UmengShare.thumb = new UMImage(activity, path);
    }
    public static void setThumbBytes(byte[] bytes) {
        UmengShare.thumb = new UMImage(activity, bytes);
    }

    /**
     * Reads thumb now, so set the thumbnail before this call.
     */
    public static void setWeb(String webpageUrl, String title, String description) {
        UmengShare.web = new UMWeb(webpageUrl);
        UmengShare.web.setTitle(title);
        UmengShare.web.setDescription(description);
        UmengShare.web.setThumb(thumb);
    }

    /**
     * Reads thumb now, so set the thumbnail before this call.
     */
    public static void setVideo(String url, String title, String description) {
        UmengShare.video = new UMVideo(url);
        UmengShare.video.setTitle(title);
        UmengShare.video.setDescription(description);
        UmengShare.video.setThumb(thumb);
    }

    /**
     * Kept in a static field until it is replaced; every later model and ShareAction uses it.
     */
    public static void setActivity(Activity activity) {
        UmengShare.activity = activity;
    }

    /**
     * Read when openBoard builds the panel, so a change affects only boards opened afterwards.
     */
    public static void setPlatforms(SHARE_MEDIA[] platforms) {
        UmengShare.platforms = platforms;
    }

    /**
     * 按给定配置打开分享面板。
     *
     * @param config  分享面板配置
     */
    public static void openBoardWithConfig(ShareBoardConfig config, ShareType type) {
        // Takes the same path as the bottom and center variants, but the caller controls every
        // panel setting.
        openBoard(config, type);
    }

    /**
     * Only ShareActions created after this call receive the new listener.
     */
    public static void setListener(UMShareListener listener) {
        UmengShare.listener = listener;
    }

    /**
     * Builds a fresh ShareAction for each call and reads the static fields at call time, not when
     * the board was opened.
     */
    public static void share(SHARE_MEDIA share_media, @NonNull ShareType type) {
        ShareAction action = new ShareAction(UmengShare.activity)
                .setPlatform(share_media)
                .setCallback(UmengShare.listener);
        // Each case attaches only its own fields; for example, SHARE_TYPE_WEB sends web and
        // ignores text and image.
        switch (type) {
            case SHARE_TYPE_TEXT:
                action.withText(UmengShare.text).share();
                break;
            case SHARE_TYPE_IMAGE:
                action.withMedia(UmengShare.image).share();
                break;
            case SHARE_TYPE_TEXTANDIMG:
                action.withText(UmengShare.text).withMedia(UmengShare.image).share();
                break;
            case SHARE_TYPE_WEB:
                action.withMedia(UmengShare.web).share();
                break;
            case SHARE_TYPE_VIDEO:
                action.withMedia(UmengShare.video).share();
                break;
            case SHARE_TYPE_MUSIC:
                action.withMedia(UmengShare.music).share();
                break;
            case SHARE_TYPE_EMOJI:
                action.withMedia(UmengShare.emoji).share();
                break;
            case SHARE_TYPE_MINAPP:
                action.withMedia(UmengShare.miniApp).share();
                break;
            // Every current ShareType constant has a case, so this branch matters only if
            // constants are added.
            default:
                break;
        }
    }

    /**
     * The anonymous listener captures type, so the platform the user taps is shared with the type
     * chosen when the board opened.
     */
    public static void openBoard(ShareBoardConfig config, ShareType type) {
        ShareBoardlistener listener = new ShareBoardlistener() {
            @Override
            public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                UmengShare.share(share_media, type);
            }
        };
        // The ShareAction for the panel is separate from the one share later builds for the chosen
        // platform.
        new ShareAction(UmengShare.activity)
                // 面板中显示的平台
                .setDisplayList(platforms)
                // 平台点击事件
                .setShareboardclickCallback(listener)
                // 按配置打开面板
                .open(config);
    }
}
