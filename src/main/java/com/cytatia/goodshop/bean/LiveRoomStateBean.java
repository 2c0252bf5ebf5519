/*
 * A small mutable holder pairing a display string with a liveStatus number and two Android
 * resource ids for text color and background. Those ids start from fixed defaults, and the other
 * fields start as null and 0.
 */
package com.cytatia.goodshop.bean;

import com.cytatia.goodshop.R;

public class LiveRoomStateBean {
    private String strState;
    /**
     * These ints are resource ids from R, not color values. They must be resolved through the
     * app's resources before use.
     */
    private int tvColor = R.color.color212121;
    private int tvColorBg = R.drawable.bg_rwq_g;

    public int getLiveStatus() {
        return liveStatus;
    }

    public void setLiveStatus(int liveStatus) {
        this.liveStatus = liveStatus;
    }

    private int liveStatus=0;

    public String getStrState() {
        return strState;
    }

    public void setStrState(String strState) {
        this.strState = strState;
    }

    public int getTvColor() {
        return tvColor;
    }

    public void setTvColor(int tvColor) {
        this.tvColor = tvColor;
    }

    public int getTvColorBg() {
        return tvColorBg;
    }

    public void setTvColorBg(int tvColorBg) {
        this.tvColorBg = tvColorBg;
    }
}
