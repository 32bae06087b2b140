/*
 * Concrete binding for activity_camera_edit. The layout has no variables and no observable fields.
 * A static table maps each view id to a slot index. The public constructor fills the slots with
 * mapBindings and passes them to the base class in field order. The dirty-flag methods all run
 * under synchronized(this), but executeBindings only clears the flag because there are no
 * expressions to evaluate.
 */
package com.gallarix.dynamicmodule.databinding;

import android.util.SparseIntArray;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.gallarix.dynamicmodule.R;
import com.gallarix.dynamicmodule.view.CircleProgressButtonView1;
import com.gallarix.plugin_widget.tableBar.SlidingTabLayout;
import com.gallarix.zhujubase.widget.tuiview.TUITextView;
import com.gallarix.zhujubase.widget.tuiview.TUIView;

public class ActivityCameraEditBindingImpl extends ActivityCameraEditBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts are mapped.
        sIncludes = null;
        // Child slots run from 1 to 15; slot 0 is left for the root view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewPager, 1);
        sViewsWithIds.put(R.id.previewView, 2);
        sViewsWithIds.put(R.id.rl_video_viewer_bg, 3);
        sViewsWithIds.put(R.id.video_viewer, 4);
        sViewsWithIds.put(R.id.img_viewer, 5);
        sViewsWithIds.put(R.id.tv_img_next, 6);
        sViewsWithIds.put(R.id.tab_layout, 7);
        sViewsWithIds.put(R.id.ll_record, 8);
        sViewsWithIds.put(R.id.btn_camera, 9);
        sViewsWithIds.put(R.id.btn_record, 10);
        sViewsWithIds.put(R.id.ll_submit, 11);
        sViewsWithIds.put(R.id.img_reset, 12);
        sViewsWithIds.put(R.id.tv_submit, 13);
        sViewsWithIds.put(R.id.img_back1, 14);
        sViewsWithIds.put(R.id.img_album, 15);
    }

    public ActivityCameraEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 16 is the slot count, covering slot 0 (the root) plus the 15 ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityCameraEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields are tracked. bindings[0], the root, becomes the container field.
        super(bindingComponent, root, 0
            , (TUIView) bindings[9]
            , (CircleProgressButtonView1) bindings[10]
            , (FrameLayout) bindings[0]
            , (ImageView) bindings[15]
            , (ImageView) bindings[14]
            , (ImageView) bindings[12]
            , (ImageView) bindings[5]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[11]
            , (PreviewView) bindings[2]
            , (FrameLayout) bindings[3]
            , (SlidingTabLayout) bindings[7]
            , (TUITextView) bindings[6]
            , (TextView) bindings[13]
            , (TextureView) bindings[4]
            , (ViewPager) bindings[1]
            );
        // Clears the tag on the root so the view keeps no layout tag. setRootTag then stores this
        // binding on the root, so a later bind on the same view can return it.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only dirty bit, meaning "rebind everything".
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings through the base class instead of running it now.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate. Clearing the flag makes hasPendingBindings
            // report false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
