/*
 * Abstract binding for pop_comment_list that exposes a close ImageView and the RecyclerView
 * rvComemnt. Static factories either inflate the layout or attach to a view already inflated from
 * it. Factories without a component pass null to the component overloads. Those overloads end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.pop_comment_list, and the
 * returned object is the binding the library creates for that layout id.
 */
package com.brimelio.english.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brimelio.english.R;

public abstract class PopCommentListBinding extends ViewDataBinding {
  /**
   * Filled from slot 1 of the subclass's array, mapped from R.id.im_close.
   */
  public final ImageView imClose;

  /**
   * Filled from slot 2, mapped from R.id.rvComemnt.
   */
  public final RecyclerView rvComemnt;

  /**
   * The subclass passes zero for _localFieldCount, so no observable slots are allocated.
   */
  public PopCommentListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imClose, RecyclerView rvComemnt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imClose = imClose;
    this.rvComemnt = rvComemnt;
  }

  public static PopCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // initializes DataBindingUtil; no default component is passed
    DataBindingUtil.getDefaultComponent();
    // The component argument is null, so the layout is inflated without a binding component.
    return inflate(inflater, root, attachToRoot, null);
  }

  public static PopCommentListBinding inflate(@NonNull LayoutInflater inflater) {
    // initializes DataBindingUtil; no default component is passed
    DataBindingUtil.getDefaultComponent();
    // The null argument resolves to the (LayoutInflater, Object) overload, which inflates with no
    // parent and returns the view unattached.
    return inflate(inflater, null);
  }

  @Deprecated
  public static PopCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.pop_comment_list, root, attachToRoot, component);
  }

  @Deprecated
  public static PopCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the view is left for the caller to place.
    return ViewDataBinding.inflateInternal(inflater, R.layout.pop_comment_list, null, false, component);
  }

  public static PopCommentListBinding bind(@NonNull View view) {
    // initializes DataBindingUtil; no default component is passed
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static PopCommentListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from pop_comment_list, because the binding is resolved by this layout id
    // before the cast.
    return (PopCommentListBinding)bind(component, view, R.layout.pop_comment_list);
  }
}
