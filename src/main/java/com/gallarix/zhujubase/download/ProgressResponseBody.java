/*
 * Wraps another ResponseBody so that reading it reports progress. contentType and contentLength
 * pass straight through, and source() puts a counting ForwardingSource under one cached buffer.
 * Each read adds its byte count to a running total and, when the length is known, hands the
 * listener a whole percent. A read failure reaches the listener's onFail and is then rethrown to
 * the reader.
 */
package com.gallarix.zhujubase.download;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

/**
 * A download body that tells the listener, as it is read, how many percent have arrived.
 */
public class ProgressResponseBody extends ResponseBody {
    private final ResponseBody body;
    private final ProgressListener listener;
    private BufferedSource source;

    public ProgressResponseBody(ResponseBody body, ProgressListener listener) {
        this.body = body;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() {
        return body.contentLength();
    }

    @Override
    public BufferedSource source() {
        // Built once and cached, so the running count lives with this one source and repeated
        // calls keep adding to it.
        if (source == null) {
            source = Okio.buffer(new ForwardingSource(body.source()) {
                long read;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    try {
                        long n = super.read(sink, byteCount);
                        // End of stream returns -1 and adds nothing, so that last read reports the
                        // same percent once more.
                        read += n == -1 ? 0 : n;
                        // A length of -1 (unknown) or 0 gives no progress calls. Multiplying
                        // before dividing keeps small fractions: 512 of 2048 bytes gives
                        // 512*100/2048 = 25, where dividing first would give 0.
                        if (listener != null && contentLength() > 0) {
                            listener.onProgress((int) (read * 100 / contentLength()));
                        }
                        return n;
                    } catch (IOException e) {
                        if (listener != null) {
                            listener.onFail(e.getMessage());
                        }
                        throw e;
                    }
                }
            });
        }
        return source;
    }
}
