/*
 * Stateless class outside BaseBusEvent, whose explicit constructor does nothing.
 */
package com.gallarix.zhujubase.event.main;

/**
 * 更新系统通知未读数
 */
public class UpdateSystemCountEvent {
    public UpdateSystemCountEvent() {

    }
}
