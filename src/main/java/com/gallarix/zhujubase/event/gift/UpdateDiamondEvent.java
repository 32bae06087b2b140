package com.gallarix.zhujubase.event.gift;

import com.gallarix.zhujubase.event.BaseBusEvent;

/*
 * Posted when the diamond balance is updated
 * */
public class UpdateDiamondEvent extends BaseBusEvent {
}
