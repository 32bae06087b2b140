package com.gallarix.zhujubase.IService.account;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 说明：账号相关路由
 */
public interface IAccountService extends IProvider {
    /**
     * 当前页：验证页
     */
    boolean isLaunchVerifyPage(Activity activity);

    /**
     * 当前页：完善页
     */
    boolean isPerfectionPage(Activity activity);
}
