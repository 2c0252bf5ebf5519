// Stand-in for the PictureSelector library, v2 API (not served by Maven Central): only the members this app calls.
package com.luck.picture.lib.engine;

/**
 * The image loader handed to the picker with loadImageEngine. The stand-in shows no pictures,
 * so it asks nothing of it.
 */
public interface ImageEngine {
}
