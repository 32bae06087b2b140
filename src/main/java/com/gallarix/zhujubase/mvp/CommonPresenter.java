/*
 * Concrete presenter for CommonContract views, adding nothing to BasePresenter's attach, detach
 * and lifecycle binding.
 */
package com.gallarix.zhujubase.mvp;

public class CommonPresenter extends CommonContract.Presenter {
}
