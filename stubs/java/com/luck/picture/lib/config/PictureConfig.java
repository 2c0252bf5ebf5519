// Stand-in for the PictureSelector library, v2 API (not served by Maven Central): only the members this app calls.
package com.luck.picture.lib.config;

/** Selection modes, and the result intent's extra that carries the chosen media. */
public final class PictureConfig {
    public static final int SINGLE = 1;
    public static final int MULTIPLE = 2;

    /**
     * Key of the ArrayList&lt;LocalMedia&gt; (Serializable) extra of the result intent that
     * PictureSelector.obtainMultipleResult reads; the host that stands in for the picker puts
     * the chosen media there.
     */
    public static final String EXTRA_RESULT_SELECTION = "extra_result_media";

    private PictureConfig() {
    }
}
