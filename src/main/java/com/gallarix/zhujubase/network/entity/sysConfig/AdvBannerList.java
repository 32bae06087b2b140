/*
 * Declares an empty class with no fields or methods.
 */
package com.gallarix.zhujubase.network.entity.sysConfig;

public class AdvBannerList {
}
