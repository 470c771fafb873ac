/*
 * Exposes the fourteen id-bearing views of the activity_add_event layout as final fields. It also
 * provides static factories that either inflate that layout or wrap a view already inflated from
 * it. Every factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_add_event and casts the result to this type, so the layout id and this class
 * must stay paired. The overloads without a binding component pass null and delegate to the
 * deprecated ones.
 */
package com.brimelio.english.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.brimelio.english.R;

public abstract class ActivityAddEventBinding extends ViewDataBinding {

    /**
     * closeBtn through uploadLocationImg are fixed at construction and never reassigned.
     */
    public final ImageButton closeBtn;
    public final LinearLayout endDate;
    public final TextView etEndDate;
    public final TextView etStartDate;
    public final EditText eventDetails;
    public final EditText eventLocation;
    public final EditText eventName;
    public final Spinner eventTypeSpinner;
    public final TextView openEndDate;
    public final NestedScrollView scrollView;
    public final ImageView selectedLocationImg;
    public final LinearLayout startDate;
    public final RelativeLayout uploadImageParent;
    public final TextView uploadLocationImg;

    /**
     * Stores views the caller has already found; ActivityAddEventBindingImpl passes 0 as
     * _localFieldCount because the layout observes no fields.
     */
    public ActivityAddEventBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton closeBtn, LinearLayout endDate, TextView etEndDate, TextView etStartDate
        , EditText eventDetails, EditText eventLocation, EditText eventName, Spinner eventTypeSpinner
        , TextView openEndDate, NestedScrollView scrollView, ImageView selectedLocationImg
        , LinearLayout startDate, RelativeLayout uploadImageParent, TextView uploadLocationImg
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeBtn = closeBtn;
        this.endDate = endDate;
        this.etEndDate = etEndDate;
        this.etStartDate = etStartDate;
        this.eventDetails = eventDetails;
        this.eventLocation = eventLocation;
        this.eventName = eventName;
        this.eventTypeSpinner = eventTypeSpinner;
        this.openEndDate = openEndDate;
        this.scrollView = scrollView;
        this.selectedLocationImg = selectedLocationImg;
        this.startDate = startDate;
        this.uploadImageParent = uploadImageParent;
        this.uploadLocationImg = uploadLocationImg;
    }

    /**
     * root supplies layout parameters for the inflated view, and attachToRoot true also adds the
     * view to root.
     */
    public static ActivityAddEventBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }
@Deprecated
    public static ActivityAddEventBinding inflate(LayoutInflater inflater, ViewGroup root
        , boolean attachToRoot, Object bindingComponent) {
        return (ActivityAddEventBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_add_event, root, attachToRoot, bindingComponent);
    }

    /**
     * No parent is given, so the view is neither attached nor given parent layout parameters.
     */
    public static ActivityAddEventBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null);
    }
@Deprecated
    public static ActivityAddEventBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (ActivityAddEventBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_add_event, null, false, bindingComponent);
    }

    /**
     * Wraps a view already inflated from activity_add_event; the view must be that layout's root.
     */
    public static ActivityAddEventBinding bind(View view) {
        return bind(view, null);
    }
@Deprecated
    public static ActivityAddEventBinding bind(View view, Object bindingComponent) {
        return (ActivityAddEventBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_add_event);
    }
}
