package com.gallarix.zhujubase.event.gift;

import com.gallarix.zhujubase.event.BaseBusEvent;

/*
 * Posted when the ubi balance is updated
 * */
public class UpdateUbiEvent extends BaseBusEvent {
}
