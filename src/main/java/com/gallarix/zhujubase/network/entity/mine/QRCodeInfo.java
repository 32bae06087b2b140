/*
 * Wraps one qrCode string; the sole constructor requires it, and setQrCode can replace it later.
 */
package com.gallarix.zhujubase.network.entity.mine;

public class QRCodeInfo {
    private String qrCode;

    public QRCodeInfo(String qrCode) {
        this.qrCode = qrCode;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }
}
