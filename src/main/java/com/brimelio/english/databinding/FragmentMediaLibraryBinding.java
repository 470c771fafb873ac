/*
 * Abstract binding for fragment_media_library that exposes a PowerSpinnerView filter, a
 * RecyclerView for media, a ProgressBar and a search EditText. Static factories either inflate the
 * layout or attach to a view already inflated from it. Every factory without a component argument
 * forwards null to its component overload. Those overloads call ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.fragment_media_library, so the returned object is the binding
 * the library creates for that layout id. The four fields are set once in the constructor and
 * never change afterwards.
 */
package com.brimelio.english.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.skydoves.powerspinner.PowerSpinnerView;
import com.brimelio.english.R;

public abstract class FragmentMediaLibraryBinding extends ViewDataBinding {
  /**
   * Filled from slot 1 of the subclass's binding array, as mapped from R.id.filter_spinner.
   */
  public final PowerSpinnerView filterSpinner;

  public final RecyclerView mediaRecycler;

  public final ProgressBar progress;

  public final EditText search;

  /**
   * Parameters come in field-name order. The subclass therefore passes its array slots as 1, 3, 4,
   * 2 rather than in ascending order.
   */
  public FragmentMediaLibraryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PowerSpinnerView filterSpinner, RecyclerView mediaRecycler, ProgressBar progress,
      EditText search) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterSpinner = filterSpinner;
    this.mediaRecycler = mediaRecycler;
    this.progress = progress;
    this.search = search;
  }

  public static FragmentMediaLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // initializes DataBindingUtil; no default component is passed
    DataBindingUtil.getDefaultComponent();
    // The attachToRoot flag decides whether the inflated tree is added to root; with false, root
    // only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, null);
  }

  public static FragmentMediaLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    // initializes DataBindingUtil; no default component is passed
    DataBindingUtil.getDefaultComponent();
    // The single null argument picks the (LayoutInflater, Object) overload, which inflates without
    // a parent and with attachToRoot false.
    return inflate(inflater, null);
  }

  @Deprecated
  public static FragmentMediaLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_media_library, root, attachToRoot, component);
  }

  @Deprecated
  public static FragmentMediaLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means no layout parameters from a container are applied to the root view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_media_library, null, false, component);
  }

  public static FragmentMediaLibraryBinding bind(@NonNull View view) {
    // initializes DataBindingUtil; no default component is passed
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static FragmentMediaLibraryBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup uses this layout id, so the cast only succeeds for a view inflated from
    // fragment_media_library.
    return (FragmentMediaLibraryBinding)bind(component, view, R.layout.fragment_media_library);
  }
}
