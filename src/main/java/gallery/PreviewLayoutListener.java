/*
 * One-shot layout listener that waits until the camera preview has a nonzero measured size. It
 * then unregisters itself and installs the touch listener on the fragment's preview view.
 */
package gallery;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.camera.view.PreviewView;

import camerax.CameraHandle;
import touch.PreviewTouchListener;

public final class PreviewLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

  public PreviewLayoutListener(final PreviewView view, final CameraFragment fragment, final CameraHandle controller) {
    this.view = view;
    this.fragment = fragment;
    this.controller = controller;
  }

  @Override
  public final void onGlobalLayout() {
    // Layout passes that run before measurement keep the listener registered, so it fires again on
    // a later pass.
    if (this.view.getMeasuredWidth() <= 0 || this.view.getMeasuredHeight() <= 0) {
      return;
    }
    this.view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    ((PreviewView) this.fragment.binding.s).setOnTouchListener(new PreviewTouchListener(this.fragment, this.controller));
  }

  public final View view;
  public final CameraFragment fragment;
  public final CameraHandle controller;
}
