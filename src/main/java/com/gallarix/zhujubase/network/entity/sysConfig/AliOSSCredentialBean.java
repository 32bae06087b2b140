/*
 * Holds three credential strings, a security token, an access key id and an access key secret,
 * which are set and read through plain accessors with no checks.
 */
package com.gallarix.zhujubase.network.entity.sysConfig;

public class AliOSSCredentialBean {

    /**
     * SecurityToken
     * AccessKeyId
     * AccessKeySecret
     */

    private String SecurityToken;

    private String AccessKeyId;

    private String AccessKeySecret;

    public String getSecurityToken() {
        return SecurityToken;
    }

    /**
     * The capitalised field names differ from the lowercase parameters, so this bare assignment
     * reaches the field without needing this.
     */
    public void setSecurityToken(String securityToken) {
        SecurityToken = securityToken;
    }

    public String getAccessKeyId() {
        return AccessKeyId;
    }

    public void setAccessKeyId(String accessKeyId) {
        AccessKeyId = accessKeyId;
    }

    public String getAccessKeySecret() {
        return AccessKeySecret;
    }

    public void setAccessKeySecret(String accessKeySecret) {
        AccessKeySecret = accessKeySecret;
    }
}
