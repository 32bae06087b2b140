/*
 * Turns Base64 text back into bytes using Android's default decoder flags.
 */
package com.gallarix.p_base.utils;

import android.util.Base64;

public class Base64Utils {
    public static byte[] decode(String text) {
        return Base64.decode(text, Base64.DEFAULT);
    }
}
