/*
 * Keeps a static LinkedList of FragmentActivity instances that callers add and remove, then
 * searches, finishes or queries it by class or by position. The list is static and the singleton
 * is created on first use, so every caller shares one registry. Insertion order stands for the
 * back stack, with the newest activity last. The top-of-stack lookups walk back from the end and
 * skip finishing or destroyed entries. exitApp finishes and clears everything before ending the
 * process.
 */
package com.gallarix.zhujubase.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import java.util.LinkedList;
import java.util.List;

/**
 * 功能：管理栈内Activity方法
 */
public class ActivityManagerUtils {
    /**
     * Kept apart from the list and touched only through setActivity and getActivity.
     */
    private Activity activity;
    public static ActivityManagerUtils instance;
    public static List<FragmentActivity> activityList = new LinkedList<>();
    /**
     * Returned by getCurrentActivity and assigned only from outside this class.
     */
    public FragmentActivity currentActivity;

    /**
     * Creates the instance on the first call, and every later call returns that same object.
     */
    public static ActivityManagerUtils getInstance() {
        if (instance == null) {
            instance = new ActivityManagerUtils();
        }
        return instance;
    }

    /**
     * 压入Activity
     *
     * @param activity
     */
    public void addActivity(FragmentActivity activity) {
        if (activity != null) {
            // Duplicates are allowed, so an activity added twice appears twice.
            activityList.add(activity);
        }
    }

    /**
     * 从链表中删除制定的Activity
     *
     * @param activity
     */
    public void remove(FragmentActivity activity) {
        if (activity != null) {
            // List.remove drops only the first matching entry, so an activity added twice needs
            // two removes.
            activityList.remove(activity);
        }
    }

    /**
     * 移除栈中指定链表制定Activity全称的所有Activity
     *
     * @param activityClassName Activity全称，由activityClass.getName()获取
     */
    public void finishActivity(String activityClassName) {
        // Compares the full class name, so every registered instance of that class is finished,
        // not just the first. The list itself is not changed here.
        for (Activity activity : activityList) {
            if (activity.getClass().getName().equals(activityClassName)) {
                activity.finish();
            }
        }
    }

    /**
     * 获取当前正在运行的Activity
     */
    public FragmentActivity getTopActivity() {
        if (activityList != null && activityList.size() > 0) {
            // Walks from the newest entry. For example, [A, B] with B finishing returns A.
            for (int i = activityList.size() - 1; i >= 0; i--) {
                FragmentActivity activity = activityList.get(i);
                if (activity.isFinishing() || activity.isDestroyed()) {
                    continue;
                }
                return activity;
            }
        }
        return null;
    }

    /**
     * 跳过栈顶，获取其下最近一个未结束的Activity
     */
    public FragmentActivity permissionGetTopActivity() {
        if (activityList != null && activityList.size() > 0) {
            // Starts one below the last entry and never checks the last one. With [A, B, C] it
            // returns B if B is live, otherwise A. With a single entry the loop does not run and
            // the method returns null.
            for (int i = activityList.size() - 2; i >= 0; i--) {
                FragmentActivity activity = activityList.get(i);
                if (activity.isFinishing() || activity.isDestroyed()) {
                    continue;
                }
                return activity;
            }
        }
        return null;
    }

    /**
     * 判断是否已经有此Activity
     *
     * @param pageName Activity有的简单类名
     */
    public boolean haveActivity(String pageName) {
        if (!haveActivity()) return false;
        boolean flag = false;
        for (Activity activity : activityList) {
            // Matches the simple name such as "MainActivity", unlike finishActivity, which needs
            // the full class name.
            if (activity.getClass().getSimpleName().equals(pageName)) {
                flag = true;
                break;
            }
        }
        return flag;
    }

    /**
     * 根据Activity的class查找容器中的Activity
     *
     * @param activityClass
     */
    public Activity findActivity(Class<? extends Activity> activityClass) {
        Activity activity = null;
        for (Activity a : activityList) {
            // Needs an exact class match, so a subclass of activityClass does not match. The
            // first, oldest match wins.
            if (a.getClass().equals(activityClass)) {
                activity = a;
                break;
            }
        }
        return activity;
    }

    /**
     * 获取当前Activity容器是否有Activity
     */
    public boolean haveActivity() {
        if (activityList != null && activityList.size() > 0) {
            return true;
        }
        return false;
    }

    /**
     * 有运行中的任务时返回应用包名，否则返回空串
     *
     * @param mContext 上下文引用
     * @return string
     */
    public String getTopActivity(Context mContext) {
        ActivityManager manager = (ActivityManager) mContext
                .getSystemService(Context.ACTIVITY_SERVICE);
        // Only checks whether at least one running task is reported. The result is this app's own
        // package name, not the top task's.
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = manager.getRunningTasks(1);
        if (runningTaskInfos.size() > 0) {
            return mContext.getPackageName();
        }
        return "";
    }

    /**
     * 退出应用
     *
     * @param killProcess 退出方式，1=kill进程 其他=直接退出jvm
     */
    public void exitApp(int killProcess) {
        // Finishes and clears the registry before the process is ended.
        finishAllActivity();
        if (killProcess == 1) {
            // killProcess ends this process, so the System.exit call after it may never run.
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(1);
        } else {
            System.exit(0);
        }
    }

    /**
     * 结束所有Activity
     */
    public void finishAllActivity() {
        if (activityList != null) {
            for (Activity activity : activityList) {
                if (activity != null) {
                    activity.finish();
                }
            }
        }
        // Cleared after the loop instead of inside it, because changing the list while iterating
        // would throw ConcurrentModificationException.
        activityList.clear();
    }

    public FragmentActivity getCurrentActivity() {
        return currentActivity;
    }

    public Activity getActivity() {
        return this.activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }
}
