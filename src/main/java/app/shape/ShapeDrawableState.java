/*
 * Keeps the drawing state shared by shape drawables: model, tints, paint style, transform, alpha,
 * padding and shadow flag. The copy constructor resets defaults, then copies every field from the
 * source. Tints, model and appearance stay shared references, but padding is duplicated, so
 * changing the copy's Rect leaves the source alone. newDrawable hands this state to a new
 * IndexedClickListener.
 */
package app.shape;

import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Holds any persistent shared state information between ShapeDrawables. ShapeDrawable instances
 * with the same model and Paint styles will share the same ConstantState.
 */
public final class ShapeDrawableState extends Drawable.ConstantState {

  public AnimatedPanel shapeModel;
  public ColorStateList backgroundTint;
  public ColorStateList strokeTint;
  public ColorStateList rippleTint;
  public ColorStateList iconTint;
  public PorterDuff.Mode tintMode;
  public Paint.Style paintStyle;
  public overlay.ElevationOverlay shapeAppearance;
  public float strokeWidth;
  public float scaleX;
  public float scaleY;
  public float translationX;
  public float translationY;
  public float rotation;
  /**
   * Ranges from 0, transparent, to 255, the opaque default.
   */
  public int alpha;
  public Rect padding;
  public int paddingLeft;
  public int paddingTop;
  public int paddingRight;
  public int paddingBottom;
  public boolean shadowEnabled;

  /** Constructs a shape drawable state. */
  public ShapeDrawableState(AnimatedPanel shapeModel) {
    padding = null;
    scaleX = 1f;
    scaleY = 1f;
    alpha = 255;
    translationX = 0f;
    translationY = 0f;
    rotation = 0f;
    paddingLeft = 0;
    paddingTop = 0;
    paddingRight = 0;
    paddingBottom = 0;
    shadowEnabled = false;
    paintStyle = Paint.Style.FILL_AND_STROKE;
    this.shapeModel = shapeModel;
    this.shapeAppearance = null;
    tintMode = PorterDuff.Mode.SRC_IN;
    backgroundTint = null;
    strokeTint = null;
    rippleTint = null;
    iconTint = null;
  }

  public ShapeDrawableState(ShapeDrawableState orig) {
    padding = null;
    scaleX = 1f;
    scaleY = 1f;
    alpha = 255;
    translationX = 0f;
    translationY = 0f;
    rotation = 0f;
    paddingLeft = 0;
    paddingTop = 0;
    paddingRight = 0;
    paddingBottom = 0;
    shadowEnabled = false;
    paintStyle = Paint.Style.FILL_AND_STROKE;
    shapeModel = orig.shapeModel;
    shapeAppearance = orig.shapeAppearance;
    strokeWidth = orig.strokeWidth;
    backgroundTint = orig.backgroundTint;
    strokeTint = orig.strokeTint;
    tintMode = orig.tintMode;
    iconTint = orig.iconTint;
    alpha = orig.alpha;
    scaleX = orig.scaleX;
    paddingRight = orig.paddingRight;
    paddingLeft = orig.paddingLeft;
    shadowEnabled = orig.shadowEnabled;
    scaleY = orig.scaleY;
    translationX = orig.translationX;
    translationY = orig.translationY;
    rotation = orig.rotation;
    paddingTop = orig.paddingTop;
    paddingBottom = orig.paddingBottom;
    rippleTint = orig.rippleTint;
    paintStyle = orig.paintStyle;
    // A null padding stays null in the copy; a non-null one gets its own Rect.
    if (orig.padding != null) {
      padding = new Rect(orig.padding);
    }
  }

  @Override
  public Drawable newDrawable() {
    // Every call returns a new drawable built on this same state object rather than on a copy of
    // it.
    IndexedClickListener indexedClickListener = new IndexedClickListener(this);
    indexedClickListener.pathDirty = true;
    return indexedClickListener;
  }

  /**
   * Reports no configuration changes, so this state is never treated as changing with
   * configuration.
   */
  @Override
  public int getChangingConfigurations() {
    return 0;
  }
}
