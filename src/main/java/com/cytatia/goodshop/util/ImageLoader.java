/*
 * Contract for a pluggable image loader: show a path in an ImageView with default and error
 * resources, and clear its memory cache.
 */
package com.cytatia.goodshop.util;

import android.app.Activity;
import android.widget.ImageView;

import java.io.Serializable;

public interface ImageLoader extends Serializable {

    void displayImage(Activity act, String path, ImageView imageView, int defResId, int errorResId);

    void clearMemoryCache();

}
