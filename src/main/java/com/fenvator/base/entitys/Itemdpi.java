package com.fenvator.base.entitys;

/**
 * One row of LlxxxdpiAdapter: a drawable resource id and its label.
 */
public class Itemdpi {
    private int imageViewA;
    private String textViewA;

    public int getImageViewA() {
        return imageViewA;
    }

    public String getTextViewA() {
        return textViewA;
    }
}
