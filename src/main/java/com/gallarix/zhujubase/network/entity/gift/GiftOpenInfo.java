/*
 * Declares a Serializable type that has no fields or methods of its own.
 */
package com.gallarix.zhujubase.network.entity.gift;

import java.io.Serializable;

public class GiftOpenInfo implements Serializable {
}
