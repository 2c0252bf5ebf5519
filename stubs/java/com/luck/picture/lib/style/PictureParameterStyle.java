// Stand-in for the PictureSelector library, v2 API (not served by Maven Central): only the members this app calls.
package com.luck.picture.lib.style;

/** Look of the picker's screens; the stand-in only keeps the values. */
public class PictureParameterStyle {
    public boolean isChangeStatusBarFontColor;
    public boolean isOpenCompletedNumStyle;
    public boolean isOpenCheckNumStyle;
}
