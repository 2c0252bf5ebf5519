package com.cytatia.goodshop.util;

import com.luck.picture.lib.engine.ImageEngine;

/**
 * The picture picker's image loader. One shared instance is handed to every picker through
 * loadImageEngine.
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
}
