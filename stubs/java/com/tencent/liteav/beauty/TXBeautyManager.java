// Stand-in for the Tencent LiteAV push SDK (not served by Maven Central): only the members this app calls.
package com.tencent.liteav.beauty;

import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.Map;

/**
 * The beauty and filter settings of the pusher. The stand-in applies them to no picture; it only
 * keeps the values it is set to, readable with {@link #getLevel(String)} (keys are the setter
 * names without "set", e.g. "WhitenessLevel", "BeautyStyle", "FilterStrength") and
 * {@link #getFilter()}.
 */
public class TXBeautyManager {

    public static final int BEAUTY_STYLE_SMOOTH = 0;
    public static final int BEAUTY_STYLE_NATURE = 1;
    public static final int BEAUTY_STYLE_PITU = 2;

    private final Map<String, Float> levels = new HashMap<>();
    private Bitmap filter;

    /** The last value given to the setter of that name, or 0. */
    public float getLevel(String name) {
        Float value = levels.get(name);
        return value != null ? value : 0f;
    }

    public Bitmap getFilter() {
        return filter;
    }

    public void setBeautyStyle(int style) {
        levels.put("BeautyStyle", (float) style);
    }

    public void setBeautyLevel(float level) {
        levels.put("BeautyLevel", level);
    }

    public void setFilter(Bitmap image) {
        filter = image;
    }

    public void setFilterStrength(float strength) {
        levels.put("FilterStrength", strength);
    }

    public void setWhitenessLevel(float level) {
        levels.put("WhitenessLevel", level);
    }

    public void setRuddyLevel(float level) {
        levels.put("RuddyLevel", level);
    }

    public void setEyeScaleLevel(float level) {
        levels.put("EyeScaleLevel", level);
    }

    public void setFaceSlimLevel(float level) {
        levels.put("FaceSlimLevel", level);
    }

    public void setFaceVLevel(float level) {
        levels.put("FaceVLevel", level);
    }

    public void setChinLevel(float level) {
        levels.put("ChinLevel", level);
    }

    public void setFaceShortLevel(float level) {
        levels.put("FaceShortLevel", level);
    }

    public void setNoseSlimLevel(float level) {
        levels.put("NoseSlimLevel", level);
    }

    public void setEyeLightenLevel(float level) {
        levels.put("EyeLightenLevel", level);
    }

    public void setToothWhitenLevel(float level) {
        levels.put("ToothWhitenLevel", level);
    }

    public void setWrinkleRemoveLevel(float level) {
        levels.put("WrinkleRemoveLevel", level);
    }

    public void setPounchRemoveLevel(float level) {
        levels.put("PounchRemoveLevel", level);
    }

    public void setSmileLinesRemoveLevel(float level) {
        levels.put("SmileLinesRemoveLevel", level);
    }

    public void setForeheadLevel(float level) {
        levels.put("ForeheadLevel", level);
    }

    public void setEyeDistanceLevel(float level) {
        levels.put("EyeDistanceLevel", level);
    }

    public void setEyeAngleLevel(float level) {
        levels.put("EyeAngleLevel", level);
    }

    public void setMouthShapeLevel(float level) {
        levels.put("MouthShapeLevel", level);
    }

    public void setNoseWingLevel(float level) {
        levels.put("NoseWingLevel", level);
    }

    public void setNosePositionLevel(float level) {
        levels.put("NosePositionLevel", level);
    }

    public void setLipsThicknessLevel(float level) {
        levels.put("LipsThicknessLevel", level);
    }

    public void setFaceBeautyLevel(float level) {
        levels.put("FaceBeautyLevel", level);
    }
}
