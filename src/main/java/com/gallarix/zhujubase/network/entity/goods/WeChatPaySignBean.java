/*
 * Holds a result code, a tag and noncestr, and derives two states from the code.
 */
package com.gallarix.zhujubase.network.entity.goods;

public class WeChatPaySignBean {
    private String tag;
    private int code;
    private String noncestr;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    /**
     * Only code 0 counts as success and only -2 as canceled. Any other code, such as -1, makes
     * both methods return false, and an instance whose code was never set reports success, since
     * code starts at 0.
     */
    public boolean isSuccess() {
        return code == 0;
    }

    public boolean isCanceled() {
        return code == -2;
    }
}
