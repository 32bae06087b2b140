package com.gallarix.zhujubase.event.user;

import com.gallarix.zhujubase.event.BaseBusEvent;

/**
 * 刷新个人主页
 */
public class PersonalRefresh extends BaseBusEvent {
}
