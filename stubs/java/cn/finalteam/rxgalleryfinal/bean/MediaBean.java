/*
 * Stand-in for RxGalleryFinal's cn.finalteam.rxgalleryfinal.bean.MediaBean (RxGalleryFinal is not
 * served here): one picked picture or video.
 */
package cn.finalteam.rxgalleryfinal.bean;

public class MediaBean {

    private String originalPath;

    public String getOriginalPath() {
        return originalPath;
    }

    public void setOriginalPath(String originalPath) {
        this.originalPath = originalPath;
    }
}
