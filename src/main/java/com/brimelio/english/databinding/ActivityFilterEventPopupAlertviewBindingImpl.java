/*
 * Creates the binding for activity_filter_event_popup_alertview by finding the root and nine
 * id-bearing views in one traversal and passing them to the parent. With no variables in the
 * layout, the dirty flags only say whether a rebind is due.
 */
package com.brimelio.english.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.brimelio.english.R;

public class ActivityFilterEventPopupAlertviewBindingImpl extends ActivityFilterEventPopupAlertviewBinding  {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id gets a slot in the bindings array; slot 0 is the root, so nine ids plus the root
        // make the 10 slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 1);
        sViewsWithIds.put(R.id.close_btn, 2);
        sViewsWithIds.put(R.id.event_country, 3);
        sViewsWithIds.put(R.id.event_city, 4);
        sViewsWithIds.put(R.id.start_date, 5);
        sViewsWithIds.put(R.id.et_start_date, 6);
        sViewsWithIds.put(R.id.end_date, 7);
        sViewsWithIds.put(R.id.et_end_date, 8);
        sViewsWithIds.put(R.id.filter_result_event, 9);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public ActivityFilterEventPopupAlertviewBindingImpl(DataBindingComponent bindingComponent
        , View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityFilterEventPopupAlertviewBindingImpl(DataBindingComponent bindingComponent
            , View root, Object[] bindings) {
        // Slots are taken in the parent constructor's parameter order: closeBtn is slot 2, and
        // eventCity at slot 4 comes before eventCountry at slot 3.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            );
        // Root LinearLayout: its tag is cleared, then setRootTag associates this binding with
        // root.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every method touches the flags under this object's lock, keeping reads and writes
        // ordered across threads.
        synchronized(this) {
                // The field begins with all bits set; this leaves only bit 0.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means executeBindings has not run since the last invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        // There are no expressions, so executing bindings amounts to clearing the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
