package com.cytatia.goodshop.view;

import android.os.Bundle;

import com.tencent.rtmp.TXLivePusher;

import java.io.File;

/**
 * The anchor's camera broadcast as the live screen drives it: preview, push to an RTMP address,
 * pause/resume with the screen, camera and audio options, and the pusher's events reported back
 * through OnLivePusherCallback. The boolean setters return the value now in force.
 */
public interface CameraPush {

    boolean setMute(boolean enable);

    boolean setMirror(boolean enable);

    boolean setWatermark(boolean enable);

    boolean setTouchFocus(boolean enable);

    boolean setEnableZoom(boolean enable);

    boolean enablePureAudioPush(boolean enable);

    boolean enableAudioEarMonitoring(boolean enable);

    /**
     * channel 1 is mono, 2 stereo; sampleRate in Hz, such as 48000.
     */
    void setAudioQuality(int channel, int sampleRate);

    /**
     * true pushes a landscape picture (home button on the right), false a portrait one.
     */
    boolean setHomeOrientation(boolean isLandscape);

    boolean turnOnFlashLight(boolean enable);

    boolean setHardwareAcceleration(boolean enable);

    void setOnLivePusherCallback(OnLivePusherCallback callback);

    /**
     * The RTMP address that startPush sends to.
     */
    void setURL(String url);

    void startCameraPreview();

    /**
     * Starts sending; the outcome comes back through OnLivePusherCallback.onPushStart.
     */
    void startPush();

    void stopPush();

    boolean isPushing();

    void switchCamera();

    /**
     * Called when the screen pauses; a running push keeps going on a paused picture.
     */
    void pause();

    void resume();

    /**
     * Stops everything and lets go of the camera; the object is not used again.
     */
    void destroy();

    /**
     * Turns the picture to follow the screen's current rotation.
     */
    void setRotationForActivity();

    TXLivePusher getTXLivePusher();

    interface OnLivePusherCallback {

        void onPushEvent(int event, Bundle param);

        void onNetStatus(Bundle status);

        /**
         * result 0 is started; -1 means the address is not an RTMP address; -5 means the licence
         * check refused; other negative values are the SDK's own errors.
         */
        void onPushStart(int result);

        void onPushPause();

        void onPushResume();

        void onPushStop();

        void onSnapshot(File file);

        /**
         * The system's auto-rotate setting was switched.
         */
        void onActivityRotationObserverChange(boolean hasChanged);
    }
}
