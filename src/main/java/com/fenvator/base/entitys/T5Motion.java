/*
 * Three public ints, all 0 in a fresh record.
 */
package com.fenvator.base.entitys;

/** Paper record "motion": today's steps, the day they belong to (0 = none) and the colour index. */
public class T5Motion {
    public int count;
    public int day;
    public int color;
}
