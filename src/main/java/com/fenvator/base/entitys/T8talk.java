/*
 * The quote starts null and the colour at 0.
 */
package com.fenvator.base.entitys;

/** Paper record "talk": the daily quote and its colour index. */
public class T8talk {
    public String talk;
    public int color;
}
