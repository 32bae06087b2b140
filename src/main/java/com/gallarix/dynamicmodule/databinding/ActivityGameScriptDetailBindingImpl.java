/*
 * Fills ActivityGameScriptDetailBinding's fields from the script detail view tree. A static table
 * gives each of the 11 ids a slot, mapBindings gathers the views into a 12-entry array, and the
 * private constructor casts each slot in the order the superclass expects. The FrameLayout root is
 * held apart. One dirty-flag word marks pending work; executeBindings only clears it, because no
 * expressions are bound.
 */
package com.gallarix.dynamicmodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gallarix.dynamicmodule.R;

public class ActivityGameScriptDetailBindingImpl extends ActivityGameScriptDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 1 to 11, and slot 0 is left for the root. Adding an id with a higher slot
        // also means raising the size passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img__blur_cover, 1);
        sViewsWithIds.put(R.id.img_back, 2);
        sViewsWithIds.put(R.id.img_cover, 3);
        sViewsWithIds.put(R.id.tv_name, 4);
        sViewsWithIds.put(R.id.tv_people, 5);
        sViewsWithIds.put(R.id.tv_time, 6);
        sViewsWithIds.put(R.id.tv_desc, 7);
        sViewsWithIds.put(R.id.recycler_view, 8);
        sViewsWithIds.put(R.id.tv_bot_desc, 9);
        sViewsWithIds.put(R.id.tv_select, 10);
        sViewsWithIds.put(R.id.tv_used, 11);
    }
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public ActivityGameScriptDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the root plus the 11 id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityGameScriptDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are in superclass field order. imgBack reads slot 2 and imgBlurCover reads
        // slot 1, the reverse of their table order. Any type mismatch throws ClassCastException
        // during construction.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (com.gallarix.plugin_widget.RoundImageView) bindings[3]
            , (com.gallarix.zhujubase.widget.DisableRecyclerView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (com.gallarix.zhujubase.widget.tuiview.TUITextView) bindings[5]
            , (com.gallarix.zhujubase.widget.tuiview.TUITextView) bindings[10]
            , (com.gallarix.zhujubase.widget.tuiview.TUITextView) bindings[6]
            , (com.gallarix.zhujubase.widget.tuiview.TUITextView) bindings[11]
            );
        // The root sits in slot 0 without an id entry. Its tag is cleared before setRootTag links
        // this binding to the root view.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Requests the first rebind once all fields are assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Narrows the all-ones starting value to one bit. Any nonzero value means a rebind
                // is pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock as the writes, so the result reflects the latest
            // invalidateAll or executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind, and hasPendingBindings returns false
            // afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
