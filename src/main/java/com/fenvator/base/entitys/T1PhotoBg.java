/*
 * Plain public-field holder; id starts at 0 and uri at null.
 */
package com.fenvator.base.entitys;

/** Paper record "photo_bg": the photo widget's picture (uri null = none chosen yet). */
public class T1PhotoBg {
    public int id;
    public String uri;
}
