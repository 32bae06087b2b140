/*
 * Serializable holder of a status code and two user ids. With no declared serialVersionUID, Java
 * computes one from the class shape, so adding or changing fields breaks reading older serialized
 * copies.
 */
package com.gallarix.zhujubase.network.entity.call;

import java.io.Serializable;

public class AgoraCallMsg implements Serializable {
    private int status;
    private String initiateUid;
    private String closeUid;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getInitiateUid() {
        return initiateUid;
    }

    public void setInitiateUid(String initiateUid) {
        this.initiateUid = initiateUid;
    }

    public String getCloseUid() {
        return closeUid;
    }

    public void setCloseUid(String closeUid) {
        this.closeUid = closeUid;
    }
}
