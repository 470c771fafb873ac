/*
 * Concrete binding for fragment_media_library with no variables and no expressions. The
 * constructor walks the inflated tree into a five-slot array and passes four child views to the
 * parent class. It keeps the root LinearLayout privately and then marks the binding dirty. The
 * long mDirtyFlags is the only mutable state: invalidateAll sets it, executeBindings clears it,
 * and hasPendingBindings tests it for non-zero under the same lock.
 */
package com.brimelio.english.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.skydoves.powerspinner.PowerSpinnerView;
import com.brimelio.english.R;

public class FragmentMediaLibraryBindingImpl extends FragmentMediaLibraryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.filter_spinner, 1);
        sViewsWithIds.put(R.id.search, 2);
        sViewsWithIds.put(R.id.media_recycler, 3);
        // Slot numbers follow the layout: filter_spinner 1, search 2, media_recycler 3, progress
        // 4, with 0 left for the root.
        sViewsWithIds.put(R.id.progress, 4);
    }
    /**
     * Every bit is set at first, so a pending state exists before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentMediaLibraryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentMediaLibraryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts pick slots by the id map, not by position: mediaRecycler is bindings[3] and search
        // is bindings[2], to match the parent's parameter order.
        super(bindingComponent, root, 0
            , (PowerSpinnerView) bindings[1]
            , (RecyclerView) bindings[3]
            , (ProgressBar) bindings[4]
            , (EditText) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's plain tag has served mapBindings and is cleared before setRootTag stores this
        // binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces one scheduled pass, which here just resets the flags to zero.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The lock keeps this write from interleaving with the clear in executeBindings when
            // the two run on different threads.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since the binding observes no fields.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
