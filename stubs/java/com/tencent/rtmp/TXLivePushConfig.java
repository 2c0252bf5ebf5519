// Stand-in for the Tencent LiteAV push SDK (not served by Maven Central): the members a pusher wrapper needs (see view/CameraPushImpl, which the app names but does not have yet).
package com.tencent.rtmp;

import android.graphics.Bitmap;

/** Settings of a TXLivePusher, set before pushing; the stand-in only keeps them. */
public class TXLivePushConfig {

    private int homeOrientation = 1;
    private boolean touchFocus = true;
    private boolean enableZoom;
    private Bitmap watermark;
    private int hardwareAcceleration;
    private boolean pureAudioPush;
    private boolean audioEarMonitoring;
    private int audioSampleRate = 48000;
    private int audioChannels = 1;

    public void setHomeOrientation(int homeOrientation) {
        this.homeOrientation = homeOrientation;
    }

    public void setTouchFocus(boolean enable) {
        this.touchFocus = enable;
    }

    public void setEnableZoom(boolean enableZoom) {
        this.enableZoom = enableZoom;
    }

    /** A watermark at pixel position x, y; null turns it off. */
    public void setWatermark(Bitmap watermark, int x, int y) {
        this.watermark = watermark;
    }

    /** A watermark at normalized position x, y with normalized width; null turns it off. */
    public void setWatermark(Bitmap watermark, float x, float y, float width) {
        this.watermark = watermark;
    }

    public void setHardwareAcceleration(int mode) {
        this.hardwareAcceleration = mode;
    }

    public void enablePureAudioPush(boolean enable) {
        this.pureAudioPush = enable;
    }

    public void enableAudioEarMonitoring(boolean enable) {
        this.audioEarMonitoring = enable;
    }

    public void setAudioSampleRate(int sampleRate) {
        this.audioSampleRate = sampleRate;
    }

    public void setAudioChannels(int channels) {
        this.audioChannels = channels;
    }
}
