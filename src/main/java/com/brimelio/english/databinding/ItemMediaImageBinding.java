/*
 * Abstract binding for item_media_image, one media tile with an image, a play icon, a selection
 * check, a title and the parent layout that holds them. Static factories either inflate the layout
 * or wrap an already-inflated view. Each factory without a component forwards null to its
 * component overload. Those overloads call ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with R.layout.item_media_image, so the returned object is the binding the library makes for that
 * layout id.
 */
package com.brimelio.english.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brimelio.english.R;

public abstract class ItemMediaImageBinding extends ViewDataBinding {
  public final ImageView image;

  public final ImageView ivPlay;

  /**
   * The subclass fills this from slot 0, so it is the tile's root view itself.
   */
  public final RelativeLayout parent;

  /**
   * An AppCompatImageView, mapped from R.id.selected_check into slot 3.
   */
  public final AppCompatImageView selectedCheck;

  public final TextView title;

  /**
   * The parameters follow field-name order. The subclass passes slots 1, 2, 0, 3, 4 for image,
   * ivPlay, parent, selectedCheck and title.
   */
  public ItemMediaImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, ImageView ivPlay, RelativeLayout parent, AppCompatImageView selectedCheck,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.ivPlay = ivPlay;
    this.parent = parent;
    this.selectedCheck = selectedCheck;
    this.title = title;
  }

  public static ItemMediaImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // initializes DataBindingUtil; no default component is passed
    DataBindingUtil.getDefaultComponent();
    // For adapter rows, passing the list as root with attachToRoot false gives the view the list's
    // layout parameters without adding it.
    return inflate(inflater, root, attachToRoot, null);
  }

  public static ItemMediaImageBinding inflate(@NonNull LayoutInflater inflater) {
    // initializes DataBindingUtil; no default component is passed
    DataBindingUtil.getDefaultComponent();
    // The null argument selects the (LayoutInflater, Object) overload, which inflates with no
    // parent.
    return inflate(inflater, null);
  }

  @Deprecated
  public static ItemMediaImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_media_image, root, attachToRoot, component);
  }

  @Deprecated
  public static ItemMediaImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout parameters from the layout cannot be resolved against a
    // container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_media_image, null, false, component);
  }

  public static ItemMediaImageBinding bind(@NonNull View view) {
    // initializes DataBindingUtil; no default component is passed
    DataBindingUtil.getDefaultComponent();
    // Delegates with a null component.
    return bind(view, null);
  }

  @Deprecated
  public static ItemMediaImageBinding bind(@NonNull View view, @Nullable Object component) {
    // Lookup is by this layout id, so the view must come from item_media_image for the cast to
    // hold.
    return (ItemMediaImageBinding)bind(component, view, R.layout.item_media_image);
  }
}
