/*
 * Crops the picked image with no crop screen: the source is decoded, cut to its centred square and
 * written as JPEG to the destination. The result goes straight back through the fragment's
 * onActivityResult with the selector's request code. One Intent carries either the output URI and
 * size or the exception.
 */
package com.gallarix.zhujubase.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.config.Crop;
import com.luck.picture.lib.config.CustomIntentKey;
import com.luck.picture.lib.engine.CropFileEngine;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * PictureSelector's crop step: the picked image is cut to its centred square and written where
 * the selector asks, then handed back to the selector as its crop result.
 */
public class DefaultCropFileEngine implements CropFileEngine {

    @Override
    public void onStartCrop(Fragment fragment, Uri srcUri, Uri destinationUri, ArrayList<String> dataSource, int requestCode) {
        Intent result = new Intent();
        // Any failure, from opening either stream to decoding, ends in the catch below. A source
        // that cannot be decoded leaves source null, so the next line throws and is reported as a
        // crop error.
        try (InputStream in = fragment.requireContext().getContentResolver().openInputStream(srcUri);
             OutputStream out = fragment.requireContext().getContentResolver().openOutputStream(destinationUri)) {
            Bitmap source = BitmapFactory.decodeStream(in);
            int side = Math.min(source.getWidth(), source.getHeight());
            // A 4000x3000 image gives side 3000, an x offset of (4000-3000)/2 = 500 and a y offset
            // of 0.
            Bitmap square = Bitmap.createBitmap(source, (source.getWidth() - side) / 2, (source.getHeight() - side) / 2, side, side);
            // The output is always JPEG at quality 90, whatever the source format was.
            square.compress(Bitmap.CompressFormat.JPEG, 90, out);
            result.putExtra(CustomIntentKey.EXTRA_OUTPUT_URI, destinationUri);
            // Width and height both carry side, because the output is square.
            result.putExtra(Crop.EXTRA_OUTPUT_IMAGE_WIDTH, side);
            result.putExtra(Crop.EXTRA_OUTPUT_IMAGE_HEIGHT, side);
            fragment.onActivityResult(requestCode, Activity.RESULT_OK, result);
        } catch (Exception e) {
            result.putExtra(Crop.EXTRA_ERROR, e);
            // The caught exception itself rides in the Intent, and the code is the crop-error
            // result instead of RESULT_OK.
            fragment.onActivityResult(requestCode, Crop.RESULT_CROP_ERROR, result);
        }
    }
}
