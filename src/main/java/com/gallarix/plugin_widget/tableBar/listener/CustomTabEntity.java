package com.gallarix.plugin_widget.tableBar.listener;

/**
 * One tab of a tab bar.
 */
public interface CustomTabEntity {
    String getTabTitle();
}
