// Stand-in for the PictureSelector library, v2 API (not served by Maven Central): only the members this app calls.
package com.luck.picture.lib;

import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.style.PictureParameterStyle;

import java.util.List;

/**
 * The options of one picker request. The stand-in ignores them and starts nothing: the host
 * hands back the result through the activity's onActivityResult with the request code given to
 * forResult.
 */
public class PictureSelectionModel {

    PictureSelectionModel() {
    }

    public PictureSelectionModel setPictureStyle(PictureParameterStyle style) {
        return this;
    }

    public PictureSelectionModel loadImageEngine(ImageEngine engine) {
        return this;
    }

    public PictureSelectionModel maxSelectNum(int max) {
        return this;
    }

    public PictureSelectionModel minSelectNum(int min) {
        return this;
    }

    public PictureSelectionModel selectionMode(int mode) {
        return this;
    }

    public PictureSelectionModel selectionMedia(List<LocalMedia> selected) {
        return this;
    }

    public PictureSelectionModel imageSpanCount(int count) {
        return this;
    }

    public PictureSelectionModel cameraFileName(String name) {
        return this;
    }

    public PictureSelectionModel isSingleDirectReturn(boolean value) {
        return this;
    }

    public PictureSelectionModel previewImage(boolean value) {
        return this;
    }

    public PictureSelectionModel previewVideo(boolean value) {
        return this;
    }

    public PictureSelectionModel enablePreviewAudio(boolean value) {
        return this;
    }

    public PictureSelectionModel isCamera(boolean value) {
        return this;
    }

    public PictureSelectionModel isZoomAnim(boolean value) {
        return this;
    }

    public PictureSelectionModel enableCrop(boolean value) {
        return this;
    }

    public PictureSelectionModel compress(boolean value) {
        return this;
    }

    public PictureSelectionModel compressQuality(int quality) {
        return this;
    }

    public PictureSelectionModel synOrAsy(boolean value) {
        return this;
    }

    public PictureSelectionModel withAspectRatio(int x, int y) {
        return this;
    }

    public PictureSelectionModel hideBottomControls(boolean value) {
        return this;
    }

    public PictureSelectionModel isGif(boolean value) {
        return this;
    }

    public PictureSelectionModel freeStyleCropEnabled(boolean value) {
        return this;
    }

    public PictureSelectionModel circleDimmedLayer(boolean value) {
        return this;
    }

    public PictureSelectionModel showCropFrame(boolean value) {
        return this;
    }

    public PictureSelectionModel showCropGrid(boolean value) {
        return this;
    }

    public PictureSelectionModel openClickSound(boolean value) {
        return this;
    }

    public PictureSelectionModel previewEggs(boolean value) {
        return this;
    }

    public PictureSelectionModel cutOutQuality(int quality) {
        return this;
    }

    public PictureSelectionModel minimumCompressSize(int kb) {
        return this;
    }

    public PictureSelectionModel isNotPreviewDownload(boolean value) {
        return this;
    }

    /** Would open the picker for a result with this request code; the stand-in opens nothing. */
    public void forResult(int requestCode) {
    }

    /** Would show the given media full screen from position; the stand-in shows nothing. */
    public void openExternalPreview(int position, List<LocalMedia> media) {
    }
}
