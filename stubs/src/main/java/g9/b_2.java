// Stands in for Play Core's ReviewManager implementation under its minified name (MainActivity): b
// is the review service it asks. The review flow itself is the ReviewManager stand-in's.
package g9;

import com.google.android.play.core.review.ReviewManager;

public class b_2 implements ReviewManager {
    public final Object b;

    public b_2(Object reviewService) {
        this.b = reviewService;
    }
}
