/*
 * Reads a serialized nine-patch chunk in the device's byte order. The layout is a flag byte and
 * three count bytes, then five header ints with the padding among them, then the x divisions, y
 * divisions and colours. The offsets in the header are skipped, because the arrays are read
 * straight after it.
 */
package com.gallarix.plugin_imageloader;

import android.graphics.Rect;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * The nine-patch chunk of a compiled PNG: its stretch divisions, colours and padding.
 */
public class NinePatchChunk {
    public final Rect mPadding = new Rect();
    public int[] mDivX;
    public int[] mDivY;
    public int[] mColor;

    public static NinePatchChunk deserialize(byte[] data) {
        ByteBuffer buffer = ByteBuffer.wrap(data).order(ByteOrder.nativeOrder());
        // A first byte of 0 yields null with nothing else read.
        if (buffer.get() == 0) {
            return null;
        }
        NinePatchChunk chunk = new NinePatchChunk();
        // Each count is one byte and sizes its array before anything else is read.
        chunk.mDivX = new int[buffer.get()];
        chunk.mDivY = new int[buffer.get()];
        chunk.mColor = new int[buffer.get()];
        buffer.getInt(); // x divisions offset
        buffer.getInt(); // y divisions offset
        chunk.mPadding.left = buffer.getInt();
        chunk.mPadding.right = buffer.getInt();
        chunk.mPadding.top = buffer.getInt();
        chunk.mPadding.bottom = buffer.getInt();
        buffer.getInt(); // colours offset
        // The header takes 32 bytes. With 2 x divisions, 2 y divisions and 9 colours, 13 more ints
        // follow, 84 bytes in all. Fewer bytes throw BufferUnderflowException.
        readInts(chunk.mDivX, buffer);
        readInts(chunk.mDivY, buffer);
        readInts(chunk.mColor, buffer);
        return chunk;
    }

    private static void readInts(int[] into, ByteBuffer buffer) {
        for (int i = 0; i < into.length; i++) {
            into[i] = buffer.getInt();
        }
    }
}
