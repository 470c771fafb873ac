/*
 * Static helpers used across the app. They cover argument and null checks that throw with a named
 * or indexed message, and log formatting that turns a throwable into an indented block. They also
 * format bytes as hex, format durations and build date patterns, and give views density-scaled
 * sizes and an activity's root view. buildBezierTable turns knot points into a 256-entry lookup
 * table, taking its control points from solveTridiagonal. parseAudioSpecificConfig reads an audio
 * header through a y_2 reader, calling readSampleRate and mapping the channel setting through
 * CHANNEL_COUNT_TABLE. The only shared state is the static final arrays, and no method writes to
 * them.
 */
package util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Path;
import android.media.MediaFormat;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.PathInterpolator;

import com.karumi.dexter.R;

import java.net.UnknownHostException;
import java.nio.ByteBuffer;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

import m8.x0_2;

import s8.y_2;

/**
 * Abstract only so that it is never instantiated; all members are static and need no setup or call
 * order.
 */
public abstract class AppUtils {

  /**
   * Zero passes, so this is a non-negative check and not a positive one; the message puts the
   * caller-supplied name in front of the value, e.g. name "count" and -3 give "count cannot be
   * negative but was: -3".
   */
  public static void checkNonNegative(
    int value,
    String name) {
    if (value < 0) {
      throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
    }
  }

  /**
   * The ATTRS_ arrays below each group attribute resource ids for one widget or behavior. They mix
   * framework attributes with attributes from the app's resource classes, and the same attribute
   * can appear in several groups.
   */
  public static final int[] ATTRS_APP_BAR_LAYOUT = new int[] {
    android.R.attr.background,
    android.R.attr.touchscreenBlocksFocus,
    android.R.attr.keyboardNavigationCluster,
    R.attr.elevation,
    R.attr.expanded,
    com.brimelio.english.R.attr.liftOnScroll,
    com.brimelio.english.R.attr.liftOnScrollTargetViewId,
    com.brimelio.english.R.attr.statusBarForeground
  };
  public static final int[] ATTRS_APP_BAR_LAYOUT_PARAMS = new int[] {
    R.attr.layout_scrollFlags,
    R.attr.layout_scrollInterpolator
  };
  public static final int[] ATTRS_BADGE = new int[] {
    com.brimelio.english.R.attr.backgroundColor,
    com.brimelio.english.R.attr.badgeGravity,
    com.brimelio.english.R.attr.badgeTextColor,
    com.brimelio.english.R.attr.horizontalOffset,
    com.brimelio.english.R.attr.maxCharacterCount,
    com.brimelio.english.R.attr.number,
    com.brimelio.english.R.attr.verticalOffset
  };
  public static final int[] ATTRS_HORIZONTAL_TRANSLATION = new int[] {
    com.brimelio.english.R.attr.itemHorizontalTranslationEnabled
  };
  public static final int[] ATTRS_BOTTOM_SHEET = new int[] {
    android.R.attr.maxWidth,
    android.R.attr.elevation,
    R.attr.backgroundTint,
    com.brimelio.english.R.attr.behavior_draggable,
    com.brimelio.english.R.attr.behavior_expandedOffset,
    com.brimelio.english.R.attr.behavior_fitToContents,
    com.brimelio.english.R.attr.behavior_halfExpandedRatio,
    R.attr.behavior_hideable,
    R.attr.behavior_peekHeight,
    com.brimelio.english.R.attr.behavior_saveFlags,
    R.attr.behavior_skipCollapsed,
    com.brimelio.english.R.attr.gestureInsetBottomIgnored,
    com.brimelio.english.R.attr.paddingBottomSystemWindowInsets,
    com.brimelio.english.R.attr.paddingLeftSystemWindowInsets,
    com.brimelio.english.R.attr.paddingRightSystemWindowInsets,
    com.brimelio.english.R.attr.paddingTopSystemWindowInsets,
    com.brimelio.english.R.attr.shapeAppearance,
    com.brimelio.english.R.attr.shapeAppearanceOverlay
  };
  public static final int[] ATTRS_CHIP = new int[] {
    android.R.attr.textAppearance,
    android.R.attr.textSize,
    android.R.attr.textColor,
    android.R.attr.ellipsize,
    android.R.attr.maxWidth,
    android.R.attr.text,
    android.R.attr.checkable,
    com.brimelio.english.R.attr.checkedIcon,
    com.brimelio.english.R.attr.checkedIconEnabled,
    com.brimelio.english.R.attr.checkedIconTint,
    com.brimelio.english.R.attr.checkedIconVisible,
    com.brimelio.english.R.attr.chipBackgroundColor,
    com.brimelio.english.R.attr.chipCornerRadius,
    com.brimelio.english.R.attr.chipEndPadding,
    com.brimelio.english.R.attr.chipIcon,
    com.brimelio.english.R.attr.chipIconEnabled,
    com.brimelio.english.R.attr.chipIconSize,
    com.brimelio.english.R.attr.chipIconTint,
    com.brimelio.english.R.attr.chipIconVisible,
    com.brimelio.english.R.attr.chipMinHeight,
    com.brimelio.english.R.attr.chipMinTouchTargetSize,
    com.brimelio.english.R.attr.chipStartPadding,
    com.brimelio.english.R.attr.chipStrokeColor,
    com.brimelio.english.R.attr.chipStrokeWidth,
    com.brimelio.english.R.attr.chipSurfaceColor,
    R.attr.closeIcon,
    com.brimelio.english.R.attr.closeIconEnabled,
    com.brimelio.english.R.attr.closeIconEndPadding,
    com.brimelio.english.R.attr.closeIconSize,
    com.brimelio.english.R.attr.closeIconStartPadding,
    com.brimelio.english.R.attr.closeIconTint,
    com.brimelio.english.R.attr.closeIconVisible,
    com.brimelio.english.R.attr.ensureMinTouchTargetSize,
    com.brimelio.english.R.attr.hideMotionSpec,
    com.brimelio.english.R.attr.iconEndPadding,
    com.brimelio.english.R.attr.iconStartPadding,
    R.attr.rippleColor,
    com.brimelio.english.R.attr.shapeAppearance,
    com.brimelio.english.R.attr.shapeAppearanceOverlay,
    com.brimelio.english.R.attr.showMotionSpec,
    com.brimelio.english.R.attr.textEndPadding,
    com.brimelio.english.R.attr.textStartPadding
  };
  public static final int[] ATTRS_CHIP_GROUP = new int[] {
    com.brimelio.english.R.attr.checkedChip,
    com.brimelio.english.R.attr.chipSpacing,
    com.brimelio.english.R.attr.chipSpacingHorizontal,
    com.brimelio.english.R.attr.chipSpacingVertical,
    com.brimelio.english.R.attr.selectionRequired,
    com.brimelio.english.R.attr.singleLine,
    com.brimelio.english.R.attr.singleSelection
  };
  public static final int[] ATTRS_CLOCK_FACE = new int[] {
    com.brimelio.english.R.attr.clockFaceBackgroundColor,
    com.brimelio.english.R.attr.clockNumberTextColor
  };
  public static final int[] ATTRS_CLOCK_SELECTOR = new int[] {
    com.brimelio.english.R.attr.clockHandColor,
    com.brimelio.english.R.attr.materialCircleRadius,
    com.brimelio.english.R.attr.selectorSize
  };
  public static final int[] ATTRS_EXTENDED_FAB_BEHAVIOR = new int[] {
    R.attr.behavior_autoHide,
    com.brimelio.english.R.attr.behavior_autoShrink
  };
  public static final int[] ATTRS_FLOATING_ACTION_BUTTON = new int[] {
    android.R.attr.enabled,
    R.attr.backgroundTint,
    R.attr.backgroundTintMode,
    R.attr.borderWidth,
    R.attr.elevation,
    com.brimelio.english.R.attr.ensureMinTouchTargetSize,
    com.brimelio.english.R.attr.fabCustomSize,
    R.attr.fabSize,
    com.brimelio.english.R.attr.fab_colorDisabled,
    com.brimelio.english.R.attr.fab_colorNormal,
    com.brimelio.english.R.attr.fab_colorPressed,
    com.brimelio.english.R.attr.fab_icon,
    com.brimelio.english.R.attr.fab_size,
    com.brimelio.english.R.attr.fab_stroke_visible,
    com.brimelio.english.R.attr.fab_title,
    com.brimelio.english.R.attr.hideMotionSpec,
    com.brimelio.english.R.attr.hoveredFocusedTranslationZ,
    com.brimelio.english.R.attr.maxImageSize,
    R.attr.pressedTranslationZ,
    R.attr.rippleColor,
    com.brimelio.english.R.attr.shapeAppearance,
    com.brimelio.english.R.attr.shapeAppearanceOverlay,
    com.brimelio.english.R.attr.showMotionSpec,
    R.attr.useCompatPadding
  };
  public static final int[] ATTRS_FAB_BEHAVIOR = new int[] {
    R.attr.behavior_autoHide
  };
  public static final int[] ATTRS_FLOW = new int[] {
    com.brimelio.english.R.attr.itemSpacing,
    com.brimelio.english.R.attr.lineSpacing
  };
  public static final int[] ATTRS_FOREGROUND = new int[] {
    android.R.attr.foreground,
    android.R.attr.foregroundGravity,
    R.attr.foregroundInsidePadding
  };
  public static final int[] ATTRS_INPUT_TYPE = new int[] {
    android.R.attr.inputType
  };
  public static final int[] ATTRS_MATERIAL_BUTTON = new int[] {
    android.R.attr.background,
    android.R.attr.insetLeft,
    android.R.attr.insetRight,
    android.R.attr.insetTop,
    android.R.attr.insetBottom,
    android.R.attr.checkable,
    R.attr.backgroundTint,
    R.attr.backgroundTintMode,
    com.brimelio.english.R.attr.cornerRadius,
    R.attr.elevation,
    R.attr.icon,
    com.brimelio.english.R.attr.iconGravity,
    com.brimelio.english.R.attr.iconPadding,
    com.brimelio.english.R.attr.iconSize,
    com.brimelio.english.R.attr.iconTint,
    com.brimelio.english.R.attr.iconTintMode,
    R.attr.rippleColor,
    com.brimelio.english.R.attr.shapeAppearance,
    com.brimelio.english.R.attr.shapeAppearanceOverlay,
    com.brimelio.english.R.attr.strokeColor,
    com.brimelio.english.R.attr.strokeWidth
  };
  public static final int[] ATTRS_BUTTON_GROUP = new int[] {
    com.brimelio.english.R.attr.checkedButton,
    com.brimelio.english.R.attr.selectionRequired,
    com.brimelio.english.R.attr.singleSelection
  };
  public static final int[] ATTRS_CALENDAR = new int[] {
    android.R.attr.windowFullscreen,
    com.brimelio.english.R.attr.dayInvalidStyle,
    com.brimelio.english.R.attr.daySelectedStyle,
    com.brimelio.english.R.attr.dayStyle,
    com.brimelio.english.R.attr.dayTodayStyle,
    com.brimelio.english.R.attr.nestedScrollable,
    com.brimelio.english.R.attr.rangeFillColor,
    com.brimelio.english.R.attr.yearSelectedStyle,
    com.brimelio.english.R.attr.yearStyle,
    com.brimelio.english.R.attr.yearTodayStyle
  };
  public static final int[] ATTRS_NAVIGATION_ITEM = new int[] {
    android.R.attr.insetLeft,
    android.R.attr.insetRight,
    android.R.attr.insetTop,
    android.R.attr.insetBottom,
    com.brimelio.english.R.attr.itemFillColor,
    com.brimelio.english.R.attr.itemShapeAppearance,
    com.brimelio.english.R.attr.itemShapeAppearanceOverlay,
    com.brimelio.english.R.attr.itemStrokeColor,
    com.brimelio.english.R.attr.itemStrokeWidth,
    R.attr.itemTextColor
  };
  public static final int[] ATTRS_CHECK_BOX = new int[] {
    R.attr.buttonTint,
    com.brimelio.english.R.attr.useMaterialThemeColors
  };
  public static final int[] ATTRS_RADIO_BUTTON = new int[] {
    R.attr.buttonTint,
    com.brimelio.english.R.attr.useMaterialThemeColors
  };
  public static final int[] ATTRS_SHAPE_APPEARANCE = new int[] {
    com.brimelio.english.R.attr.shapeAppearance,
    com.brimelio.english.R.attr.shapeAppearanceOverlay
  };
  /**
   * Holds both the framework lineHeight and the app-level lineHeight, so a lookup through this
   * group can see either one.
   */
  public static final int[] ATTRS_LETTER_SPACING_LINE_HEIGHT = new int[] {
    android.R.attr.letterSpacing,
    android.R.attr.lineHeight,
    com.brimelio.english.R.attr.lineHeight
  };
  public static final int[] ATTRS_TEXT_APPEARANCE_LINE_HEIGHT = new int[] {
    android.R.attr.textAppearance,
    android.R.attr.lineHeight,
    com.brimelio.english.R.attr.lineHeight
  };
  public static final int[] ATTRS_TOOLBAR = new int[] {
    com.brimelio.english.R.attr.navigationIconTint,
    com.brimelio.english.R.attr.subtitleCentered,
    com.brimelio.english.R.attr.titleCentered
  };
  public static final int[] ATTRS_BOTTOM_NAVIGATION = new int[] {
    R.attr.backgroundTint,
    R.attr.elevation,
    R.attr.itemBackground,
    com.brimelio.english.R.attr.itemIconSize,
    R.attr.itemIconTint,
    com.brimelio.english.R.attr.itemRippleColor,
    com.brimelio.english.R.attr.itemTextAppearanceActive,
    com.brimelio.english.R.attr.itemTextAppearanceInactive,
    R.attr.itemTextColor,
    com.brimelio.english.R.attr.labelVisibilityMode,
    R.attr.menu
  };
  public static final int[] ATTRS_NAVIGATION_VIEW = new int[] {
    android.R.attr.background,
    android.R.attr.fitsSystemWindows,
    android.R.attr.maxWidth,
    R.attr.elevation,
    R.attr.headerLayout,
    R.attr.itemBackground,
    com.brimelio.english.R.attr.itemHorizontalPadding,
    com.brimelio.english.R.attr.itemIconPadding,
    com.brimelio.english.R.attr.itemIconSize,
    R.attr.itemIconTint,
    com.brimelio.english.R.attr.itemMaxLines,
    com.brimelio.english.R.attr.itemShapeAppearance,
    com.brimelio.english.R.attr.itemShapeAppearanceOverlay,
    com.brimelio.english.R.attr.itemShapeFillColor,
    com.brimelio.english.R.attr.itemShapeInsetBottom,
    com.brimelio.english.R.attr.itemShapeInsetEnd,
    com.brimelio.english.R.attr.itemShapeInsetStart,
    com.brimelio.english.R.attr.itemShapeInsetTop,
    R.attr.itemTextAppearance,
    R.attr.itemTextColor,
    R.attr.menu,
    com.brimelio.english.R.attr.shapeAppearance,
    com.brimelio.english.R.attr.shapeAppearanceOverlay
  };
  public static final int[] ATTRS_CIRCLE_RADIUS = new int[] {
    com.brimelio.english.R.attr.materialCircleRadius
  };
  public static final int[] ATTRS_SCRIM_INSET = new int[] {
    R.attr.insetForeground
  };
  public static final int[] ATTRS_OVERLAP_BEHAVIOR = new int[] {
    R.attr.behavior_overlapTop
  };
  public static final int[] ATTRS_SHAPEABLE_CORNERS = new int[] {
    com.brimelio.english.R.attr.cornerFamily,
    com.brimelio.english.R.attr.cornerFamilyBottomLeft,
    com.brimelio.english.R.attr.cornerFamilyBottomRight,
    com.brimelio.english.R.attr.cornerFamilyTopLeft,
    com.brimelio.english.R.attr.cornerFamilyTopRight,
    com.brimelio.english.R.attr.cornerSize,
    com.brimelio.english.R.attr.cornerSizeBottomLeft,
    com.brimelio.english.R.attr.cornerSizeBottomRight,
    com.brimelio.english.R.attr.cornerSizeTopLeft,
    com.brimelio.english.R.attr.cornerSizeTopRight
  };
  public static final int[] ATTRS_MATERIAL_CARD = new int[] {
    com.brimelio.english.R.attr.contentPadding,
    com.brimelio.english.R.attr.contentPaddingBottom,
    com.brimelio.english.R.attr.contentPaddingEnd,
    com.brimelio.english.R.attr.contentPaddingLeft,
    com.brimelio.english.R.attr.contentPaddingRight,
    com.brimelio.english.R.attr.contentPaddingStart,
    com.brimelio.english.R.attr.contentPaddingTop,
    com.brimelio.english.R.attr.shapeAppearance,
    com.brimelio.english.R.attr.shapeAppearanceOverlay,
    com.brimelio.english.R.attr.strokeColor,
    com.brimelio.english.R.attr.strokeWidth
  };
  public static final int[] ATTRS_SNACKBAR = new int[] {
    android.R.attr.maxWidth,
    com.brimelio.english.R.attr.actionTextColorAlpha,
    com.brimelio.english.R.attr.animationMode,
    com.brimelio.english.R.attr.backgroundOverlayColorAlpha,
    R.attr.backgroundTint,
    R.attr.backgroundTintMode,
    R.attr.elevation,
    R.attr.maxActionInlineWidth
  };
  public static final int[] ATTRS_TAB_ITEM = new int[] {
    android.R.attr.icon,
    android.R.attr.layout,
    android.R.attr.text
  };
  public static final int[] ATTRS_TAB_LAYOUT = new int[] {
    R.attr.tabBackground,
    R.attr.tabContentStart,
    R.attr.tabGravity,
    com.brimelio.english.R.attr.tabIconTint,
    com.brimelio.english.R.attr.tabIconTintMode,
    com.brimelio.english.R.attr.tabIndicator,
    com.brimelio.english.R.attr.tabIndicatorAnimationDuration,
    com.brimelio.english.R.attr.tabIndicatorAnimationMode,
    R.attr.tabIndicatorColor,
    com.brimelio.english.R.attr.tabIndicatorFullWidth,
    com.brimelio.english.R.attr.tabIndicatorGravity,
    R.attr.tabIndicatorHeight,
    com.brimelio.english.R.attr.tabInlineLabel,
    R.attr.tabMaxWidth,
    R.attr.tabMinWidth,
    R.attr.tabMode,
    R.attr.tabPadding,
    R.attr.tabPaddingBottom,
    R.attr.tabPaddingEnd,
    R.attr.tabPaddingStart,
    R.attr.tabPaddingTop,
    com.brimelio.english.R.attr.tabRippleColor,
    R.attr.tabSelectedTextColor,
    R.attr.tabTextAppearance,
    R.attr.tabTextColor,
    com.brimelio.english.R.attr.tabUnboundedRipple
  };
  public static final int[] ATTRS_TEXT_APPEARANCE = new int[] {
    android.R.attr.textSize,
    android.R.attr.typeface,
    android.R.attr.textStyle,
    android.R.attr.textColor,
    android.R.attr.textColorHint,
    android.R.attr.textColorLink,
    android.R.attr.shadowColor,
    android.R.attr.shadowDx,
    android.R.attr.shadowDy,
    android.R.attr.shadowRadius,
    android.R.attr.fontFamily,
    android.R.attr.textFontWeight,
    com.brimelio.english.R.attr.fontFamily,
    com.unity3d.ads.R.attr.fontVariationSettings,
    R.attr.textAllCaps,
    com.brimelio.english.R.attr.textLocale
  };
  public static final int[] ATTRS_TEXT_INPUT_FOCUS = new int[] {
    com.brimelio.english.R.attr.textInputLayoutFocusedRectEnabled
  };
  public static final int[] ATTRS_TEXT_INPUT_LAYOUT = new int[] {
    android.R.attr.enabled,
    android.R.attr.textColorHint,
    android.R.attr.maxWidth,
    android.R.attr.minWidth,
    android.R.attr.hint,
    com.brimelio.english.R.attr.boxBackgroundColor,
    com.brimelio.english.R.attr.boxBackgroundMode,
    com.brimelio.english.R.attr.boxCollapsedPaddingTop,
    com.brimelio.english.R.attr.boxCornerRadiusBottomEnd,
    com.brimelio.english.R.attr.boxCornerRadiusBottomStart,
    com.brimelio.english.R.attr.boxCornerRadiusTopEnd,
    com.brimelio.english.R.attr.boxCornerRadiusTopStart,
    com.brimelio.english.R.attr.boxStrokeColor,
    com.brimelio.english.R.attr.boxStrokeErrorColor,
    com.brimelio.english.R.attr.boxStrokeWidth,
    com.brimelio.english.R.attr.boxStrokeWidthFocused,
    R.attr.counterEnabled,
    R.attr.counterMaxLength,
    R.attr.counterOverflowTextAppearance,
    com.brimelio.english.R.attr.counterOverflowTextColor,
    R.attr.counterTextAppearance,
    com.brimelio.english.R.attr.counterTextColor,
    com.brimelio.english.R.attr.endIconCheckable,
    com.brimelio.english.R.attr.endIconContentDescription,
    com.brimelio.english.R.attr.endIconDrawable,
    com.brimelio.english.R.attr.endIconMode,
    com.brimelio.english.R.attr.endIconTint,
    com.brimelio.english.R.attr.endIconTintMode,
    com.brimelio.english.R.attr.errorContentDescription,
    R.attr.errorEnabled,
    com.brimelio.english.R.attr.errorIconDrawable,
    com.brimelio.english.R.attr.errorIconTint,
    com.brimelio.english.R.attr.errorIconTintMode,
    R.attr.errorTextAppearance,
    com.brimelio.english.R.attr.errorTextColor,
    com.brimelio.english.R.attr.expandedHintEnabled,
    com.brimelio.english.R.attr.helperText,
    com.brimelio.english.R.attr.helperTextEnabled,
    com.brimelio.english.R.attr.helperTextTextAppearance,
    com.brimelio.english.R.attr.helperTextTextColor,
    R.attr.hintAnimationEnabled,
    R.attr.hintEnabled,
    R.attr.hintTextAppearance,
    com.brimelio.english.R.attr.hintTextColor,
    R.attr.passwordToggleContentDescription,
    R.attr.passwordToggleDrawable,
    R.attr.passwordToggleEnabled,
    R.attr.passwordToggleTint,
    R.attr.passwordToggleTintMode,
    com.brimelio.english.R.attr.placeholderText,
    com.brimelio.english.R.attr.placeholderTextAppearance,
    com.brimelio.english.R.attr.placeholderTextColor,
    com.brimelio.english.R.attr.prefixText,
    com.brimelio.english.R.attr.prefixTextAppearance,
    com.brimelio.english.R.attr.prefixTextColor,
    com.brimelio.english.R.attr.shapeAppearance,
    com.brimelio.english.R.attr.shapeAppearanceOverlay,
    com.brimelio.english.R.attr.startIconCheckable,
    com.brimelio.english.R.attr.startIconContentDescription,
    com.brimelio.english.R.attr.startIconDrawable,
    com.brimelio.english.R.attr.startIconTint,
    com.brimelio.english.R.attr.startIconTintMode,
    com.brimelio.english.R.attr.suffixText,
    com.brimelio.english.R.attr.suffixTextAppearance,
    com.brimelio.english.R.attr.suffixTextColor
  };
  public static final int[] ATTRS_MATERIAL_TEXT_VIEW = new int[] {
    android.R.attr.textAppearance,
    com.brimelio.english.R.attr.enforceMaterialTheme,
    com.brimelio.english.R.attr.enforceTextAppearance
  };

  /**
   * Indexed only by readSampleRate with index values 0 to 12; index 3 yields 48000 and index 4
   * yields 44100, and the thirteen entries run in descending order.
   */
  public static final int[] SAMPLE_RATE_TABLE = new int[] {
    96000,
    88200,
    64000,
    48000,
    44100,
    32000,
    24000,
    22050,
    16000,
    12000,
    11025,
    8000,
    7350
  };
  /**
   * Indexed by the channel configuration in parseAudioSpecificConfig; an entry of -1 makes that
   * method throw, and e.g. configuration 7 maps to 8 channels while configuration 8 throws.
   */
  public static final int[] CHANNEL_COUNT_TABLE = new int[] {
    0,
    1, 2, 3,
    4, 5, 6,
    8, -1, -1,
    -1, 7, 8,
    -1, 8, -1
  };
  public static final int[] ATTRS_NAME_ID_TAG = new int[] {
    android.R.attr.name,
    android.R.attr.id,
    android.R.attr.tag
  };
  public static final int[] ATTRS_NAME_TAG = new int[] {
    android.R.attr.name,
    android.R.attr.tag
  };

  /**
   * Returns the message unchanged when e is null; otherwise it appends one extra block below the
   * message.
   */
  public static String formatMessage(
    String message,
    Throwable e) {
    String errorMessage = null;
    if (e != null) {
      boolean unknownHostException = false;
      // Walks the whole cause chain, so a host-lookup failure wrapped several levels deep still
      // gets the short text instead of a full trace.
      Throwable current = e;
      while (current != null) {
        if (current instanceof UnknownHostException) {
          unknownHostException = true;
          break;
        }
        current = current.getCause();
      }
      // Tabs become four spaces so that the two-space indent added below lines up with the trace
      // frames.
      errorMessage = unknownHostException
        ? "UnknownHostException (no network)"
        : Log.getStackTraceString(e).trim().replace("\t", "    ");
    }
    // Guards against an empty trace string, which would otherwise add a blank indented line.
    if (!TextUtils.isEmpty(errorMessage)) {
      // Indents every line of the error by two spaces and ends with a newline, e.g. "Load failed"
      // with a one-line error "X" becomes "Load failed\n  X\n".
      message = message + "\n  " + errorMessage.replace("\n", "\n  ") + '\n';
    }
    return message;
  }

  /**
   * Builds two lowercase hex digits per byte in array order; an empty array gives "".
   */
  public static final String toHexString(byte[] $this$toHexString) {
    StringBuffer sb = new StringBuffer();
    for (byte value : $this$toHexString) {
      // Boxing the byte as a Byte makes %02x format negative values over 8 bits, so -1 gives "ff"
      // and not a sign-extended value; {10, -1} therefore yields "0aff".
      String format = String.format("%02x", Arrays.copyOf(new Object[]{value}, 1));
      Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
      sb.append(format);
    }
    String hexString = sb.toString();
    Intrinsics.checkNotNullExpressionValue(hexString, "sb.toString()");
    return hexString;
  }

  /**
   * Stops at the first null and reports its position, e.g. (a, null, null) throws with "at index
   * 1"; an empty call passes.
   */
  public static void checkAllNotNull(Object... array) {
    int len = array.length;
    for (int i = 0; i < len; i++) {
      if (array[i] == null) {
        throw new NullPointerException("at index " + i);
      }
    }
  }

  /**
   * Checks the key before the value, so an entry with both null reports the null key.
   */
  public static void checkEntryNotNull(
    Object key,
    Object value) {
    if (key == null) {
      throw new NullPointerException("null key in entry: null=" + value);
    }
    if (value == null) {
      throw new NullPointerException("null value in entry: " + key + "=null");
    }
  }

  /**
   * Builds a 256-entry curve table from knot points whose a and b fields are treated as x and y on
   * a 0–255 scale. It fits a smooth quadratic path through the knots, samples it at 256 evenly
   * spaced inputs and rounds each output into 0–255.
   */
  public static int[] buildBezierTable(ef.a_2[] array) {
    if (array == null) {
      throw new NullPointerException("Knots cannot be null");
    }
    // Needs at least two knots, because n below counts the segments between knots and must be 1 or
    // more.
    if (array.length - 1 < (1)) {
      throw new IllegalArgumentException("Atleast two points are required");
    }
    int n = array.length - 1;
    float[] xs = new float[n];
    float[] ys = new float[n];
    ef.a_2[] ps = new ef.a_2[n];
    // One segment has no system to solve: its single control point sits one third of the way from
    // the first knot to the second. For knots (0,0) and (255,255) it is (85,85), which gives a
    // straight line.
    if (n == 1) {
      ps[0] = new ef.a_2(
        (2 * array[0].a + array[1].a) / 3f,
        (2 * array[0].b + array[1].b) / 3f);
    } else {
      // Right-hand side of the system solved by solveTridiagonal: the first row is p0 + 2·p1,
      // middle rows are 4·pi + 2·pi+1, and the last row is (8·pn-1 + pn)/2. It matches the
      // diagonals 2, 4 and 3.5 that the solver assumes.
      float[] r = new float[n];
      for (int i = 1; i < n - 1; i++) {
        r[i] = 4 * array[i].a + 2 * array[i + 1].a;
      }
      r[0] = array[0].a + 2 * array[1].a;
      r[n - 1] = (8 * array[n - 1].a + array[n].a) / 2f;
      // The same buffer r is rebuilt for y after x has been solved; solveTridiagonal returns a new
      // array, so xs is not overwritten.
      xs = solveTridiagonal(r);
      for (int i = 1; i < n - 1; i++) {
        r[i] = 4 * array[i].b + 2 * array[i + 1].b;
      }
      r[0] = array[0].b + 2 * array[1].b;
      r[n - 1] = (8 * array[n - 1].b + array[n].b) / 2f;
      ys = solveTridiagonal(r);
      for (int i = 0; i < n; i++) {
        ps[i] = new ef.a_2(xs[i], ys[i]);
      }
    }
    // Coordinates are divided by 255 because the interpolator works on the unit square; the path
    // runs from the origin to the first knot, through each segment, and on to (1,1).
    final Path linearPath = new Path();
    linearPath.moveTo(0, 0f);
    linearPath.lineTo((array[0].a / 255f), (array[0].b / 255f));
    linearPath.moveTo((array[0].a / 255f), (array[0].b / 255f));
    // Each segment a uses control point ps[a-1] and ends on knot a, so ps needs exactly one entry
    // per segment.
    for (int a = 1; a < array.length; a++) {
      linearPath.quadTo(
        (ps[a - 1].a / 255f),
        (ps[a - 1].b / 255f),
        (array[a].a / 255f),
        (array[a].b / 255f));
      linearPath.moveTo((array[a].a / 255f), (array[a].b / 255f));
    }
    linearPath.lineTo(1f, 1f);
    linearPath.moveTo(1f, 1f);
    float[] newArray = new float[256];
    final PathInterpolator interpolator = new PathInterpolator(linearPath);
    // Sample i is taken at input i/255 and scaled back by 255. With the straight line above,
    // sample 128 gives 128, so the table is the identity.
    for (int i = 0; i < newArray.length; i++) {
      float normalValue = i / 255f;
      newArray[i] = interpolator.getInterpolation(normalValue) * 255f;
    }
    // The two ends are forced to the first knot's y and the last knot's y, so the curve's ends
    // follow the knots and not the added lines to (0,0) and (1,1).
    newArray[0] = array[0].b;
    newArray[newArray.length - 1] = array[array.length - 1].b;
    int[] table = new int[newArray.length];
    // Clamps to 0–255 before rounding, because the curve can overshoot between knots; e.g. 256.4
    // becomes 255 and -0.3 becomes 0.
    for (int i = 0; i < newArray.length; i++) {
      if (newArray[i] > 255f) {
        table[i] = 255;
      } else if (newArray[i] < 0) {
        table[i] = 0;
      } else {
        table[i] = (int) Math.round(newArray[i]);
      }
    }
    return table;
  }

  // Solves the tridiagonal system for the spline control points (forward sweep, then back substitution).
  public static float[] solveTridiagonal(float[] arr) {
    // Works on a system whose first diagonal entry is 2, middle entries are 4 and last entry is
    // 3.5, with 1 on both off-diagonals. Only the right-hand side arr is passed in, and its length
    // sets the system size.
    int n = arr.length;
    float[] newArr = new float[n];
    float[] c = new float[n];
    // With one row the loops do nothing and the result is arr[0]/2.
    newArr[0] = arr[0] / (2);
    float m = 2;
    for (int i = 1; i < n; i++) {
      // c[i] keeps the multiplier 1/(previous pivot) for the back-substitution pass; m becomes the
      // new pivot after eliminating the sub-diagonal.
      c[i] = 1 / m;
      // The last row uses 3.5 instead of 4 to match the last right-hand-side row built in
      // buildBezierTable.
      m = ((i < (n - 1)) ? 4 : 3.5f) - c[i];
      newArr[i] = (arr[i] - newArr[i - 1]) / m;
    }
    // Runs from the second-to-last row up to row 0, subtracting each row's share of the already
    // solved value below it.
    for (int i = 1; i < n; i++) {
      newArr[n - i - 1] -= c[n - i] * newArr[n - i];
    }
    return newArr;
  }

  /**
   * Truncates to whole seconds, so 1999 ms shows as "0:01". The minutes field is padded only when
   * hours are shown, e.g. 3,725,000 ms gives "1:02:05" and 65,000 ms gives "1:05". Seconds above
   * Integer.MAX_VALUE wrap in the int cast, and negative input yields negative fields.
   */
  public static String formatDuration(long durationMilliseconds) {
    int totalSeconds = (int) (durationMilliseconds / 1000L);
    int seconds = totalSeconds % 60;
    int minutes = totalSeconds / 60 % 60;
    int hours = totalSeconds / 3600;
    // Uses the default locale, so the digits follow the device's number formatting.
    Locale locale = Locale.getDefault();
    return hours > 0
      ? String.format(locale, "%1$d:%2$02d:%3$02d", hours, minutes, seconds)
      : String.format(locale, "%1$d:%2$02d", minutes, seconds);
  }

  /**
   * Index values 0–12 select from SAMPLE_RATE_TABLE, 15 takes the rate directly from the i(24)
   * call, and 13 or 14 throw the result of x0_2.a.
   */
  public static int readSampleRate(y_2 bitReader) throws x0_2 {
    int sampleRateIndex = bitReader.i(4);
    if (sampleRateIndex == 0xF) {
      return bitReader.i(24);
    }
    if (sampleRateIndex >= 13) {
      throw x0_2.a(null, null);
    }
    return SAMPLE_RATE_TABLE[sampleRateIndex];
  }

  /**
   * Returns true as soon as any single check holds. The brand and device checks count only when
   * both hold, and PRODUCT is compared with equals on the literal so that a null PRODUCT gives
   * false.
   */
  public static final boolean isEmulator() {
    return (
      gm.j_2.N(Build.FINGERPRINT, "generic") ||
        gm.j_2.N(Build.FINGERPRINT, "unknown") ||
        gm.j_2.y(Build.MODEL, "google_sdk") ||
        gm.j_2.y(Build.MODEL, "Emulator") ||
        gm.j_2.y(Build.MODEL, "Android SDK built for x86") ||
        gm.j_2.y(Build.MANUFACTURER, "Genymotion") ||
        (gm.j_2.N(Build.BRAND, "generic") && gm.j_2.N(Build.DEVICE, "generic")) ||
        "google_sdk".equals(Build.PRODUCT));
  }

  /**
   * Builds fixed US patterns from the DateFormat style constants, date first and then time
   * separated by a space. For example, MEDIUM and SHORT give "MMM d, yyyy h:mm a". FULL and LONG
   * times share the zone-bearing pattern, and any other style value throws for either argument.
   */
  public static SimpleDateFormat createDateFormat(int dateFormat, int timeFormat) {
    StringBuilder formatBuilder = new StringBuilder();
    switch (dateFormat) {
      case DateFormat.FULL:
        formatBuilder.append("EEEE, MMMM d, yyyy");
        break;
      case DateFormat.LONG:
        formatBuilder.append("MMMM d, yyyy");
        break;
      case DateFormat.MEDIUM:
        formatBuilder.append("MMM d, yyyy");
        break;
      case DateFormat.SHORT:
        formatBuilder.append("M/d/yy");
        break;
      default:
        throw new IllegalArgumentException("Unknown DateFormat style: " + dateFormat);
    }
    formatBuilder.append(" ");
    switch (timeFormat) {
      case DateFormat.FULL:
      case DateFormat.LONG:
        formatBuilder.append("h:mm:ss a z");
        break;
      case DateFormat.MEDIUM:
        formatBuilder.append("h:mm:ss a");
        break;
      case DateFormat.SHORT:
        formatBuilder.append("h:mm a");
        break;
      default:
        throw new IllegalArgumentException("Unknown DateFormat style: " + timeFormat);
    }

    String format = formatBuilder.toString();
    // Locale.US keeps month names and the AM/PM marker in English whatever the device locale is.
    return new SimpleDateFormat(format, Locale.US);
  }

  /**
   * Despite its name it always converts a fixed 4 dp and ignores any size argument; the result is
   * truncated, e.g. density 2.75 gives 11 px.
   */
  public static final int dp2Px(View $this$dp2Px) {
    Intrinsics.checkNotNullParameter($this$dp2Px, "$this$dp2Px");
    Context localContext = $this$dp2Px.getContext();
    Intrinsics.checkNotNullExpressionValue(localContext, "context");
    Resources resources = localContext.getResources();
    Intrinsics.checkNotNullExpressionValue(resources, "resources");
    return (int) (4 * resources.getDisplayMetrics().density);
  }

  /**
   * Converts a fixed 0.5 dp and truncates, so densities below 2 give 0 px; e.g. 1.5 gives 0 and
   * 3.0 gives 1.
   */
  public static final int halfDp2Px(View $this$dp2Px) {
    Intrinsics.checkNotNullParameter($this$dp2Px, "$this$dp2Px");
    Context localContext = $this$dp2Px.getContext();
    Intrinsics.checkNotNullExpressionValue(localContext, "context");
    Resources resources = localContext.getResources();
    Intrinsics.checkNotNullExpressionValue(resources, "resources");
    return (int) (0.5F * resources.getDisplayMetrics().density);
  }

  public static final View getActivityRootView(Activity $this$getActivityRootView) {
    View rootView;
    // When s6.a_2.b returns true for this class, the method returns null without touching the
    // activity.
    if (s6.a_2.b(AppUtils.class)) {
      return null;
    }
    // A null activity, a missing window or any failure leads to null rather than an exception, so
    // callers must handle null.
    if ($this$getActivityRootView == null) {
      return null;
    }
    try {
      Window window = $this$getActivityRootView.getWindow();
      if (window == null) {
        return null;
      }
      View decorView = window.getDecorView();
      rootView = decorView.getRootView();
    } catch (Exception $ex) {
      return null;
    } catch (Throwable $ex) {
      s6.a_2.a(AppUtils.class, $ex);
      return null;
    }
    return rootView;
  }


  public static final HashSet newHashSetOf(Object... elements) {
    // The set's initial capacity comes from ai.b_2.m on the element count, and ql.d_2.z receives
    // the set and the elements; duplicates collapse as usual in a HashSet.
    HashSet hashSet = new HashSet(ai.b_2.m(elements.length));
    ql.d_2.z(hashSet, elements);
    return hashSet;
  }

  public static final Set newLinkedSetOf(Object... elements) {
    Object obj;
    // No elements returns ql.l_2.a, and one element returns Collections.singleton, which cannot be
    // modified. Two or more elements go into a new LinkedHashSet that keeps first-insertion order,
    // so whether the result can be changed depends on the element count.
    if (elements.length > 0) {
      if (elements.length == 0) {
        obj = ql.l_2.a;
      } else if (elements.length != 1) {
        LinkedHashSet linkedHashSet = new LinkedHashSet(ai.b_2.m(elements.length));
        ql.d_2.z(linkedHashSet, elements);
        obj = linkedHashSet;
      } else {
        obj = Collections.singleton(elements[0]);
        Intrinsics.checkNotNullExpressionValue(obj, "singleton(element)");
      }
    } else {
      obj = ql.l_2.a;
    }
    return (Set) obj;
  }

  /**
   * Joins with one colon, e.g. ("en", "US") gives "en:US"; a null str2 is written as "null", while
   * a null str1 throws from str1.length().
   */
  public static String formatPair(String str1, String str2) {
    // The capacity is the exact final length: both parts plus one separator.
    StringBuilder builder = new StringBuilder(str1.length() + 1 + String.valueOf(str2).length());
    return builder.append(str1).append(":").append(str2).toString();
  }

  /**
   * Same as formatPair with a second colon, which is why the capacity adds 2; ("a", "b", "c")
   * gives "a:b:c".
   */
  public static String formatTriple(String str1, String str2, String str3) {
    StringBuilder builder = new StringBuilder(
      str1.length() + 2 + String.valueOf(str2).length() + String.valueOf(str3).length());
    return builder.append(str1).append(":").append(str2).append(":").append(str3).toString();
  }

  /**
   * The throwable may be null, in which case only the message is logged at error level.
   */
  public static void logError(final String tag, String message, Throwable t) {
    Log.e(tag, formatMessage(message, t));
  }

  /**
   * Same formatting as logError but at warning level; it accepts only an Exception, not any
   * Throwable.
   */
  public static void logWarning(final String tag, String message, Exception e) {
    Log.w(tag, formatMessage(message, e));
  }

  /**
   * Passes false for forceReadToEnd, so only the object type, sample rate and channel setting are
   * read and the object-type-specific fields after them are not checked.
   */
  public static o8.a_2 parseAudioSpecificConfigBytes(byte[] audioSpecificConfig) throws x0_2 {
    return parseAudioSpecificConfig(new y_2(audioSpecificConfig, 2, null), false);
  }

  public static o8.a_2 parseAudioSpecificConfig(y_2 bitArray, boolean forceReadToEnd)
    throws x0_2 {
    // An object type of 31 is replaced by the next i(6) value plus 32, so a following 0 gives 32.
    int audioObjectType = bitArray.i(5);
    if (audioObjectType == 31) {
      audioObjectType = bitArray.i(6) + 32;
    }
    int sampleRate = readSampleRate(bitArray);
    int channelConfiguration = bitArray.i(4);
    // The codec string is built before the extension step below, so type 5 still yields
    // "mp4a.40.5" even though audioObjectType is then replaced.
    String codecs = "mp4a.40." + audioObjectType;
    // Object types 5 and 29 carry a further sample rate and object type.
    if (audioObjectType == 5 || audioObjectType == 29) {
      // Overwrites the first sample rate; the object type is read again with the same escape rule,
      // and the channel setting is replaced only when the new type is 22.
      sampleRate = readSampleRate(bitArray);
      audioObjectType = bitArray.i(5);
      if (audioObjectType == 31) {
        audioObjectType = bitArray.i(6) + 32;
      }
      if (audioObjectType == 22) {
        channelConfiguration = bitArray.i(4);
      }
    }
    // Only in this mode are the listed object types accepted and their extra fields consumed; any
    // other type throws the result of x0_2.b with the type in its message.
    if (forceReadToEnd) {
      switch (audioObjectType) {
        case 1:
        case 2:
        case 3:
        case 4:
        case 6:
        case 7:
        case 17:
        case 19:
        case 20:
        case 21:
        case 22:
        case 23:
          // Parse the GASpecificConfig part.
          boolean frameLengthFlag = bitArray.h();
          if (frameLengthFlag) {
            Log.w("AacUtil", "Unexpected frameLengthFlag = 1");
          }
          boolean dependsOnCoreCoder = bitArray.h();
          if (dependsOnCoreCoder) {
            bitArray.s(14); // coreCoderDelay
          }
          boolean extensionFlag = bitArray.h();
          // A channel setting of 0 is rejected only in this mode; without it, setting 0 reaches
          // the table below and yields 0 channels.
          if (channelConfiguration == 0) {
            // PCE is not supported.
            throw new UnsupportedOperationException();
          }
          if (audioObjectType == 6 || audioObjectType == 20) {
            bitArray.s(3); // layerNr
          }
          if (extensionFlag) {
            if (audioObjectType == 22) {
              bitArray.s(5); // numOfSubFrame
              bitArray.s(11); // layer_length
            }
            if (audioObjectType == 17 || audioObjectType == 19 || audioObjectType == 20 || audioObjectType == 23) {
              bitArray.s(3); // resilienceFlags
            }
            bitArray.s(1); // extensionFlag3
          }
          break;
        default:
          throw x0_2.b("Unsupported audio object type: " + audioObjectType);
      }
      // Types 17 and 19 to 23 carry a further i(2) value, and the values 2 and 3 are rejected.
      switch (audioObjectType) {
        case 17:
        case 19:
        case 20:
        case 21:
        case 22:
        case 23:
          int epConfig = bitArray.i(2);
          if (epConfig == 2 || epConfig == 3) {
            throw x0_2.b("Unsupported epConfig: " + epConfig);
          }
          break;
      }
    }
    // Runs in both modes; table entries of -1 throw the result of x0_2.a, so e.g. setting 2 gives
    // 2 channels while setting 8 throws.
    int channelCount = CHANNEL_COUNT_TABLE[channelConfiguration];
    if (channelCount == -1) {
      throw x0_2.a(null, null);
    }
    return new o8.a_2(sampleRate, channelCount, codecs);
  }

  /**
   * Fixed mapping from a profile number to a channel limit; any profile not listed here returns 0.
   */
  public static int getMaxChannelsForProfile(int profile) {
    if (profile == 2) {
      return 10;
    }
    if (profile == 5) {
      return 11;
    }
    if (profile == 29) {
      return 12;
    }
    if (profile == 42) {
      return 16;
    }
    if (profile == 22) {
      return 1073741824;
    }
    if (profile == 23) {
      return 15;
    }
    return 0;
  }

  /**
   * Keys follow list order, so the first buffer becomes "csd-0", the next "csd-1" and so on; an
   * empty list sets nothing. ByteBuffer.wrap shares each array rather than copying it.
   */
  public static void setCodecSpecificData(MediaFormat mediaFormat, List<byte[]> initializationData) {
    for (int i = 0; i < initializationData.size(); i++) {
      mediaFormat.setByteBuffer("csd-" + i, ByteBuffer.wrap(initializationData.get(i)));
    }
  }

  /**
   * -1 is treated as "unset" and skipped, so the format keeps any earlier value for that key;
   * every other value, including 0, is written.
   */
  public static void setIntegerIfValid(MediaFormat mediaFormat, String key, int value) {
    if (value != -1) {
      mediaFormat.setInteger(key, value);
    }
  }

  /**
   * Returns {width, height} that fit inside the image box while keeping the video's aspect ratio;
   * a video that already fits is returned unchanged and is never scaled up. Results are truncated
   * by the int casts.
   */
  public static int[] scaleToFit(int videoWidth,
                                 int videoHeight,
                                 int imageWidth,
                                 int imageHeight) {
    int[] newSize = new int[]{0, 0};
    if (videoWidth <= imageWidth && videoHeight <= imageHeight) {
      newSize[0] = videoWidth;
      newSize[1] = videoHeight;
    } else if (videoHeight >= imageHeight && videoWidth <= imageWidth) {
      newSize[0] = (int) ((float) videoWidth / (float) videoHeight * imageHeight);
      newSize[1] = imageHeight;
    } else if (videoWidth >= imageWidth && videoHeight <= imageHeight) {
      newSize[0] = imageWidth;
      newSize[1] = (int) (imageWidth / ((float) videoWidth / (float) videoHeight));
    } else if (videoWidth >= imageWidth && videoHeight >= imageHeight) {
      // Both dimensions too large: the side that binds is chosen by comparing ratios, e.g.
      // 1920x1080 into 1280x720 has equal ratios, takes this branch and gives 1280x720.
      if ((float) videoWidth / (float) videoHeight <= (float) imageWidth / (float) imageHeight) {
        newSize[0] = (int) ((float) videoWidth / (float) videoHeight * imageHeight);
        newSize[1] = imageHeight;
      } else {
        newSize[0] = imageWidth;
        newSize[1] = (int) (imageWidth / ((float) videoWidth / (float) videoHeight));
      }
    }
    return newSize;
  }
}
