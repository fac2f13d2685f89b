/*
 * Kinds of content for UmengShare.share; each constant selects which stored fields (text, image,
 * web, video, music, emoji or mini program) are attached.
 */
package share;

public enum ShareType {
    /**
     * 分享文字
     */
    SHARE_TYPE_TEXT,
    /**
     * 分享图片
     */
    SHARE_TYPE_IMAGE,
    /**
     * 分享文字和图片
     */
    SHARE_TYPE_TEXTANDIMG,
    /**
     * 分享一个链接
     */
    SHARE_TYPE_WEB,
    /**
     * 分享一个视频
     */
    SHARE_TYPE_VIDEO,
    /**
     * 分享一个音乐
     */
    SHARE_TYPE_MUSIC,
    /**
     * 分享一个表情（动态图）
     */
    SHARE_TYPE_EMOJI,
    /**
     * 分享小程序
     */
    SHARE_TYPE_MINAPP
}
