/*
 * Immutable pair set once in the constructor; the file name is what ResponseBodyUtils.saveToFile
 * writes the download under.
 */
package com.lannotor.widget.entitys;

/**
 * A font to download: the local file name and its URL.
 */
public class TypeFaceEntity {
    private final String fileName;
    private final String url;

    public TypeFaceEntity(String fileName, String url) {
        this.fileName = fileName;
        this.url = url;
    }

    public String getFileName() {
        return fileName;
    }

    public String getUrl() {
        return url;
    }
}
