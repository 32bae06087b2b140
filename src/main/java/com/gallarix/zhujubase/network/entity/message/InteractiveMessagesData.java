package com.gallarix.zhujubase.network.entity.message;

/**
 * 互动消息
 */
public class InteractiveMessagesData {

}
