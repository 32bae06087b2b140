package com.gallarix.zhujubase.event;

import java.io.Serializable;

/**
 * 基类事件
 */
public class BaseBusEvent implements Serializable {

}
