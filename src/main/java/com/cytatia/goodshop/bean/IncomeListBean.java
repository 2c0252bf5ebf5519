/*
 * Holds no data of its own. Its nested Data class keeps a url, a selection flag and two in-memory
 * images. Data.bitmap is typed Drawable while Data.image is typed Bitmap, so each name matches the
 * other field's type.
 */
package com.cytatia.goodshop.bean;

import android.graphics.drawable.Drawable;
import android.graphics.Bitmap;

public class IncomeListBean {

    public static class Data {
        private String url;
        /**
         * select starts false and changes only through setSelect.
         */
        private boolean select;
        /**
         * Holds a reference to an Android object, not a value copy. The image stays reachable as
         * long as this instance is.
         */
        private Drawable bitmap;
        private Bitmap image;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public Drawable getBitmap() {
            return bitmap;
        }

        public void setBitmap(Drawable bitmap) {
            this.bitmap = bitmap;
        }

        public Bitmap getImage() {
            return image;
        }

        public void setImage(Bitmap image) {
            this.image = image;
        }
    }
}
