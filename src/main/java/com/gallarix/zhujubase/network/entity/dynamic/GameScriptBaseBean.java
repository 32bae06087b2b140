/*
 * Wraps a list of GameScriptBean entries behind one getter and one setter, stores the list
 * reference as given, and returns null until it is set.
 */
package com.gallarix.zhujubase.network.entity.dynamic;

import java.util.List;

public class GameScriptBaseBean {


    private List<GameScriptBean> list;

    public List<GameScriptBean> getList() {
        return list;
    }

    public void setList(List<GameScriptBean> list) {
        this.list = list;
    }
}
