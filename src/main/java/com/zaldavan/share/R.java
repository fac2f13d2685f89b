package com.zaldavan.share;

public final class R {
    public R() {
    }

    public static final class style {
        public static final int Theme_UMDefault = 2131821096;
        public static final int umeng_socialize_popup_dialog = 2131821371;
        public style() {
        }
    }

    public static final class string {
        public static final int app_name = 2131755037;
        public static final int umeng_socialize_sharetodouban = 2131755374;
        public static final int umeng_socialize_sharetolinkin = 2131755375;
        public static final int umeng_socialize_sharetorenren = 2131755376;
        public static final int umeng_socialize_sharetosina = 2131755377;
        public static final int umeng_socialize_sharetotencent = 2131755378;
        public static final int umeng_socialize_sharetotwitter = 2131755379;
        public string() {
        }
    }

    public static final class layout {
        public static final int socialize_share_menu_item = 2131493106;
        public static final int umeng_socialize_oauth_dialog = 2131493129;
        public static final int umeng_socialize_share = 2131493130;
        public layout() {
        }
    }

    public static final class id {
        public static final int progress_bar_parent = 2131296799;
        public static final int root = 2131296883;
        public static final int socialize_image_view = 2131296938;
        public static final int socialize_text_view = 2131296939;
        public static final int umeng_back = 2131297143;
        public static final int umeng_del = 2131297144;
        public static final int umeng_image_edge = 2131297145;
        public static final int umeng_share_btn = 2131297146;
        public static final int umeng_share_icon = 2131297147;
        public static final int umeng_socialize_follow = 2131297148;
        public static final int umeng_socialize_follow_check = 2131297149;
        public static final int umeng_socialize_share_bottom_area = 2131297150;
        public static final int umeng_socialize_share_edittext = 2131297151;
        public static final int umeng_socialize_share_titlebar = 2131297152;
        public static final int umeng_socialize_share_word_num = 2131297153;
        public static final int umeng_socialize_titlebar = 2131297154;
        public static final int umeng_title = 2131297155;
        public static final int umeng_web_title = 2131297156;
        public static final int webView = 2131297182;
        public id() {
        }
    }

    public static final class drawable {
        public static final int umeng_socialize_back_icon = 2131165456;
        public static final int umeng_socialize_btn_bg = 2131165457;
        public static final int umeng_socialize_copy = 2131165458;
        public static final int umeng_socialize_copyurl = 2131165459;
        public static final int umeng_socialize_delete = 2131165460;
        public static final int umeng_socialize_edit_bg = 2131165461;
        public static final int umeng_socialize_menu_default = 2131165463;
        public static final int umeng_socialize_more = 2131165464;
        public static final int umeng_socialize_share_music = 2131165465;
        public static final int umeng_socialize_share_video = 2131165466;
        public static final int umeng_socialize_share_web = 2131165467;
        public drawable() {
        }
    }
}
