// Stand-in for the PictureSelector library, v2 API (not served by Maven Central): only the members this app calls.
package com.luck.picture.lib.config;

/** Which media a picker shows. */
public final class PictureMimeType {
    private static final int TYPE_IMAGE = 1;
    private static final int TYPE_VIDEO = 2;

    private PictureMimeType() {
    }

    public static int ofImage() {
        return TYPE_IMAGE;
    }

    public static int ofVideo() {
        return TYPE_VIDEO;
    }
}
