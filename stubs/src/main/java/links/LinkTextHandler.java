// Stands in for a renamed link-click helper (links.LinkTextHandler) that Adapter/TypedClickListener
// reads: view is the text view whose link was tapped.
package links;

import android.widget.TextView;

public class LinkTextHandler {
    public final TextView view;

    public LinkTextHandler(TextView view) {
        this.view = view;
    }
}
