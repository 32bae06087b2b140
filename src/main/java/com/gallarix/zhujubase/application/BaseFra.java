/*
 * Base fragment that inflates the shared base_act frame once, keeps it in rootView and lets
 * subclasses fill its normal content area through setContentView. onCreateView binds the frame's
 * title bar and status views, then calls the subclass's initView; the show methods switch between
 * content and a loading, empty or error page. A tap on the load-failure view calls onRetryRequest,
 * which subclasses override to reload.
 */
package com.gallarix.zhujubase.application;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.gallarix.p_base.utils.LogDataUtils;
import com.gallarix.plugin_widget.AppTitleBar;
import com.gallarix.zhujubase.R;

public abstract class BaseFra extends Fragment implements View.OnClickListener {

    protected LinearLayout mLlBaseRoot;
    protected AppTitleBar appTitleBar;
    protected LinearLayout mNormalLayout;
    protected View mLayoutPage, mLayoutEmpty, mLayoutError, mLayoutLoading;
    protected FragmentActivity mActivity;
    protected LayoutInflater mInflater;
    protected View rootView;
    protected ImageView ivLoadingAnim;
    protected TextView tvLoading, tvPageEmpty, tvPageError;
    protected AnimationDrawable animationDrawable;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mInflater = inflater;
        // Reusing rootView keeps the same view tree when the fragment's view is created again, so
        // content already in it is kept.
        if (null == rootView) {
            rootView = mInflater.inflate(R.layout.base_act, null);
        }
        rootView.setTag(getPositionTag());
        // mActivity is only updated while the fragment is attached; otherwise the title bar's back
        // action uses whatever activity was stored before, or null if none was.
        if (null != getActivity()) {
            mActivity = getActivity();
        }
        // Bindings and listeners are redone on every onCreateView and before initView, so initView
        // can use all base views.
        initBaseData();
        initView();
        return rootView;
    }

    private void initBaseData() {
        mLlBaseRoot = findViewById(R.id.ll_base_root);
        mNormalLayout = findViewById(R.id.ll_normalView);
        appTitleBar = findViewById(R.id.tb_title);
        appTitleBar.setLeftBtnListener(v -> mActivity.finish());
        mLayoutPage = findViewById(R.id.layout_status_page);
        mLayoutLoading = findViewById(R.id.layout_loading);
        mLayoutError = findViewById(R.id.layout_error);
        mLayoutEmpty = findViewById(R.id.layout_empty);
        ivLoadingAnim = findViewById(R.id.iv_loading_anim);
        tvLoading = findViewById(R.id.tv_loading);
        tvPageEmpty = findViewById(R.id.tv_page_empty);
        tvPageError = findViewById(R.id.tv_page_error);
        findViewById(R.id.ll_load_fail).setOnClickListener(v -> onRetryRequest());
    }

    @SuppressWarnings("unchecked")
    public final <E extends View> E findViewById(int id) {
        try {
            return (E) rootView.findViewById(id);
        } catch (ClassCastException ex) {
            LogDataUtils.e("Could not cast View to concrete class.", ex);
            throw ex;
        }
    }

    public void setContentView(int layoutResID) {
        // Clearing first matters because rootView is reused: calling this again from initView
        // replaces the content instead of stacking a second copy.
        mNormalLayout.removeAllViews();
        mInflater.inflate(layoutResID, mNormalLayout);
    }

    @Override
    public void onClick(View v) {
        onClick(v.getId());
    }


    protected void onClick(int vid) {

    }

    /**
     * 重试刷新数据
     */
    protected void onRetryRequest() {

    }

    protected void showEmptyView(Object info) {
        setDefaultStatus();
        mLayoutEmpty.setVisibility(View.VISIBLE);
        // A String is shown as text and an Integer as a string resource id; any other type, or
        // null, keeps the current text.
        if (info instanceof String) {
            tvPageEmpty.setText((String) info);
        } else if (info instanceof Integer) {
            tvPageEmpty.setText((Integer) info);
        }
    }

    protected void showEmptyView() {
        setDefaultStatus();
        mLayoutEmpty.setVisibility(View.VISIBLE);
    }

    protected void showErrorView(Object info) {
        setDefaultStatus();
        mLayoutError.setVisibility(View.VISIBLE);
        // Same String and Integer handling as showEmptyView, applied to the error text.
        if (info instanceof String) {
            tvPageError.setText((String) info);
        } else if (info instanceof Integer) {
            tvPageError.setText((Integer) info);
        }
    }

    protected void showErrorView() {
        setDefaultStatus();
        mLayoutError.setVisibility(View.VISIBLE);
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
        mLayoutLoading.setVisibility(View.VISIBLE);
        // Kept in a field so showNormalView can stop the same drawable later.
        animationDrawable = (AnimationDrawable) ivLoadingAnim.getBackground();
        if (animationDrawable != null) {
            animationDrawable.start();
        }
    }

    private void setDefaultStatus() {
        // Hides all three status sub-views before the caller shows one, so at most one of loading,
        // empty and error is visible.
        mLayoutPage.setVisibility(View.VISIBLE);
        mNormalLayout.setVisibility(View.GONE);

        mLayoutEmpty.setVisibility(View.GONE);
        mLayoutError.setVisibility(View.GONE);
        mLayoutLoading.setVisibility(View.GONE);
    }

    public void hideLayoutPage() {
        showNormalView();
    }

    public abstract void initView();

    public abstract int getPositionTag();
}
