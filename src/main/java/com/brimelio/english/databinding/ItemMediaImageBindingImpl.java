/*
 * Concrete binding for item_media_image with no variables or expressions. The constructor maps the
 * tile's views into a five-slot array and passes them to the parent. Because the parent field
 * parent is the root itself, no separate root field is kept. mDirtyFlags is the only mutable
 * state, set by invalidateAll, cleared by executeBindings and read by hasPendingBindings under the
 * binding's lock.
 */
package com.brimelio.english.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brimelio.english.R;

public class ItemMediaImageBindingImpl extends ItemMediaImageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.iv_play, 2);
        sViewsWithIds.put(R.id.selected_check, 3);
        // Slots 1 to 4 go to image, iv_play, selected_check and title; slot 0 is the root.
        sViewsWithIds.put(R.id.title, 4);
    }
    /**
     * Starts as all ones, so a pending state exists before invalidateAll sets it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ItemMediaImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus four views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemMediaImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third cast takes bindings[0], the root RelativeLayout, for the parent field.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (RelativeLayout) bindings[0]
            , (AppCompatImageView) bindings[3]
            , (TextView) bindings[4]
            );
        // Clears the plain tag on the root through the parent field after mapBindings has read it;
        // setRootTag then stores this binding on the root.
        this.parent.setTag(null);
        setRootTag(root);
        // Requests a first pass that only resets the flags, since nothing is bound.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Holding the lock keeps this write from mixing with the clear in executeBindings done
            // on another thread.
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
        // Every variable id is reported as set, but nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields exist.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
