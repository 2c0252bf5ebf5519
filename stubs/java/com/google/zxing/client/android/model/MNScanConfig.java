// Stand-in for the MN zxing scanner library (com.google.zxing.client.android, not served by Maven Central): only the members this app calls.
package com.google.zxing.client.android.model;

/** Options of the scan view, made with {@link Builder}. */
public class MNScanConfig {

    private final String scanHintText;
    private final String scanHintTextColor;
    private final int scanHintTextSize;

    private MNScanConfig(Builder builder) {
        this.scanHintText = builder.scanHintText;
        this.scanHintTextColor = builder.scanHintTextColor;
        this.scanHintTextSize = builder.scanHintTextSize;
    }

    public String getScanHintText() {
        return scanHintText;
    }

    public String getScanHintTextColor() {
        return scanHintTextColor;
    }

    public int getScanHintTextSize() {
        return scanHintTextSize;
    }

    public static class Builder {
        private String scanHintText;
        private String scanHintTextColor;
        private int scanHintTextSize;

        /**
         * The zoom, vibrate, beep, photo album and animation setters here ignore their argument
         * and only return the builder; the library's builder keeps each of these options for the
         * scan screen.
         */
        public Builder setSupportZoom(boolean supportZoom) {
            return this;
        }

        public Builder isShowVibrate(boolean showVibrate) {
            return this;
        }

        public Builder isShowBeep(boolean showBeep) {
            return this;
        }

        public Builder isShowPhotoAlbum(boolean showPhotoAlbum) {
            return this;
        }

        public Builder setScanHintText(String text) {
            this.scanHintText = text;
            return this;
        }

        /** A colour such as "#FFFFFF". */
        public Builder setScanHintTextColor(String color) {
            this.scanHintTextColor = color;
            return this;
        }

        /** Size in sp. */
        public Builder setScanHintTextSize(int size) {
            this.scanHintTextSize = size;
            return this;
        }

        public Builder setActivityOpenAnime(int anim) {
            return this;
        }

        public Builder setActivityExitAnime(int anim) {
            return this;
        }

        public MNScanConfig builder() {
            return new MNScanConfig(this);
        }
    }
}
