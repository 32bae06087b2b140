/*
 * Pairs a hide type with its rule, and both are exposed as plain strings.
 */
package com.gallarix.zhujubase.network.entity.sysConfig;

public class SystemConfigHideBean {

    private String hideType;
    /**
     * Kept as raw JSON text; nothing in this class parses it, so any malformed content passes
     * through unchanged.
     */
    private String hideRuleJson;

    public String getHideType() {
        return hideType;
    }

    public void setHideType(String hideType) {
        this.hideType = hideType;
    }

    public String getHideRuleJson() {
        return hideRuleJson;
    }

    public void setHideRuleJson(String hideRuleJson) {
        this.hideRuleJson = hideRuleJson;
    }
}
