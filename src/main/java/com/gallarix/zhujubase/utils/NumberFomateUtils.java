/*
 * Converts strings to int, with 0 as the fallback, after a regex check for a run of minus signs
 * followed by digits.
 */
package com.gallarix.zhujubase.utils;

import com.gallarix.p_base.utils.StringUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NumberFomateUtils {

    /**
     * 数字转换，无法转换时返回 0
     *
     * @param value
     * @return
     */
    public static int coverToNumber(String value) {
        int valueNum = 0;
        if (isNumberString(value)) {
            try {
                // The regex lets through inputs that parseInt rejects, such as "-", "--5" or
                // "99999999999" (beyond int range). These end in the catch and give 0, while "-42"
                // gives -42.
                valueNum = Integer.parseInt(value);
            } catch (NumberFormatException e) {
                valueNum = 0;
            }
        }
        return valueNum;
    }

    /**
     * 验证是否是纯数字
     *
     * @param value
     * @return
     */
    public static boolean isNumberString(String value) {

        if (StringUtils.isEmpty(value)) {
            return false;
        }

        Pattern pt = Pattern.compile("^-*[0-9]*$");
        Matcher matcher = pt.matcher(value);
        return matcher.matches();
    }
}
