// Stands in for InstagramPicker's TouchImageView: an ImageView that zooms with a pinch.
package ir.shahabazimi.instagrampicker.classes;

import android.content.Context;
import android.util.AttributeSet;

import com.github.chrisbanes.photoview.PhotoView;

public class TouchImageView extends PhotoView {

    public TouchImageView(Context context) {
        super(context);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
