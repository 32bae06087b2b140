/*
 * Runs a 60-second countdown on the IntentService worker thread for the number in the intent's
 * "mobile" extra. A new number restarts the timer and the same number leaves it running. The
 * thread's looper is then entered so the timer can tick, and the timer's finish quits it.
 */
package com.gallarix.loginmodule.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Looper;
import android.text.TextUtils;

public class CountdownService extends IntentService {
    private String mobile;
    private CountDownTimer countDownTimer;
    private static final String TAG = CountdownService.class.getSimpleName();

    public CountdownService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        //如果不等于null，同时还和上次的手机号相同，就后台再跑
        if (TextUtils.isEmpty(mobile) || !intent.getStringExtra("mobile").equals(mobile)) {
            mobile = intent.getStringExtra("mobile");
            // An existing timer is cancelled and then restarted below, so it counts from 60
            // seconds again.
            if (countDownTimer != null) {
                countDownTimer.cancel();
            } else {
                countDownTimer = new CountDownTimer(60 * 1000, 1000) {

                    public void onTick(long millisUntilFinished) {
                        // Rounds to the nearest second, e.g. 59600 ms gives (59600 + 500) / 1000 =
                        // 60.
                        long seconds = (millisUntilFinished + 500) / 1000;
                    }

                    public void onFinish() {
                        Looper.myLooper().quit();
                    }
                };
            }
            countDownTimer.start();

        }
        // Blocks here until onFinish quits this looper, so the timer's callbacks on this thread
        // get delivered.
        Looper.loop();
    }

    @Override
    public void onDestroy() {
        if (countDownTimer != null)
            countDownTimer.cancel();
        super.onDestroy();
    }
}
