/*
 * Concrete LoginContract presenter, supplying the login override the contract requires.
 */
package com.gallarix.loginmodule.login;

public class LoginPresenterImpl extends LoginContract.Presenter {
    @Override
    public void login(String mobileNo, String smsCode,int type) {
    }

}
