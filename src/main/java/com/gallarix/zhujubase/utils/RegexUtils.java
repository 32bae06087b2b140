/*
 * Regular-expression checks on input strings, including the password rule.
 */
package com.gallarix.zhujubase.utils;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegexUtils {
    /**
     * Allows 6 to 20 characters from digits, letters, underscore or any non-word character, with
     * at least one digit and one letter. For example, "abc123" passes and "abcdef" fails.
     */
    private static final String REGEX_PASSWORD = "^(?=.*\\d)(?=.*[a-zA-Z])[\\d\\Wa-zA-Z_]{6,20}$";

    public static boolean isMatch(String regex, CharSequence input) {
        // Null or empty input returns false before any matching. Pattern.matches requires the
        // whole input to match.
        return input != null && input.length() > 0 && Pattern.matches(regex, input);
    }

    /**
     * 密码
     */
    public static boolean checkPassword(String password) {
        if (TextUtils.isEmpty(password)) {
            return false;
        }
        Pattern p = Pattern.compile(REGEX_PASSWORD);
        Matcher m = p.matcher(password);
        return m.matches();
    }


}
