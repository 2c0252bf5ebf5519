package com.cytatia.goodshop.util;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

/**
 * The app's video player view: the standard JiaoZi player with its controls, thumbnail and start
 * button, placed in layouts and driven through setUp, startVideo and the static pause/resume
 * calls of Jzvd.
 */
public class MyJzvdStd extends JzvdStd {

    public MyJzvdStd(Context context) {
        super(context);
    }

    public MyJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
