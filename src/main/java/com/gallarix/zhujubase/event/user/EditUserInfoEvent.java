package com.gallarix.zhujubase.event.user;

import com.gallarix.zhujubase.event.BaseBusEvent;

/**
 * 个人信息修改
 */
public class EditUserInfoEvent extends BaseBusEvent {
}
