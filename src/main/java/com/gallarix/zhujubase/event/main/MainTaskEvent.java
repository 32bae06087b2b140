/*
 * Empty bus event; subscribers act on its class alone.
 */
package com.gallarix.zhujubase.event.main;

import com.gallarix.zhujubase.event.BaseBusEvent;

public class MainTaskEvent extends BaseBusEvent {

}
