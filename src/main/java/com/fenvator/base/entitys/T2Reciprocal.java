/*
 * Public-field holder; title and time start null and color starts at 0, so only day has a
 * non-default start.
 */
package com.fenvator.base.entitys;

/** Paper record "reciprocal": the countdown widget. day starts below 0 so the editor shows its placeholder count. */
public class T2Reciprocal {
    public String title;
    public String time;
    public int day = -1;
    public int color;
}
