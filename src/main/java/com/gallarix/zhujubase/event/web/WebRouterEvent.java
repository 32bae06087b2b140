package com.gallarix.zhujubase.event.web;

import com.alibaba.fastjson.JSONObject;
import com.gallarix.zhujubase.event.BaseBusEvent;

/**
 * A web page asks the app to act: the event name (for example "open_page") and its JSON data.
 */
public class WebRouterEvent extends BaseBusEvent {
    private final String eventName;
    private final JSONObject json;

    public WebRouterEvent(String eventName, JSONObject json) {
        this.eventName = eventName;
        this.json = json;
    }

    public String getEventName() {
        return eventName;
    }

    public JSONObject getJson() {
        return json;
    }
}
