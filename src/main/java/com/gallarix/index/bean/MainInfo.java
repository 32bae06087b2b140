/*
 * Holds the tab entries and the fragments for a tabbed screen in two lists that are created on
 * first access. Callers fill them through the getters, and the title list follows the tab order.
 */
package com.gallarix.index.bean;

import androidx.fragment.app.Fragment;

import com.gallarix.plugin_widget.tableBar.listener.CustomTabEntity;

import java.util.ArrayList;

public class MainInfo {

    private ArrayList<CustomTabEntity> customTabList;
    private ArrayList<Fragment> fragmentList;

    /**
     * Creates the list on first access, so this never returns null. Later calls return the same
     * list, so additions made by callers persist here.
     */
    public ArrayList<CustomTabEntity> getCustomTabList(){
        if(customTabList==null){
            customTabList=new ArrayList<>();
        }
        return customTabList;
    }

    public ArrayList<Fragment> getFragmentList(){
        if(fragmentList==null){
            fragmentList=new ArrayList<>();
        }
        return fragmentList;
    }

    /**
     * Builds a new list on every call, with one title per tab in tab order. With no tabs it
     * returns an empty list.
     */
    public ArrayList<String> getTitleArray(){
        ArrayList<String> list=new ArrayList<>();
        for (CustomTabEntity tap:getCustomTabList()){
            list.add(tap.getTabTitle());
        }
        return list;
    }
}
