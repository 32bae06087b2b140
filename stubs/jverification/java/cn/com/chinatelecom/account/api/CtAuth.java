/*
 * Stand-in for China Telecom's one-key login SDK class CtAuth (bundled with JVerification, not
 * served). The app uses only its main-thread handler, mHandler.
 */
package cn.com.chinatelecom.account.api;

import android.os.Handler;
import android.os.Looper;

public class CtAuth {
    public static Handler mHandler = new Handler(Looper.getMainLooper());
}
