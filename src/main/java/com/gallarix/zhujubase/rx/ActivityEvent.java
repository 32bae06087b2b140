/*
 * Holds an integer code for an activity's destroy lifecycle event.
 */
package com.gallarix.zhujubase.rx;

public final class ActivityEvent {
    public static final int ON_DESTORY = 3;
}
