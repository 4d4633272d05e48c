/*
 * Both fields are private with getters only and no setters, so they start null and this class
 * never changes them.
 */
package com.fenvator.base.entitys;

/**
 * One image of the avatar or wallpaper JSON: its category and its address.
 */
public class WallpaperEntity {
    private String classes;
    private String url;

    public String getClasses() {
        return classes;
    }

    public String getUrl() {
        return url;
    }
}
