/*
 * Converts HTML to styled text and sets it on a TextView; the three setters are aliases of one
 * another.
 */
package app.helper;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.widget.TextView;

/**
 * Shows HTML text (font colours, line breaks, ...) in a TextView.
 */
public class HtmlUtils {

    public static void setHtml(TextView textView, String html) {
        textView.setText(fromHtml(html));
    }

    public static void setHtmlText(TextView textView, String html) {
        setHtml(textView, html);
    }

    public static void setContent(TextView textView, String html) {
        setHtml(textView, html);
    }

    public static Spanned fromHtml(String html) {
        String source = html == null ? "" : html;
        // Null becomes an empty string; API 24 and above use the flag-taking parse in legacy mode,
        // and older systems use the single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY);
        }
        return Html.fromHtml(source);
    }
}
