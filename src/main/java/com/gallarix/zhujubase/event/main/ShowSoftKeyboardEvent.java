/*
 * Marker subclass of BaseBusEvent with no fields or methods of its own.
 */
package com.gallarix.zhujubase.event.main;

import com.gallarix.zhujubase.event.BaseBusEvent;

public class ShowSoftKeyboardEvent extends BaseBusEvent {
}
