/*
 * Marker subclass of BaseBusEvent with no fields or methods of its own.
 */
package com.gallarix.zhujubase.event.user;

import com.gallarix.zhujubase.event.BaseBusEvent;

public class GameAddEvent extends BaseBusEvent {
}
