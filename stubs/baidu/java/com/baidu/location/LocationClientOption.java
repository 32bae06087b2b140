/*
 * Stand-in for the Baidu location SDK's LocationClientOption (the SDK is not served): the stand-in
 * client locates once whatever the options say.
 */
package com.baidu.location;

public class LocationClientOption {
    public void setCoorType(String coorType) {
    }

    public void setIsNeedAddress(boolean need) {
    }

    public void setOpenGps(boolean open) {
    }
}
