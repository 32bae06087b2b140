package com.gallarix.zhujubase.network.entity.message;

/**
 * 通话记录消息格式
 */
public class CallRecordBean {

}
