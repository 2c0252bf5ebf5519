// Stand-in for the Tencent LiteAV push SDK (not served by Maven Central): the members a pusher wrapper needs (see view/CameraPushImpl, which the app names but does not have yet).
package com.tencent.rtmp;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * The camera pusher. The stand-in has no camera and no licence: the preview shows nothing, and
 * startPusher checks the address (-1 when it is not an rtmp:// URL) and then the licence, which
 * always refuses (-5), so pushing never starts.
 */
public class TXLivePusher {

    private final TXBeautyManager beautyManager = new TXBeautyManager();
    private TXLivePushConfig config = new TXLivePushConfig();
    private ITXLivePushListener listener;
    private TXCloudVideoView previewView;
    private boolean mute;
    private boolean mirror;

    public TXLivePusher(Context context) {
    }

    public void setConfig(TXLivePushConfig config) {
        this.config = config;
    }

    public void setPushListener(ITXLivePushListener listener) {
        this.listener = listener;
    }

    public void startCameraPreview(TXCloudVideoView view) {
        this.previewView = view;
    }

    public void stopCameraPreview(boolean clearLastFrame) {
        this.previewView = null;
    }

    /** 0 on success; -1 for a bad address; -5 when the licence check fails, which is always here. */
    public int startPusher(String url) {
        if (TextUtils.isEmpty(url) || !url.trim().toLowerCase().startsWith("rtmp://")) {
            return -1;
        }
        return -5;
    }

    public void stopPusher() {
    }

    public boolean isPushing() {
        return false;
    }

    public void pausePusher() {
    }

    public void resumePusher() {
    }

    public void switchCamera() {
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public boolean setMirror(boolean enable) {
        this.mirror = enable;
        return true;
    }

    /** Always false: there is no flash light. */
    public boolean turnOnFlashLight(boolean enable) {
        return false;
    }

    public void setRenderRotation(int rotation) {
    }

    public TXBeautyManager getBeautyManager() {
        return beautyManager;
    }
}
