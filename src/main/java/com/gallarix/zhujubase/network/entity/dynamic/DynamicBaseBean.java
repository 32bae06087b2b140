/*
 * Data holder for one list of DynamicListBean entries, named momentList. The list stays null until
 * setMomentList is called.
 */
package com.gallarix.zhujubase.network.entity.dynamic;

import java.util.List;


public class DynamicBaseBean {


    private List<DynamicListBean> momentList;


    public List<DynamicListBean> getMomentList() {
        return momentList;
    }

    public void setMomentList(List<DynamicListBean> momentList) {
        this.momentList = momentList;
    }

}
