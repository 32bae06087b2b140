/*
 * Pairs an empty login view contract with a presenter whose single operation is login with a
 * mobile number, SMS code and type.
 */
package com.gallarix.loginmodule.login;

import com.gallarix.zhujubase.mvp.BasePresenter;
import com.gallarix.zhujubase.mvp.Contract;

public interface LoginContract {
    public interface View extends Contract.IView {

    }
    public abstract class Presenter extends BasePresenter<View>{

        public abstract void login(String mobileNo,String smsCode,int type);
    }

}
