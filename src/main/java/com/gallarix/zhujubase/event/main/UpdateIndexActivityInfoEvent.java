/*
 * Empty class that does not extend BaseBusEvent, so it is not Serializable.
 */
package com.gallarix.zhujubase.event.main;

public class UpdateIndexActivityInfoEvent {
}
