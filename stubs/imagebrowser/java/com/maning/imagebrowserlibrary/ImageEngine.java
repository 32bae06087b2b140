/*
 * Stand-in for MNImageBrowser's ImageEngine (the library is not served): the browser hands each
 * page's image, error and loading views to the caller's engine, which loads the image.
 */
package com.maning.imagebrowserlibrary;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

public interface ImageEngine {
    void loadImage(Context context, String url, ImageView imageView, View errorView, View loadingView);
}
