/*
 * Copies a downloaded response body into the font folder in 8 KB chunks and returns the written
 * file.
 */
package com.lannotor.widget.utils;

import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

public class ResponseBodyUtils {
    /**
     * Writes the body into the font folder under fileName.
     *
     * @return the file, or null on failure
     */
    public static File saveToFile(ResponseBody body, String fileName) {
        File file = new File(StorageUtils.getFontDir(Utils.getApp()), fileName);
        // Both streams close when the block ends, even on failure; an existing file with the same
        // name is overwritten from the start.
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            // Blocks until the whole body has been read, so this call belongs off the main thread.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return file;
    }
}
