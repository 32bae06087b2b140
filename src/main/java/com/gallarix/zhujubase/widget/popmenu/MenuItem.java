/*
 * Holds one menu row's title, text color, click callback and whether clicking closes the menu.
 */
package com.gallarix.zhujubase.widget.popmenu;

public class MenuItem {

    public String itemTitle;

    public int titleColor;

    public MenuItemClickListener clickListener;

    public boolean dismissAfterClick = true;

    public interface MenuItemClickListener {
        void onClick();
    }

}
