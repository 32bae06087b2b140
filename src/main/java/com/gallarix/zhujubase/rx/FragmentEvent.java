/*
 * Holds an integer code for a fragment's view-destroy lifecycle event.
 */
package com.gallarix.zhujubase.rx;

public final class FragmentEvent {
    public static final int ON_DESTORY_VIEW = 3;
}
