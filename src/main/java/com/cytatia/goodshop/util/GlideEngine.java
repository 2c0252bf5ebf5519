package com.cytatia.goodshop.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.engine.ImageEngine;

/**
 * The picture picker's image loader, backed by Glide. One shared instance is handed to every
 * picker through loadImageEngine.
 */
public class GlideEngine implements ImageEngine {

    private static volatile GlideEngine instance;

    private GlideEngine() {
    }

    public static GlideEngine createGlideEngine() {
        if (instance == null) {
            synchronized (GlideEngine.class) {
                if (instance == null) {
                    instance = new GlideEngine();
                }
            }
        }
        return instance;
    }

    /**
     * Loads the picture at url (a path, file or content URI, or web address) into imageView,
     * cropped to fill it as grid thumbnails are.
     */
    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).apply(new RequestOptions().centerCrop()).into(imageView);
    }
}
