package app.helper;

import android.content.Context;

import com.zaldavan.vp.ui.activity.BangdanActivity;
import com.zaldavan.vp.ui.activity.VideoDetailActivity;
import com.zaldavan.vp.ui.activity.WebViewActivity;

/**
 * Opens the target of a banner / ad link (link_type, link_value of the home carousel, home ad
 * tiles, course ad and moments ad).
 * link_type:
 * 1 = web page, link_value is the URL (WebViewActivity, titled with the ad's title);
 * 2 = ranking list by sales, link_value is the category id (BangdanActivity type 0);
 * 3 = ranking list by recommendation, link_value is the category id (BangdanActivity type 1);
 * 4 = video detail, link_value is the video id (VideoDetailActivity).
 * Any other type (0 = no link) does nothing.
 */
public class LinkJumpUtils {

    public static final int TYPE_WEB = 1;
    public static final int TYPE_RANKING_SALES = 2;
    public static final int TYPE_RANKING_RECOMMEND = 3;
    public static final int TYPE_VIDEO = 4;

    public static void jump(Context context, int linkType, String linkValue, String title) {
        switch (linkType) {
            case TYPE_WEB:
                WebViewActivity.start(context, linkValue, title);
                break;
            case TYPE_RANKING_SALES:
                BangdanActivity.launch(context, 0, linkValue);
                break;
            case TYPE_RANKING_RECOMMEND:
                BangdanActivity.launch(context, 1, linkValue);
                break;
            case TYPE_VIDEO:
                VideoDetailActivity.start(context, linkValue);
                break;
            default:
                break;
        }
    }
}
