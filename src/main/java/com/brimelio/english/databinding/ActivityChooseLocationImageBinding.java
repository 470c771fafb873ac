/*
 * Gives typed access to six views of the activity_choose_location_image layout. It also provides
 * static factories that inflate that layout or bind a view already inflated from it. Each factory
 * casts the result of ViewDataBinding.inflateInternal or ViewDataBinding.bind for
 * R.layout.activity_choose_location_image. The overloads without a binding component pass null to
 * the deprecated ones.
 */
package com.brimelio.english.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.brimelio.english.R;

public abstract class ActivityChooseLocationImageBinding extends ViewDataBinding {

    public final ImageButton closeActivity;
    public final TextView confirmBtn;
    public final LinearLayout header;
    public final FrameLayout mainFrame;
    public final TextView mediaLibraryTab;
    public final TextView uploadFileTab;

    /**
     * Keeps each view handed in by the subclass; the fields are final and set only here.
     */
    public ActivityChooseLocationImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton closeActivity, TextView confirmBtn, LinearLayout header, FrameLayout mainFrame
        , TextView mediaLibraryTab, TextView uploadFileTab
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeActivity = closeActivity;
        this.confirmBtn = confirmBtn;
        this.header = header;
        this.mainFrame = mainFrame;
        this.mediaLibraryTab = mediaLibraryTab;
        this.uploadFileTab = uploadFileTab;
    }

    /**
     * With attachToRoot false, root only lends layout parameters; with true, the inflated view is
     * also added to it.
     */
    public static ActivityChooseLocationImageBinding inflate(LayoutInflater inflater, ViewGroup root
        , boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }
@Deprecated
    public static ActivityChooseLocationImageBinding inflate(LayoutInflater inflater
        , ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (ActivityChooseLocationImageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_choose_location_image, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates without a parent, so the view is detached and gets no parent layout parameters.
     */
    public static ActivityChooseLocationImageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null);
    }
@Deprecated
    public static ActivityChooseLocationImageBinding inflate(LayoutInflater inflater
        , Object bindingComponent) {
        return (ActivityChooseLocationImageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_choose_location_image, null, false, bindingComponent);
    }

    /**
     * view must be the root of an activity_choose_location_image layout.
     */
    public static ActivityChooseLocationImageBinding bind(View view) {
        return bind(view, null);
    }
@Deprecated
    public static ActivityChooseLocationImageBinding bind(View view, Object bindingComponent) {
        return (ActivityChooseLocationImageBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_choose_location_image);
    }
}
