/*
 * Bus event with no payload; subscribers react to its type alone.
 */
package com.gallarix.zhujubase.event.call;

import com.gallarix.zhujubase.event.BaseBusEvent;

public class FinishLiveEvent extends BaseBusEvent {

}
