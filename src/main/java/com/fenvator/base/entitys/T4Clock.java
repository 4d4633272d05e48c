/*
 * A single public int that starts at 0 until a caller sets it.
 */
package com.fenvator.base.entitys;

/** Paper record "clock": the clock widget's colour index. */
public class T4Clock {
    public int color;
}
