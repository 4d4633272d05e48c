/*
 * Three text fields that start null and one int colour that starts at 0.
 */
package com.fenvator.base.entitys;

/** Paper record "memory": used percentage, free and total GB as text, and the colour index. */
public class T7memory {
    public String center;
    public String remain;
    public String all;
    public int color;
}
