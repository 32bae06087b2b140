package com.gallarix.zhujubase.event.main;

import com.gallarix.zhujubase.event.BaseBusEvent;

/**
 * The server refused a gift for want of balance (error 934).
 */
public class UmoneyNotEnoughEvent extends BaseBusEvent {
}
