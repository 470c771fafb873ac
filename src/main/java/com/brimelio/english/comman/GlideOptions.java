/*
 * Request options for Glide in which every builder method returns GlideOptions, so chained calls
 * keep this type. Six shortcuts for fixed option sets are built lazily, cached in static fields
 * and marked autoClone, so callers share one instance without changing it. The other static
 * factories take an argument and create a new instance on each call. Each instance method calls
 * the same method on the superclass and casts the result back to GlideOptions.
 */
package com.brimelio.english.comman;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Request options whose builder methods return {@link GlideOptions}, with static shortcuts
 * for common option sets.
 */
public final class GlideOptions extends RequestOptions {


  /* Fit Center */

  /**
   * @see BaseRequestOptions#fitCenter()
   */
  @NonNull
  @CheckResult
  public static GlideOptions fitCenterTransform() {
    // Builds the shared instance on the first call and returns the same object on later calls.
    // Because of autoClone, any builder call on it returns a modified copy. Example:
    // fitCenterTransform().placeholder(r) yields a new instance, while the cached one keeps only
    // fitCenter.
    if (fitCenterTransform0 == null) {
      fitCenterTransform0 = new GlideOptions().fitCenter().autoClone();
    }
    return fitCenterTransform0;
  }

  /**
   * Holds the cached fit-center options; it stays null until fitCenterTransform first runs.
   */
  private static GlideOptions fitCenterTransform0;


  /* No animation */

  /**
   * @see BaseRequestOptions#dontAnimate()
   */
  @NonNull
  @CheckResult
  public static GlideOptions noAnimation() {
    // Uses the same lazy cache as fitCenterTransform; dontAnimate turns off transition animations
    // for requests that use these options.
    if (noAnimation5 == null) {
      noAnimation5 = new GlideOptions().dontAnimate().autoClone();
    }
    return noAnimation5;
  }

  private static GlideOptions noAnimation5;


  /* No transformation */

  /**
   * @see BaseRequestOptions#dontTransform()
   */
  @NonNull
  @CheckResult
  public static GlideOptions noTransformation() {
    // dontTransform clears any transformation, so the image is shown as it was decoded.
    if (noTransformation4 == null) {
      noTransformation4 = new GlideOptions().dontTransform().autoClone();
    }
    return noTransformation4;
  }

  private static GlideOptions noTransformation4;


  /* Center crop */

  /**
   * @see BaseRequestOptions#centerCrop()
   */
  @NonNull
  @CheckResult
  public static GlideOptions centerCropTransform() {
    // centerCrop scales the image until it fills the target and crops whatever extends past it.
    if (centerCropTransform2 == null) {
      centerCropTransform2 = new GlideOptions().centerCrop().autoClone();
    }
    return centerCropTransform2;
  }

  private static GlideOptions centerCropTransform2;


  /* Center inside */

  /**
   * @see BaseRequestOptions#centerInside()
   */
  @NonNull
  @CheckResult
  public static GlideOptions centerInsideTransform() {
    // centerInside scales the image down to fit inside the target, but never scales it up.
    if (centerInsideTransform1 == null) {
      centerInsideTransform1 = new GlideOptions().centerInside().autoClone();
    }
    return centerInsideTransform1;
  }

  private static GlideOptions centerInsideTransform1;


  /* Circle crop */

  /**
   * @see BaseRequestOptions#circleCrop()
   */
  @NonNull
  @CheckResult
  public static GlideOptions circleCropTransform() {
    // circleCrop center-crops the image and masks it to a circle.
    if (circleCropTransform3 == null) {
      circleCropTransform3 = new GlideOptions().circleCrop().autoClone();
    }
    return circleCropTransform3;
  }

  private static GlideOptions circleCropTransform3;


  /* Timeout */

  /**
   * @see BaseRequestOptions#timeout(int)
   */
  @NonNull
  @CheckResult
  public static GlideOptions timeoutOf(int value) {
    // From here on, the factories build a new instance on each call because the result depends on
    // the argument; the timeout is in milliseconds.
    return new GlideOptions().timeout(value);
  }


  /* Disk Cache Strategy */

  /**
   * @see BaseRequestOptions#diskCacheStrategy(DiskCacheStrategy)
   */
  @NonNull
  @CheckResult
  public static GlideOptions diskCacheStrategyOf(@NonNull DiskCacheStrategy value) {
    return new GlideOptions().diskCacheStrategy(value);
  }


  /* Priority */

  /**
   * @see BaseRequestOptions#priority(Priority)
   */
  @NonNull
  @CheckResult
  public static GlideOptions priorityOf(@NonNull Priority value) {
    return new GlideOptions().priority(value);
  }


  /* Input format */

  /**
   * @see BaseRequestOptions#format(DecodeFormat)
   */
  @NonNull
  @CheckResult
  public static GlideOptions formatOf(@NonNull DecodeFormat value) {
    return new GlideOptions().format(value);
  }


  /* Frame */

  /**
   * @see BaseRequestOptions#frame(long)
   */
  @NonNull
  @CheckResult
  public static GlideOptions frameOf(@IntRange(from = 0) long value) {
    // The frame time is in microseconds and picks which video frame is decoded; for example,
    // 2000000 asks for the frame near two seconds.
    return new GlideOptions().frame(value);
  }


  /* Downsampler */

  /**
   * @see BaseRequestOptions#downsample(DownsampleStrategy)
   */
  @NonNull
  @CheckResult
  public static GlideOptions downsampleOf(@NonNull DownsampleStrategy value) {
    return new GlideOptions().downsample(value);
  }


  /* Size multiplier */

  /**
   * @see BaseRequestOptions#sizeMultiplier(float)
   */
  @NonNull
  @CheckResult
  public static GlideOptions sizeMultiplierOf(
      @FloatRange(from = 0.0, to = 1.0) float value) {
    // Scales the target size by the factor: a 400-pixel target with 0.5 loads a 200-pixel image.
    // Glide rejects values outside 0 to 1.
    return new GlideOptions().sizeMultiplier(value);
  }


  /* Skip memory cache */

  /**
   * @see BaseRequestOptions#skipMemoryCache(boolean)
   */
  @NonNull
  @CheckResult
  public static GlideOptions skipMemoryCacheOf(boolean skip) {
    return new GlideOptions().skipMemoryCache(skip);
  }


  /* Decode */

  /**
   * @see BaseRequestOptions#decode(Class)
   */
  @NonNull
  @CheckResult
  public static GlideOptions decodeTypeOf(@NonNull Class<?> clazz) {
    return new GlideOptions().decode(clazz);
  }


  /* Generic get/set */

  /**
   * @see BaseRequestOptions#set(Option, Object)
   */
  @NonNull
  @CheckResult
  public static <T> GlideOptions option(@NonNull Option<T> option, @NonNull T value) {
    // A generic setter for any Option; the value must be of the option's type T.
    return new GlideOptions().set(option, value);
  }

  /**
   * @see BaseRequestOptions#signature(Key)
   */
  @NonNull
  @CheckResult
  public static GlideOptions signatureOf(@NonNull Key value) {
    // The key becomes part of the cache key, so changing it makes lookups of earlier cached
    // results miss.
    return new GlideOptions().signature(value);
  }

  /**
   * @see BaseRequestOptions#transform(Transformation)
   */
  @NonNull
  @CheckResult
  public static GlideOptions bitmapTransform(@NonNull Transformation<Bitmap> transformation) {
    return new GlideOptions().transform(transformation);
  }

  /**
   * @see BaseRequestOptions#optionalFitCenter()
   */
  @NonNull
  @Override
  @CheckResult
  public GlideOptions optionalFitCenter() {
    // Each instance method from here on only narrows the return type. The cast relies on the
    // superclass returning this object or a clone of it, both of which are GlideOptions.
    return (GlideOptions) super.optionalFitCenter();
  }

  /**
   * @see BaseRequestOptions#fitCenter()
   */
  @NonNull
  @Override
  @CheckResult
  public GlideOptions fitCenter() {
    return (GlideOptions) super.fitCenter();
  }

  /**
   * @see BaseRequestOptions#encodeFormat(Bitmap.CompressFormat)
   */
  @NonNull
  @Override
  @CheckResult
  public GlideOptions encodeFormat(@NonNull Bitmap.CompressFormat compressFormat) {
    return (GlideOptions) super.encodeFormat(compressFormat);
  }

  /**
   * @see BaseRequestOptions#encodeQuality(int)
   */
  @NonNull
  @Override
  @CheckResult
  public GlideOptions encodeQuality(int quality) {
    // Quality runs from 0 to 100 and affects only lossy encode formats.
    return (GlideOptions) super.encodeQuality(quality);
  }

  /**
   * @see BaseRequestOptions#encodeFormat(Bitmap.CompressFormat)
   */
  @NonNull
  @CheckResult
  public static GlideOptions encodeFormatOf(@NonNull final Bitmap.CompressFormat value) {
    return new GlideOptions().encodeFormat(value);
  }

  /**
   * @see BaseRequestOptions#encodeQuality(int)
   */
  @NonNull
  @CheckResult
  public static GlideOptions encodeQualityOf(@IntRange(from = 0, to = 100) final int value) {
    return new GlideOptions().encodeQuality(value);
  }

  /**
   * @see BaseRequestOptions#centerInside()
   */
  @NonNull
  @CheckResult
  @Override
  public GlideOptions centerInside() {
    return (GlideOptions) super.centerInside();
  }

  /**
   * @see BaseRequestOptions#circleCrop()
   */
  @NonNull
  @Override
  @CheckResult
  public GlideOptions circleCrop() {
    return (GlideOptions) super.circleCrop();
  }

  /**
   * @see BaseRequestOptions#override(int)
   */
  @NonNull
  @CheckResult
  @Override
  public GlideOptions override(int size) {
    // A single size sets both width and height, so override(200) asks for a 200 by 200 image.
    return (GlideOptions) super.override(size);
  }

  /**
   * @see BaseRequestOptions#disallowHardwareConfig()
   */
  @NonNull
  @Override
  @CheckResult
  public GlideOptions disallowHardwareConfig() {
    return (GlideOptions) super.disallowHardwareConfig();
  }

  /**
   * @see BaseRequestOptions#dontAnimate()
   */
  @NonNull
  @Override
  @CheckResult
  public GlideOptions dontAnimate() {
    return (GlideOptions) super.dontAnimate();
  }

  /**
   * @see BaseRequestOptions#optionalCircleCrop()
   */
  @NonNull
  @Override
  @CheckResult
  public GlideOptions optionalCircleCrop() {
    return (GlideOptions) super.optionalCircleCrop();
  }

  /**
   * @see BaseRequestOptions#optionalTransform(Transformation)
   */
  @CheckResult
  @NonNull
  @Override
  public GlideOptions optionalTransform(@NonNull Transformation<Bitmap> transformation) {
    return (GlideOptions) super.optionalTransform(transformation);
  }

  /**
   * @see BaseRequestOptions#optionalTransform(Class, Transformation)
   */
  @NonNull
  @Override
  @CheckResult
  public <Y> GlideOptions optionalTransform(
          @NonNull Class<Y> resourceClass, @NonNull Transformation<Y> transformation) {
    return (GlideOptions) super.optionalTransform(resourceClass, transformation);
  }

  /**
   * @see BaseRequestOptions#transform(Class, Transformation)
   */
  @NonNull
  @Override
  @CheckResult
  public <Y> GlideOptions transform(
          @NonNull Class<Y> resourceClass, @NonNull Transformation<Y> transformation) {
    return (GlideOptions) super.transform(resourceClass, transformation);
  }

  /**
   * @see BaseRequestOptions#transforms(Transformation[])
   */
  @SuppressWarnings("deprecation")
  @SafeVarargs
  @NonNull
  @Override
  @CheckResult
  @Deprecated
  public final GlideOptions transforms(@NonNull Transformation<Bitmap>... transformations) {
    // Deprecated varargs form that takes only Bitmap transformations; it is kept final because
    // @SafeVarargs requires it on an instance method.
    return (GlideOptions) super.transforms(transformations);
  }


  /**
   * @see BaseRequestOptions#override(int)
   */
  @NonNull
  @CheckResult
  public static GlideOptions overrideOf(int size) {
    // The same as override(size) on a new instance, giving a square request of size by size.
    return new GlideOptions().override(size);
  }

  /**
   * @see BaseRequestOptions#override(int, int)
   */
  @NonNull
  @CheckResult
  public static GlideOptions overrideOf(int width, int height) {
    return new GlideOptions().override(width, height);
  }


  /**
   * @see BaseRequestOptions#placeholder(int)
   */
  @NonNull
  @CheckResult
  public static GlideOptions placeholderOf(@DrawableRes int value) {
    return new GlideOptions().placeholder(value);
  }

  /**
   * @see BaseRequestOptions#placeholder(Drawable)
   */
  @NonNull
  @CheckResult
  public static GlideOptions placeholderOf(@Nullable Drawable value) {
    // A null drawable means no placeholder is shown while loading.
    return new GlideOptions().placeholder(value);
  }


  /**
   * @see BaseRequestOptions#error(int)
   */
  @NonNull
  @CheckResult
  public static GlideOptions errorOf(@DrawableRes int value) {
    return new GlideOptions().error(value);
  }

  /**
   * @see BaseRequestOptions#error(Drawable)
   */
  @NonNull
  @CheckResult
  public static GlideOptions errorOf(@Nullable Drawable value) {
    return new GlideOptions().error(value);
  }


  /**
   * @see BaseRequestOptions#lock()
   */
  @NonNull
  @Override
  @CheckResult
  public GlideOptions lock() {
    // After lock, any further change throws IllegalStateException; autoClone makes changes return
    // a modified copy instead.
    return (GlideOptions) super.lock();
  }

  /**
   * @see BaseRequestOptions#autoClone()
   */
  @NonNull
  @Override
  @CheckResult
  public GlideOptions autoClone() {
    return (GlideOptions) super.autoClone();
  }


  /**
   * Copies the settings present in o onto these options, and those settings replace matching ones
   * here; for example, centerCrop options given o with a placeholder end up with both.
   */
  @NonNull
  @Override
  @CheckResult
  public GlideOptions apply(@NonNull BaseRequestOptions<?> o) {
    return (GlideOptions) super.apply(o);
  }

  @NonNull
  @Override
  @CheckResult
  public GlideOptions placeholder(@Nullable Drawable drawable) {
    return (GlideOptions) super.placeholder(drawable);
  }

  @NonNull
  @Override
  @CheckResult
  public GlideOptions placeholder(@DrawableRes int resourceId) {
    return (GlideOptions) super.placeholder(resourceId);
  }

  /**
   * The fallback is shown when the model being loaded is null; error covers a load that fails.
   */
  @NonNull
  @Override
  @CheckResult
  public GlideOptions fallback(@Nullable Drawable drawable) {
    return (GlideOptions) super.fallback(drawable);
  }

  @NonNull
  @Override
  @CheckResult
  public GlideOptions fallback(@DrawableRes int resourceId) {
    return (GlideOptions) super.fallback(resourceId);
  }

  /**
   * The error drawable is shown when the load fails; a null drawable shows nothing in its place.
   */
  @NonNull
  @Override
  @CheckResult
  public GlideOptions error(@Nullable Drawable drawable) {
    return (GlideOptions) super.error(drawable);
  }

  @NonNull
  @Override
  @CheckResult
  public GlideOptions error(@DrawableRes int resourceId) {
    return (GlideOptions) super.error(resourceId);
  }

  /**
   * The theme is used to resolve resource ids passed to placeholder, error and fallback.
   */
  @NonNull
  @Override
  @CheckResult
  public GlideOptions theme(@Nullable Resources.Theme theme) {
    return (GlideOptions) super.theme(theme);
  }

  @NonNull
  @Override
  @CheckResult
  public GlideOptions skipMemoryCache(boolean isSkipMemoryCacheWithCompletePreviousRequest) {
    return (GlideOptions) super.skipMemoryCache(isSkipMemoryCacheWithCompletePreviousRequest);
  }

  @NonNull
  @Override
  @CheckResult
  public GlideOptions override(int width, int height) {
    return (GlideOptions) super.override(width, height);
  }

  @NonNull
  @Override
  @CheckResult
  public GlideOptions signature(@NonNull Key signature) {
    return (GlideOptions) super.signature(signature);
  }

  /**
   * When true, the request fails instead of fetching from the source if the image is not already
   * cached.
   */
  @NonNull
  @Override
  @CheckResult
  public GlideOptions onlyRetrieveFromCache(boolean onlyRetrieveFromCache) {
    return (GlideOptions) super.onlyRetrieveFromCache(onlyRetrieveFromCache);
  }

  /**
   * Returns an unlocked copy, which can be changed even when this instance is locked.
   */
  @NonNull
  @Override
  @CheckResult
  public GlideOptions clone() {
    return (GlideOptions) super.clone();
  }

  @NonNull
  @Override
  @CheckResult
  public <Y> GlideOptions set(@NonNull Option<Y> option, @NonNull Y y) {
    return (GlideOptions) super.set(option, y);
  }


  @NonNull
  @Override
  @CheckResult
  public GlideOptions decode(@NonNull Class<?> resourceClass) {
    return (GlideOptions) super.decode(resourceClass);
  }

  @NonNull
  @Override
  @CheckResult
  public GlideOptions useUnlimitedSourceGeneratorsPool(boolean flag) {
    return (GlideOptions) super.useUnlimitedSourceGeneratorsPool(flag);
  }

  @NonNull
  @Override
  @CheckResult
  public GlideOptions useAnimationPool(boolean flag) {
    return (GlideOptions) super.useAnimationPool(flag);
  }

  /**
   * The strategy decides whether source data, transformed results, both or neither are written to
   * the disk cache.
   */
  @NonNull
  @Override
  @CheckResult
  public GlideOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
    return (GlideOptions) super.diskCacheStrategy(strategy);
  }

  @NonNull
  @Override
  @CheckResult
  public GlideOptions priority(@NonNull Priority priority) {
    return (GlideOptions) super.priority(priority);
  }

  @NonNull
  @Override
  @CheckResult
  public GlideOptions format(@NonNull DecodeFormat format) {
    return (GlideOptions) super.format(format);
  }

  /**
   * The frame time is given in microseconds and must not be negative.
   */
  @NonNull
  @Override
  @CheckResult
  public GlideOptions frame(@IntRange(from = 0) long frameTimeMicros) {
    return (GlideOptions) super.frame(frameTimeMicros);
  }

  @NonNull
  @Override
  @CheckResult
  public GlideOptions downsample(@NonNull DownsampleStrategy strategy) {
    return (GlideOptions) super.downsample(strategy);
  }

  /**
   * The timeout in milliseconds applies to fetching the data for the request.
   */
  @NonNull
  @Override
  @CheckResult
  public GlideOptions timeout(int timeoutMillis) {
    return (GlideOptions) super.timeout(timeoutMillis);
  }

  /**
   * The optional variants apply only to resource types that have a matching transformation and
   * leave other types unchanged; the non-optional ones fail for those types.
   */
  @NonNull
  @Override
  @CheckResult
  public GlideOptions optionalCenterCrop() {
    return (GlideOptions) super.optionalCenterCrop();
  }

  @NonNull
  @Override
  @CheckResult
  public GlideOptions centerCrop() {
    return (GlideOptions) super.centerCrop();
  }

  @NonNull
  @Override
  @CheckResult
  public GlideOptions optionalCenterInside() {
    return (GlideOptions) super.optionalCenterInside();
  }

  /**
   * Clears any transformation set earlier on these options.
   */
  @NonNull
  @Override
  @CheckResult
  public GlideOptions dontTransform() {
    return (GlideOptions) super.dontTransform();
  }

  /**
   * The factor must lie in the range 0 to 1, as for sizeMultiplierOf.
   */
  @NonNull
  @Override
  @CheckResult
  public GlideOptions sizeMultiplier(@FloatRange(from = 0, to = 1) float sizeMultiplier) {
    return (GlideOptions) super.sizeMultiplier(sizeMultiplier);
  }

  @SuppressWarnings({"unchecked", "NonNullableMembersDetector"})
  @SafeVarargs
  @NonNull
  @Override
  @CheckResult
  public final GlideOptions transform(@NonNull Transformation... transformations) {
    return (GlideOptions) super.transform(transformations);
  }

  /**
   * Sets one Bitmap transformation in place of any set before.
   */
  @NonNull
  @Override
  @CheckResult
  public GlideOptions transform(@NonNull Transformation<Bitmap> transformation) {
    return (GlideOptions) super.transform(transformation);
  }
}
