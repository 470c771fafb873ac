/*
 * Concrete binding for fragment_upload_files with no variables or expressions. Its constructor
 * maps the tree into a two-slot array, hands the button to the parent and keeps the root
 * RelativeLayout. It then marks itself dirty. mDirtyFlags is the only state: it is set in
 * invalidateAll and cleared in executeBindings, and hasPendingBindings reports whether it is
 * non-zero.
 */
package com.brimelio.english.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brimelio.english.R;

public class FragmentUploadFilesBindingImpl extends FragmentUploadFilesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only one child is mapped, to slot 1; slot 0 is the root.
        sViewsWithIds.put(R.id.select_file_btn, 1);
    }
    /**
     * All bits set initially, so the binding reports pending work right after construction.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout mboundView0;

    public FragmentUploadFilesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root and selectFileBtn.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentUploadFilesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's plain tag once mapping is over; setRootTag then attaches this binding
        // to the root for later lookup.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules one pass; with no expressions, that pass only zeroes mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero flag, including the initial -1 or the 0x1 set here, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and every id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view values are written; clearing the flags is the entire pass.
            mDirtyFlags = 0;
        }
    }
}
