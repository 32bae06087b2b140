/*
 * Groups two lists of IndexDataBean entries, one under momentList and one under list. Both stay
 * null until their setters run, and the getters return the stored references.
 */
package com.gallarix.zhujubase.network.entity.home;

import java.util.List;

public class IndexBaseBean {
    private List<IndexDataBean> momentList;
    private List<IndexDataBean> list;

    public List<IndexDataBean> getMomentList() {
        return momentList;
    }

    public void setMomentList(List<IndexDataBean> momentList) {
        this.momentList = momentList;
    }



    public List<IndexDataBean> getList()
    {
        return list;
    }

    public void setList(List<IndexDataBean> list)
    {
        this.list = list;
    }

}
