/*
 * Stand-in for SVGAPlayer's SVGAParser (the library is not served). It reads a movie from a URL
 * (fetched with OkHttp, as the app's own requests are) or from the app's assets, on a worker
 * thread, and answers on the main thread. It understands the zip form of the format: the
 * "movie.spec" entry's viewBox, fps and frames; anything else is an error.
 */
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class SVGAParser {
    private static final OkHttpClient HTTP = new OkHttpClient();
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    public SVGAParser(Context context) {
        this.context = context.getApplicationContext();
    }

    public void parse(URL url, ParseCompletion callback) {
        new Thread(() -> {
            try (Response response = HTTP.newCall(new Request.Builder().url(url).build()).execute()) {
                if (!response.isSuccessful() || response.body() == null) {
                    throw new IOException("HTTP " + response.code() + " for " + url);
                }
                answer(decode(response.body().bytes()), callback);
            } catch (Exception e) {
                answer(null, callback);
            }
        }, "svga-parser").start();
    }

    /** Told of the files a parse played from (not used by the stand-in's callers). */
    public interface PlayCallback {
        void onPlay(java.util.List<java.io.File> file);
    }

    public void decodeFromAssets(String name, ParseCompletion callback, PlayCallback playCallback) {
        parse(name, callback);
    }

    public void parse(String assetsName, ParseCompletion callback) {
        new Thread(() -> {
            try (InputStream in = context.getAssets().open(assetsName)) {
                answer(decode(readAll(in)), callback);
            } catch (Exception e) {
                answer(null, callback);
            }
        }, "svga-parser").start();
    }

    private void answer(SVGAVideoEntity entity, ParseCompletion callback) {
        main.post(() -> {
            if (entity != null) {
                callback.onComplete(entity);
            } else {
                callback.onError();
            }
        });
    }

    private static SVGAVideoEntity decode(byte[] data) throws Exception {
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(data))) {
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                if ("movie.spec".equals(entry.getName())) {
                    JSONObject movie = new JSONObject(new String(readAll(zip), "UTF-8")).getJSONObject("movie");
                    JSONObject box = movie.getJSONObject("viewBox");
                    return new SVGAVideoEntity(box.getInt("width"), box.getInt("height"),
                            movie.getInt("fps"), movie.getInt("frames"));
                }
            }
        }
        throw new IOException("no movie.spec in the SVGA file");
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) {
            out.write(b, 0, n);
        }
        return out.toByteArray();
    }
}
