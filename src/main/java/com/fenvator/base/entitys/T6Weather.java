/*
 * Public fields; color starts at 0 and temperature at null.
 */
package com.fenvator.base.entitys;

/** Paper record "weather": colour index and the fetched temperature text. */
public class T6Weather {
    public int color;
    public String temperature;
}
