/*
 * Base activity that wraps every subclass layout in the shared base_act frame, which holds a title
 * bar, a status-bar spacer and a status page. onCreate injects ARouter extras, builds the frame
 * and registers the activity with ActivityManagerUtils, and onDestroy unregisters it. Subclasses
 * call setContentView after super.onCreate so their layout lands inside the normal content area,
 * then switch between content and the status page with showNormalView and showLoadingView.
 */
package com.gallarix.zhujubase.application;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gallarix.plugin_widget.AppTitleBar;
import com.gallarix.zhujubase.R;
import com.gallarix.zhujubase.utils.ActivityManagerUtils;
import com.gallarix.zhujubase.utils.ViewUtils;

public abstract class BaseAct extends FragmentActivity implements View.OnClickListener {

    protected View mStatusBarLayout;
    protected AppTitleBar mTitleBar;
    public LinearLayout mNormalLayout;
    protected ImageView ivLoadingAnim;
    protected AnimationDrawable animationDrawable;
    public View viewTransparent;
    protected FragmentActivity mActivity;
    protected View mLayoutPage, mLayoutEmpty, mLayoutError, mLayoutLoading;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills this activity's ARouter-annotated fields from the launching intent, before
        // initBaseData or any subclass code reads them.
        ARouter.getInstance().inject(this);
        mActivity = this;
        initBaseData();
        ActivityManagerUtils.getInstance().addActivity(this);
    }

    private void initBaseData() {
        // Calls the framework's setContentView directly, because this class's override only
        // inflates into mNormalLayout, which does not exist yet.
        super.setContentView(R.layout.base_act);
        mNormalLayout = findViewById(R.id.ll_normalView);
        viewTransparent = findViewById(R.id.view_transparent);
        mTitleBar = findViewById(R.id.tb_title);
        mStatusBarLayout = findViewById(R.id.status_bar_layout);
        mTitleBar.setLeftBtnListener(v -> mActivity.finish());
        mLayoutPage = findViewById(R.id.layout_status_page);
        mLayoutLoading = findViewById(R.id.layout_loading);
        mLayoutError = findViewById(R.id.layout_error);
        mLayoutEmpty = findViewById(R.id.layout_empty);
        ivLoadingAnim = findViewById(R.id.iv_loading_anim);
        // Sizes the spacer to the status bar height before the first layout pass.
        mStatusBarLayout.getLayoutParams().height = ViewUtils.getStatusBarHeight(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflates the subclass layout as a child of mNormalLayout instead of replacing the window
        // content, so it must run after super.onCreate has set mNormalLayout.
        LayoutInflater.from(this).inflate(layoutResID, mNormalLayout);
    }

    protected void showNormalView() {
        mLayoutPage.setVisibility(View.GONE);
        mNormalLayout.setVisibility(View.VISIBLE);
        if (animationDrawable != null) {
            animationDrawable.stop();
        }
    }

    protected void showLoadingView() {
        setDefaultStatus();
        // If the loading image's background is not an AnimationDrawable the cast throws; a null
        // background leaves nothing to start.
        animationDrawable = (AnimationDrawable) ivLoadingAnim.getBackground();
        if (animationDrawable != null) {
            animationDrawable.start();
        }
    }

    private void setDefaultStatus() {
        mLayoutPage.setVisibility(View.VISIBLE);
        mNormalLayout.setVisibility(View.GONE);
    }

    /**
     * 重试刷新数据
     */
    protected void onRetryRequest() {

    }

    public void hideLayoutPage() {
        showNormalView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityManagerUtils.getInstance().remove(this);
    }

    @Override
    public void onClick(View v) {
        // Forwards to onClick(int) so subclasses handle clicks by view id; a view only reaches
        // here if it was given this activity as its listener.
        onClick(v.getId());
    }


    protected void onClick(int vid) {

    }

}
