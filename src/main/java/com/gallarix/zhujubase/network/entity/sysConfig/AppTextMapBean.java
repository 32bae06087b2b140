/*
 * Holds a list of LimitBean entries, each pairing a channel String with an int version code in
 * public fields.
 */
package com.gallarix.zhujubase.network.entity.sysConfig;

import java.util.List;

public class AppTextMapBean {
    private List<LimitBean> limits;

    public List<LimitBean> getLimits() {
        return limits;
    }

    public void setLimits(List<LimitBean> limits) {
        this.limits = limits;
    }

    public static class LimitBean {
        public String channel;
        public int versionCode;
    }
}
