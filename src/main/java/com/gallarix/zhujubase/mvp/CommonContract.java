/*
 * Empty view and presenter pair for screens that need only the base contract methods.
 */
package com.gallarix.zhujubase.mvp;

public interface CommonContract {

    interface View extends Contract.IView {

    }

    abstract class Presenter extends BasePresenter<View> {

    }
}
