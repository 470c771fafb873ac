/*
 * Abstract binding for fragment_upload_files that exposes a single selectFileBtn text view. It
 * offers static factories that inflate the layout or attach to an existing view. Calls without a
 * component pass null to the component overloads. Those overloads end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.fragment_upload_files, and
 * the returned object is the binding the library builds for that layout id.
 */
package com.brimelio.english.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brimelio.english.R;

public abstract class FragmentUploadFilesBinding extends ViewDataBinding {
  /**
   * Filled from slot 1 of the subclass's array, mapped from R.id.select_file_btn.
   */
  public final TextView selectFileBtn;

  /**
   * The subclass passes zero for _localFieldCount because it watches no observable data.
   */
  public FragmentUploadFilesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView selectFileBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectFileBtn = selectFileBtn;
  }

  public static FragmentUploadFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // initializes DataBindingUtil; no default component is passed
    DataBindingUtil.getDefaultComponent();
    // When attachToRoot is false and root is non-null, root still provides layout parameters for
    // the inflated view.
    return inflate(inflater, root, attachToRoot, null);
  }

  public static FragmentUploadFilesBinding inflate(@NonNull LayoutInflater inflater) {
    // initializes DataBindingUtil; no default component is passed
    DataBindingUtil.getDefaultComponent();
    // Resolves to the two-argument component overload, which inflates detached, with no parent and
    // attachToRoot false.
    return inflate(inflater, null);
  }

  @Deprecated
  public static FragmentUploadFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_upload_files, root, attachToRoot, component);
  }

  @Deprecated
  public static FragmentUploadFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_upload_files, null, false, component);
  }

  public static FragmentUploadFilesBinding bind(@NonNull View view) {
    // initializes DataBindingUtil; no default component is passed
    DataBindingUtil.getDefaultComponent();
    // The component overload runs with null, so no binding component is supplied.
    return bind(view, null);
  }

  @Deprecated
  public static FragmentUploadFilesBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding found for the view must have been created for fragment_upload_files, or this
    // cast fails.
    return (FragmentUploadFilesBinding)bind(component, view, R.layout.fragment_upload_files);
  }
}
