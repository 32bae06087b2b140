/*
 * Keeps one shared string constant naming the service API version.
 */
package com.gallarix.zhujubase.network.config;

public class ApiConstant {

    public static final String SERVICE_API_VERSION = "410";

    public ApiConstant() {
    }
}
