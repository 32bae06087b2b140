/*
 * Plain data holder: one Icon with a source URL and a list of string-keyed string maps.
 */
package com.gallarix.zhujubase.network.entity;

import java.util.HashMap;
import java.util.List;

public class NavIconEntity {

    public Icon icons;

    public static class Icon {

        public String sourceUrl;
        public List<HashMap<String, String>> tableIcon;

    }
}
