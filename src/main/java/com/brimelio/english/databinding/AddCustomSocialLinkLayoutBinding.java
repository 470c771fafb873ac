/*
 * Abstract binding for add_custom_social_link_layout that exposes the title and url text views and
 * the viewOnClick layout, with static factories that either inflate that layout or attach to a
 * view already inflated from it. Each factory without a component argument passes null to the
 * matching component overload. Those overloads end in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.add_custom_social_link_layout, so the object returned is the
 * binding the library creates for that layout id. The subclass in this package fills the three
 * fields through the constructor.
 */
package com.brimelio.english.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brimelio.english.R;

public abstract class AddCustomSocialLinkLayoutBinding extends ViewDataBinding {
  public final TextView title;

  public final TextView url;

  /**
   * The subclass fills this from slot 0 of its binding array, so it is the layout's root view, not
   * a child of it.
   */
  public final RelativeLayout viewOnClick;

  /**
   * The local field count tells ViewDataBinding how many observable slots to track; the subclass
   * in this package passes zero.
   */
  public AddCustomSocialLinkLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView title, TextView url, RelativeLayout viewOnClick) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.url = url;
    this.viewOnClick = viewOnClick;
  }

  public static AddCustomSocialLinkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // initializes DataBindingUtil; no default component is passed
    DataBindingUtil.getDefaultComponent();
    // With root null or attachToRoot false, the inflated view comes back without being added to a
    // parent.
    return inflate(inflater, root, attachToRoot, null);
  }

  public static AddCustomSocialLinkLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // initializes DataBindingUtil; no default component is passed
    DataBindingUtil.getDefaultComponent();
    // With two arguments, the null literal resolves to the (LayoutInflater, Object) overload,
    // which inflates with no parent and attachToRoot false.
    return inflate(inflater, null);
  }

  @Deprecated
  public static AddCustomSocialLinkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.add_custom_social_link_layout, root, attachToRoot, component);
  }

  @Deprecated
  public static AddCustomSocialLinkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.add_custom_social_link_layout, null, false, component);
  }

  public static AddCustomSocialLinkLayoutBinding bind(@NonNull View view) {
    // initializes DataBindingUtil; no default component is passed
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static AddCustomSocialLinkLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is looked up by this layout id, so the cast holds only for a view inflated from
    // add_custom_social_link_layout.
    return (AddCustomSocialLinkLayoutBinding)bind(component, view, R.layout.add_custom_social_link_layout);
  }
}
