/*
 * Fills ActivityGameInBinding's view fields from the activity_game_in view tree. A static table
 * gives each view id a slot, mapBindings collects the views into an array of 23, and the private
 * constructor casts the slots in superclass parameter order. The FrameLayout root is kept
 * separately. A single dirty-flag word is set by invalidateAll, read by hasPendingBindings and
 * cleared by executeBindings, which writes nothing to the views.
 */
package com.gallarix.dynamicmodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gallarix.dynamicmodule.R;

public class ActivityGameInBindingImpl extends ActivityGameInBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids take slots 1 to 22, because slot 0 is always the root. Each slot must be unique and
        // below the array size used in the public constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_back, 1);
        sViewsWithIds.put(R.id.img_game_avatar, 2);
        sViewsWithIds.put(R.id.tv_game_name, 3);
        sViewsWithIds.put(R.id.img_script, 4);
        sViewsWithIds.put(R.id.img_more, 5);
        sViewsWithIds.put(R.id.recycler_avatar, 6);
        sViewsWithIds.put(R.id.ll_game_not_start, 7);
        sViewsWithIds.put(R.id.tv_game_not_start, 8);
        sViewsWithIds.put(R.id.tv_select_script, 9);
        sViewsWithIds.put(R.id.recycler_content, 10);
        sViewsWithIds.put(R.id.img_game_next_level, 11);
        sViewsWithIds.put(R.id.ll_continue_select_script, 12);
        sViewsWithIds.put(R.id.tv_continue_select_script, 13);
        sViewsWithIds.put(R.id.tv_end_game, 14);
        sViewsWithIds.put(R.id.img_emoji, 15);
        sViewsWithIds.put(R.id.img_camera, 16);
        sViewsWithIds.put(R.id.img_photo, 17);
        sViewsWithIds.put(R.id.img_gift, 18);
        sViewsWithIds.put(R.id.img_red_pkg, 19);
        sViewsWithIds.put(R.id.img_punish, 20);
        sViewsWithIds.put(R.id.fl_study, 21);
        sViewsWithIds.put(R.id.img_study, 22);
    }
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public ActivityGameInBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 covers the root slot plus the 22 entries in the id table. The size must grow if an id
        // gets a higher slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityGameInBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the field order of the superclass, so slots are read out of sequence.
        // The first argument is slot 21 (fl_study) and the second is slot 1 (img_back). A layout
        // change that alters a view's type makes that cast throw ClassCastException when the
        // binding is built.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[21]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[15]
            , (com.gallarix.plugin_widget.RoundImageView) bindings[2]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.gallarix.zhujubase.widget.tuiview.TUITextView) bindings[13]
            , (com.gallarix.zhujubase.widget.tuiview.TUITextView) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (com.gallarix.zhujubase.widget.tuiview.TUITextView) bindings[9]
            );
        // Slot 0 holds the layout root, which has no id entry. Its tag is cleared, and setRootTag
        // then links this binding to the view passed in.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Queues the first rebind once every field is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending. This single bit replaces the all-ones
                // starting value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checked under the lock that invalidateAll and executeBindings also hold.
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
            // No expressions are bound, so a rebind only resets the flag to zero.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
