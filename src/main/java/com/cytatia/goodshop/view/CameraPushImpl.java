/*
 * Wraps one LiteAV pusher and its config for the live screen, and keeps three flags (pushing,
 * previewing, preview to restore) so that repeated start, stop, pause and resume calls are ignored
 * when they would change nothing. Setters change the config object in place and then hand it to
 * the pusher again, while mute, mirror, flash and camera switching go straight to the pusher.
 * startPush checks the address, starts the preview and reports the SDK's result, and pause and
 * resume choose between pausing the stream and stopping the preview. The constructor registers a
 * settings observer that only destroy removes, so destroy must be called once the screen is
 * finished with it.
 */
package com.cytatia.goodshop.view;

import android.content.Context;
import android.database.ContentObserver;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.Surface;
import android.view.WindowManager;

import com.tencent.rtmp.ITXLivePushListener;
import com.tencent.rtmp.TXLivePushConfig;
import com.tencent.rtmp.TXLivePusher;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * CameraPush on top of the LiteAV live pusher (TXLivePusher with a TXLivePushConfig). The camera
 * picture is shown in the given TXCloudVideoView; options go into the config, which is handed to
 * the pusher again after each change. Pusher events are passed on to the callback, and a change
 * of the system auto-rotate setting is reported as onActivityRotationObserverChange.
 */
public class CameraPushImpl implements CameraPush, ITXLivePushListener {

    /**
     * The SDK's home-button positions (TXLiveConstants.VIDEO_ANGLE_HOME_*).
     */
    private static final int VIDEO_ANGLE_HOME_RIGHT = 0;
    private static final int VIDEO_ANGLE_HOME_DOWN = 1;
    private static final int VIDEO_ANGLE_HOME_LEFT = 2;
    private static final int VIDEO_ANGLE_HOME_UP = 3;

    /**
     * The SDK's encoder choices (TXLiveConstants.ENCODE_VIDEO_*).
     */
    private static final int ENCODE_VIDEO_SOFTWARE = 0;
    private static final int ENCODE_VIDEO_HARDWARE = 1;

    /**
     * The SDK's event for a push that lost its connection for good (PUSH_ERR_NET_DISCONNECT).
     */
    private static final int PUSH_ERR_NET_DISCONNECT = -1307;

    private final Context mContext;
    private final TXCloudVideoView mPusherView;
    private final TXLivePusher mLivePusher;
    private final TXLivePushConfig mLivePushConfig;
    private final ContentObserver mRotationObserver;
    private OnLivePusherCallback mCallback;

    /**
     * Starts empty, so startPush fails its RTMP check and reports -1 until setURL supplies an
     * address.
     */
    private String mPushUrl = "";
    /**
     * True only after startPusher returned 0; stopPush and the disconnect event set it back to
     * false.
     */
    private boolean mIsPushing = false;
    private boolean mIsPreviewing = false;
    /**
     * Set by pause() when it stopped the preview, so resume() starts it again.
     */
    private boolean mResumePreview = false;

    public CameraPushImpl(Context context, TXCloudVideoView pusherView) {
        this.mContext = context;
        this.mPusherView = pusherView;
        mLivePushConfig = new TXLivePushConfig();
        mLivePusher = new TXLivePusher(context);
        // The pusher gets the config at once, so the setters below only need to re-send the same
        // object.
        mLivePusher.setConfig(mLivePushConfig);
        mLivePusher.setPushListener(this);

        // A main-looper handler makes onChange, and so the callback, run on the UI thread.
        mRotationObserver = new ContentObserver(new Handler(Looper.getMainLooper())) {
            @Override
            public void onChange(boolean selfChange) {
                if (mCallback != null) {
                    mCallback.onActivityRotationObserverChange(true);
                }
            }
        };
        // false limits the observer to this one setting's URI, without its descendants.
        context.getContentResolver().registerContentObserver(
                Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION), false, mRotationObserver);
    }

    /**
     * The pusher picks up config edits only when setConfig runs again, so every setter that
     * changes mLivePushConfig ends with this call.
     */
    private void applyConfig() {
        mLivePusher.setConfig(mLivePushConfig);
    }

    @Override
    public boolean setMute(boolean enable) {
        // The requested value is echoed back, with no check of the SDK's result.
        mLivePusher.setMute(enable);
        return enable;
    }

    @Override
    public boolean setMirror(boolean enable) {
        mLivePusher.setMirror(enable);
        return enable;
    }

    @Override
    public boolean setWatermark(boolean enable) {
        if (enable) {
            // The app icon in the top left corner, a fifth of the picture wide.
            mLivePushConfig.setWatermark(appIconBitmap(), 0.02f, 0.05f, 0.2f);
        } else {
            // A null bitmap with zero position and width removes the watermark.
            mLivePushConfig.setWatermark(null, 0, 0, 0);
        }
        applyConfig();
        return enable;
    }

    @Override
    public boolean setTouchFocus(boolean enable) {
        mLivePushConfig.setTouchFocus(enable);
        applyConfig();
        return enable;
    }

    @Override
    public boolean setEnableZoom(boolean enable) {
        mLivePushConfig.setEnableZoom(enable);
        applyConfig();
        return enable;
    }

    @Override
    public boolean enablePureAudioPush(boolean enable) {
        mLivePushConfig.enablePureAudioPush(enable);
        applyConfig();
        return enable;
    }

    @Override
    public boolean enableAudioEarMonitoring(boolean enable) {
        mLivePushConfig.enableAudioEarMonitoring(enable);
        applyConfig();
        return enable;
    }

    @Override
    public void setAudioQuality(int channel, int sampleRate) {
        mLivePushConfig.setAudioChannels(channel);
        mLivePushConfig.setAudioSampleRate(sampleRate);
        applyConfig();
    }

    @Override
    public boolean setHomeOrientation(boolean isLandscape) {
        // Only two of the four home positions are used here; setRotationForActivity can set all
        // four.
        mLivePushConfig.setHomeOrientation(isLandscape ? VIDEO_ANGLE_HOME_RIGHT : VIDEO_ANGLE_HOME_DOWN);
        applyConfig();
        return isLandscape;
    }

    @Override
    public boolean turnOnFlashLight(boolean enable) {
        // The SDK tells whether the switch worked; when it did not, the light stays as it was.
        boolean switched = mLivePusher.turnOnFlashLight(enable);
        // Example: enable true and the SDK returns false gives false, so the caller's switch shows
        // the light still off.
        return switched ? enable : !enable;
    }

    @Override
    public boolean setHardwareAcceleration(boolean enable) {
        mLivePushConfig.setHardwareAcceleration(enable ? ENCODE_VIDEO_HARDWARE : ENCODE_VIDEO_SOFTWARE);
        applyConfig();
        return enable;
    }

    @Override
    public void setOnLivePusherCallback(OnLivePusherCallback callback) {
        this.mCallback = callback;
    }

    @Override
    public void setURL(String url) {
        mPushUrl = url == null ? "" : url.trim();
    }

    @Override
    public void startCameraPreview() {
        if (mIsPreviewing) {
            return;
        }
        mLivePusher.startCameraPreview(mPusherView);
        mIsPreviewing = true;
    }

    @Override
    public void startPush() {
        if (mIsPushing) {
            return;
        }
        if (!mPushUrl.startsWith("rtmp://")) {
            if (mCallback != null) {
                mCallback.onPushStart(-1);
            }
            return;
        }
        // Calling this when the preview already runs does nothing, because of the mIsPreviewing
        // guard.
        startCameraPreview();
        // 0 is started; -5 is the licence check refusing.
        int result = mLivePusher.startPusher(mPushUrl);
        // With a non-zero result such as -5, the preview started above keeps running while no push
        // is marked.
        mIsPushing = result == 0;
        if (mCallback != null) {
            mCallback.onPushStart(result);
        }
    }

    @Override
    public void stopPush() {
        // Only a push that startPush marked as running reaches the SDK and the onPushStop
        // callback.
        if (!mIsPushing) {
            return;
        }
        mLivePusher.stopPusher();
        mIsPushing = false;
        if (mCallback != null) {
            mCallback.onPushStop();
        }
    }

    @Override
    public boolean isPushing() {
        return mIsPushing;
    }

    @Override
    public void switchCamera() {
        mLivePusher.switchCamera();
    }

    @Override
    public void pause() {
        // While pushing, the preview is left running and mResumePreview stays false, so resume
        // takes the push branch.
        if (mIsPushing) {
            // Viewers see the paused picture while the stream stays open.
            mLivePusher.pausePusher();
            if (mCallback != null) {
                mCallback.onPushPause();
            }
        } else if (mIsPreviewing) {
            mLivePusher.stopCameraPreview(false);
            mIsPreviewing = false;
            // This is remembered so that resume restarts the preview only when pause stopped it,
            // and not one the caller never started.
            mResumePreview = true;
        }
    }

    @Override
    public void resume() {
        if (mIsPushing) {
            mLivePusher.resumePusher();
            if (mCallback != null) {
                mCallback.onPushResume();
            }
        } else if (mResumePreview) {
            // Cleared first, so a second resume without a pause in between starts nothing.
            mResumePreview = false;
            startCameraPreview();
        }
    }

    @Override
    public void destroy() {
        // The push is stopped while the callback and listener are still attached, so onPushStop
        // still reaches the caller before the listener is detached below.
        stopPush();
        if (mIsPreviewing) {
            mLivePusher.stopCameraPreview(true);
            mIsPreviewing = false;
        }
        mResumePreview = false;
        mLivePusher.setPushListener(null);
        // This balances the registration in the constructor. Without it the resolver keeps the
        // observer, and with it this object and its context.
        mContext.getContentResolver().unregisterContentObserver(mRotationObserver);
    }

    @Override
    public void setRotationForActivity() {
        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        // With no WindowManager the rotation counts as 0, which gives the portrait settings of the
        // default case.
        int rotation = windowManager == null ? Surface.ROTATION_0 : windowManager.getDefaultDisplay().getRotation();
        int homeOrientation;
        int renderRotation;
        // Example: a display at ROTATION_270 sets home LEFT and a render rotation of 270, and any
        // value not listed falls to home DOWN and 0.
        switch (rotation) {
            case Surface.ROTATION_90:
                homeOrientation = VIDEO_ANGLE_HOME_RIGHT;
                renderRotation = 90;
                break;
            case Surface.ROTATION_180:
                homeOrientation = VIDEO_ANGLE_HOME_UP;
                renderRotation = 180;
                break;
            case Surface.ROTATION_270:
                homeOrientation = VIDEO_ANGLE_HOME_LEFT;
                renderRotation = 270;
                break;
            default:
                homeOrientation = VIDEO_ANGLE_HOME_DOWN;
                renderRotation = 0;
                break;
        }
        mLivePushConfig.setHomeOrientation(homeOrientation);
        applyConfig();
        mLivePusher.setRenderRotation(renderRotation);
    }

    @Override
    public TXLivePusher getTXLivePusher() {
        return mLivePusher;
    }

    @Override
    public void onPushEvent(int event, Bundle param) {
        // Clearing the flag makes isPushing() false and sends later pause and resume calls to the
        // preview branches; the event is still passed on below.
        if (event == PUSH_ERR_NET_DISCONNECT) {
            // The SDK has given up this push.
            mIsPushing = false;
        }
        if (mCallback != null) {
            mCallback.onPushEvent(event, param);
        }
    }

    @Override
    public void onNetStatus(Bundle status) {
        if (mCallback != null) {
            mCallback.onNetStatus(status);
        }
    }

    private Bitmap appIconBitmap() {
        Drawable icon = mContext.getApplicationInfo().loadIcon(mContext.getPackageManager());
        // A drawable that reports no intrinsic size (a value of 0 or less) is drawn into a 96 by
        // 96 bitmap instead.
        int width = icon.getIntrinsicWidth() > 0 ? icon.getIntrinsicWidth() : 96;
        int height = icon.getIntrinsicHeight() > 0 ? icon.getIntrinsicHeight() : 96;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        icon.setBounds(0, 0, width, height);
        icon.draw(canvas);
        return bitmap;
    }
}
