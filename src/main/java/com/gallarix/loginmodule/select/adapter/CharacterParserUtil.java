package com.gallarix.loginmodule.select.adapter;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * Turns Chinese names into pinyin for sorting and searching: "中国" becomes "zhong guo"; other
 * characters stay as they are. pinyin4j does the lookup.
 */
public class CharacterParserUtil {
    private final HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();

    public CharacterParserUtil() {
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
    }

    public String getSelling(String chs) {
        StringBuilder out = new StringBuilder();
        for (char c : chs.toCharArray()) {
            String[] pinyin = null;
            try {
                pinyin = PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (BadHanyuPinyinOutputFormatCombination ignored) {
                // lower case without tones is a valid combination
            }
            if (pinyin != null && pinyin.length > 0) {
                if (out.length() > 0) {
                    out.append(' ');
                }
                out.append(pinyin[0]);
            } else {
                out.append(c);
            }
        }
        return out.toString();
    }
}
