/*
 * Holds one fragment route and a helper that asks ARouter for that fragment instance.
 */
package com.gallarix.zhujubase.arouter;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 简言 路由列表
 */
public class RouterSayu {
    /**
     * 简言
     */
    public static final String FRAGMENT_INDEX_MAIN = "/index/IndexFragment";

    /**
     * 简言 frag
     */
    public static Fragment indexFragment() {
        // The cast relies on the route being registered to a Fragment.
        return (Fragment) ARouter.getInstance().build(FRAGMENT_INDEX_MAIN)
                .navigation();
    }
}
