// Stand-in: InstagramPicker's preview touch-to-focus listener under the tree's name (touch.PreviewTouchListener) that gallery.PreviewLayoutListener sets; nothing runs it.
package touch;

import android.view.MotionEvent;
import android.view.View;

import camerax.CameraHandle;
import gallery.CameraFragment;

public class PreviewTouchListener implements View.OnTouchListener {
    public PreviewTouchListener(CameraFragment fragment, CameraHandle camera) {
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return false;
    }
}
