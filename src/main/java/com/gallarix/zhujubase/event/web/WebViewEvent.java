/*
 * Adds nothing to BaseBusEvent; only its type tells it apart.
 */
package com.gallarix.zhujubase.event.web;

import com.gallarix.zhujubase.event.BaseBusEvent;

public class WebViewEvent extends BaseBusEvent {

}
