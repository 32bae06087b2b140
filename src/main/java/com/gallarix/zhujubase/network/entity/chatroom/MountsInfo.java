/*
 * Carries four string fields for a mount (坐驾), which can be filled through the four-argument
 * constructor or through the setters. The class implements Serializable, so an instance can pass
 * through Java serialization along with its four strings.
 */
package com.gallarix.zhujubase.network.entity.chatroom;

import com.gallarix.zhujubase.network.base.BaseBean;

import java.io.Serializable;

/**
 * 坐驾信息类
 */
public class MountsInfo extends BaseBean implements Serializable {

    private String type;
    private String url;
    private String message;
    /**
     * Kept as an opaque string; this class neither parses nor checks it.
     */
    private String svgaConfig;

    /**
     * Leaves all four fields null so that the setters can fill them later.
     */
    public MountsInfo() {

    }

    /**
     * The arguments are assigned in the same order as they are declared: type, url, message,
     * svgaConfig.
     */
    public MountsInfo(String type, String url, String message, String svgaConfig) {
        this.type = type;
        this.url = url;
        this.message = message;
        this.svgaConfig = svgaConfig;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getSvgaConfig() {
        return svgaConfig;
    }

    public void setSvgaConfig(String svgaConfig) {
        this.svgaConfig = svgaConfig;
    }

    @Override
    public String toString() {
        // Every field is printed in single quotes, so a null value appears as 'null'.
        return "MountsInfo{" +
                "type='" + type + '\'' +
                ", url='" + url + '\'' +
                ", message='" + message + '\'' +
                ", svgaConfig='" + svgaConfig + '\'' +
                '}';
    }
}
