package com.gallarix.zhujubase.event.main;

import com.gallarix.zhujubase.event.BaseBusEvent;

/**
 * The login is no longer valid: the main screen logs out and opens the login page.
 */
public class ExitAppEvent extends BaseBusEvent {
}
