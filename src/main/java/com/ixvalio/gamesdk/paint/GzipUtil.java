/*
 * Turns strings into gzip-compressed, Base64-encoded text and back again. PaintPlay uses
 * uncompress to unpack each stroke entry of a loaded drawing.
 */
package com.ixvalio.gamesdk.paint;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class GzipUtil {
    public static final String TAG = "GzipUtil";
    //压缩字符串
    public static String compress(String str) {
        // Null or empty input yields null rather than an encoded empty gzip stream.
        if (str == null || str.length() == 0) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        GZIPOutputStream gzip;
        try {
            gzip = new GZIPOutputStream(out);
            gzip.write(str.getBytes("utf-8"));
            // close() writes the gzip trailer, so it must run before out is read, or the bytes
            // would be incomplete.
            gzip.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // NO_WRAP keeps the Base64 text on one line with no newline characters.
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    //解压字符串
    public static String uncompress(String str) {
        // Null or empty input yields null, and PaintPlay ends its stroke loop when it gets null.
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        byte[] byts = Base64.decode(str, Base64.NO_PADDING);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ByteArrayInputStream in = new ByteArrayInputStream(byts);
        GZIPInputStream gunzip = null;
        try {
            try {
                gunzip = new GZIPInputStream(in);
                byte[] buffer = new byte[256];
                int n;
                // read returns -1 at the end of the stream, which ends the loop; each pass copies
                // at most 256 bytes.
                while ((n = gunzip.read(buffer)) >= 0) {
                    out.write(buffer, 0, n);
                }
            } catch (IOException e) {
                Log.e(TAG, "e = " + Log.getStackTraceString(e));
            }
        } finally {
            try {
                out.close();
                if (gunzip != null) {
                    gunzip.close();
                }
            } catch (IOException e) {
                Log.e(TAG, "e = " + Log.getStackTraceString(e));
            }
        }
        // If reading fails partway, the bytes gathered before the failure are still returned as
        // UTF-8 text.
        return new String(out.toByteArray(), Charset.forName("utf-8"));
    }
}
