/*
 * Static helpers that load a URL into an ImageView with Glide, tied to the given context. Each
 * builds RequestOptions for the placeholder and, in the round variant, the crop.
 */
package com.cytatia.goodshop.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cytatia.goodshop.R;

public class GlideUtils {

    /**
     * 加载普通图片
     */
    public static void load(Context context, String url, ImageView imageView) {
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.ic_launcher);

        Glide.with(context).load(url).apply(options).into(imageView);
    }

    /**
     * 加载普通图片并传默认图片
     *
     * @param resId     -1时没有默认图片
     */
    public static void load(Context context, String url, ImageView imageView, int resId) {

        // A value of -1 skips RequestOptions entirely, so nothing is shown while the image loads.
        if (resId == -1)
            Glide.with(context).load(url).into(imageView);
        else {
            RequestOptions options = new RequestOptions();
            options.placeholder(resId);
            Glide.with(context).load(url).apply(options).into(imageView);
        }

    }

    /**
     * 加载圆形图片
     */
    public static void loadRound(Context context, String url, ImageView imageView) {
        RequestOptions options = new RequestOptions();
        // centerCrop fills the view first, then circleCrop cuts the result to a circle.
        options.placeholder(R.mipmap.ic_launcher).centerCrop().circleCrop();
        Glide.with(context).load(url).apply(options).into(imageView);
    }

}
