/*
 * Both fields have getters only, so nothing here changes them; icon defaults to 0 and label to
 * null.
 */
package com.fenvator.base.entitys;

/**
 * One row of IconListAdapter: a drawable resource id and its label.
 */
public class IconItem {
    private int icon;
    private String label;

    public int getIcon() {
        return icon;
    }

    public String getLabel() {
        return label;
    }
}
