/*
 * Payload-free bus event; only its class tells subscribers what happened.
 */
package com.gallarix.zhujubase.event.im;

import com.gallarix.zhujubase.event.BaseBusEvent;

public class TurnToUnReadEvent extends BaseBusEvent {
}
