/*
 * Event carrying one int code, which is set by the only constructor and can be replaced through
 * setExceptCode.
 */
package com.gallarix.zhujubase.event.im;

import com.gallarix.zhujubase.event.BaseBusEvent;

public class RongYunExceptionEvent extends BaseBusEvent {

    private int exceptCode;

    public RongYunExceptionEvent(int exceptCode) {
        this.exceptCode = exceptCode;
    }

    public int getExceptCode() {
        return exceptCode;
    }

    public void setExceptCode(int exceptCode) {
        this.exceptCode = exceptCode;
    }
}
