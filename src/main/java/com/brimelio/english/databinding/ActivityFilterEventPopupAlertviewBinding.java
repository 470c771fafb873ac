/*
 * Offers typed fields for nine views of activity_filter_event_popup_alertview, among them the
 * country and city inputs, the start and end date rows and the filterResultEvent text. It also
 * provides static factories that inflate that layout or bind an existing root. Each factory casts
 * what ViewDataBinding.inflateInternal or ViewDataBinding.bind returns for
 * R.layout.activity_filter_event_popup_alertview. The overloads lacking a binding component
 * forward null to the deprecated versions.
 */
package com.brimelio.english.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.brimelio.english.R;

public abstract class ActivityFilterEventPopupAlertviewBinding extends ViewDataBinding {

    public final ImageButton closeBtn;
    public final LinearLayout endDate;
    public final TextView etEndDate;
    public final TextView etStartDate;
    public final EditText eventCity;
    public final EditText eventCountry;
    public final TextView filterResultEvent;
    public final NestedScrollView scrollView;
    public final LinearLayout startDate;

    /**
     * Stores views the subclass has already located; _localFieldCount is passed through unchanged,
     * and the subclass supplies 0.
     */
    public ActivityFilterEventPopupAlertviewBinding(Object _bindingComponent, View _root
        , int _localFieldCount, ImageButton closeBtn, LinearLayout endDate, TextView etEndDate
        , TextView etStartDate, EditText eventCity, EditText eventCountry, TextView filterResultEvent
        , NestedScrollView scrollView, LinearLayout startDate
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeBtn = closeBtn;
        this.endDate = endDate;
        this.etEndDate = etEndDate;
        this.etStartDate = etStartDate;
        this.eventCity = eventCity;
        this.eventCountry = eventCountry;
        this.filterResultEvent = filterResultEvent;
        this.scrollView = scrollView;
        this.startDate = startDate;
    }

    /**
     * root provides layout parameters, and attachToRoot decides whether the inflated view is also
     * added to root.
     */
    public static ActivityFilterEventPopupAlertviewBinding inflate(LayoutInflater inflater
        , ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }
@Deprecated
    public static ActivityFilterEventPopupAlertviewBinding inflate(LayoutInflater inflater
        , ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (ActivityFilterEventPopupAlertviewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_filter_event_popup_alertview, root, attachToRoot, bindingComponent);
    }

    /**
     * Parentless inflate: the result is unattached and has no parent layout parameters.
     */
    public static ActivityFilterEventPopupAlertviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null);
    }
@Deprecated
    public static ActivityFilterEventPopupAlertviewBinding inflate(LayoutInflater inflater
        , Object bindingComponent) {
        return (ActivityFilterEventPopupAlertviewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_filter_event_popup_alertview, null, false, bindingComponent);
    }

    /**
     * view must be the root of an activity_filter_event_popup_alertview layout.
     */
    public static ActivityFilterEventPopupAlertviewBinding bind(View view) {
        return bind(view, null);
    }
@Deprecated
    public static ActivityFilterEventPopupAlertviewBinding bind(View view, Object bindingComponent) {
        return (ActivityFilterEventPopupAlertviewBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_filter_event_popup_alertview);
    }
}
