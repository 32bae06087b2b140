/*
 * Declares an empty type with no fields or methods.
 */
package com.gallarix.zhujubase.network.entity.gift;

public class SendGiftResult {
}
