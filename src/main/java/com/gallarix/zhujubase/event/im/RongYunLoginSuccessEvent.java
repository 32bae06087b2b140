/*
 * Marker subclass of BaseBusEvent with no fields or methods of its own.
 */
package com.gallarix.zhujubase.event.im;

import com.gallarix.zhujubase.event.BaseBusEvent;

public class RongYunLoginSuccessEvent extends BaseBusEvent {
}
