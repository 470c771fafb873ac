// Stand-in for the minified HTML helper androidx.appcompat.widget.g0: f(html) gives the styled text.
package androidx.appcompat.widget;

import android.text.Html;
import android.text.Spanned;

public final class g0 {

    private g0() {
    }

    public static Spanned f(String html) {
        return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
    }
}
