// Stand-in for the PictureSelector library, v2 API (not served by Maven Central): only the members this app calls.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.style.PictureParameterStyle;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Entry of the photo picker. The stand-in opens no picker, camera, player or preview: the
 * builder chain only keeps its options. The chosen media come back the way the real picker
 * returns them, in the result intent of onActivityResult, which the host fills; see
 * {@link #obtainMultipleResult(Intent)}.
 */
public final class PictureSelector {

    private PictureSelector() {
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector();
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel();
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel();
    }

    public PictureSelectionModel setPictureStyle(PictureParameterStyle style) {
        return new PictureSelectionModel().setPictureStyle(style);
    }

    /** Would play the video in the picker's player; the stand-in plays nothing. */
    public void externalPictureVideo(String path) {
    }

    /** Would play the audio in the picker's player; the stand-in plays nothing. */
    public void externalPictureAudio(String path) {
    }

    /**
     * The media list of a picker result: the ArrayList&lt;LocalMedia&gt; extra named
     * {@link PictureConfig#EXTRA_RESULT_SELECTION}, or an empty list.
     */
    @SuppressWarnings({"unchecked", "deprecation"})
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        if (data != null) {
            Serializable extra = data.getSerializableExtra(PictureConfig.EXTRA_RESULT_SELECTION);
            if (extra instanceof List) {
                return (List<LocalMedia>) extra;
            }
        }
        return new ArrayList<>();
    }
}
