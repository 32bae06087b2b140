/*
 * Empty class with no fields or methods, so its instances carry no data.
 */
package com.gallarix.zhujubase.network.entity.store;

public class StoreBaseInfo {
}
