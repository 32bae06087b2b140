package com.gallarix.zhujubase.event.main;

import com.gallarix.zhujubase.event.BaseBusEvent;

/**
 * 重新加载会话列表
 */
public class MessageReLoadEvent extends BaseBusEvent {
}
