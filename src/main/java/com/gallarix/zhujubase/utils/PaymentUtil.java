/*
 * Declares an empty utility class with no fields or methods.
 */
package com.gallarix.zhujubase.utils;

public class PaymentUtil {
}
