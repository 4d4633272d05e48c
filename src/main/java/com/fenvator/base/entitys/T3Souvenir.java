/*
 * Public-field holder; title and time start null and color at 0, and only day begins below zero.
 */
package com.fenvator.base.entitys;

/** Paper record "souvenir": the anniversary widget. day starts below 0 so the editor shows its placeholder count. */
public class T3Souvenir {
    public String title;
    public String time;
    public int day = -1;
    public int color;
}
