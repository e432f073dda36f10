/*
 * Reads a whole file from the app's assets into a String, or returns null if opening or reading it
 * throws.
 */
package com.free.base.utils;

import com.blankj.utilcode.util.Utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class AssetsUtils {

    public static String getAssetsString(String assetsFile) {
        String assetsResult = null;
        try {
            InputStream inputStream = Utils.getApp().getAssets().open(assetsFile);
            ByteArrayOutputStream outputStream =new ByteArrayOutputStream();
            byte[]buf = new byte[1024];
            int len ;
            // Reads 1024-byte chunks until read returns -1. Only len bytes are written, so the
            // last partial chunk is not padded.
            while((len=inputStream.read(buf))!=-1){
                outputStream.write(buf,0,len);
            }
            // Decodes with the platform default charset, which is UTF-8 on Android.
            assetsResult = new String(outputStream.toByteArray());
            inputStream.close();
            outputStream.close();
        } catch (IOException ioe) {
            ioe.printStackTrace();
        }
        return assetsResult;
    }
}
