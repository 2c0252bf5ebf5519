/*
 * Callbacks for video playback events: start click, start and playback, pause, completion, touch,
 * preparing, the normal state and progress changes.
 */
package com.cytatia.goodshop.util;

public interface VideoStateListener {
    void onStartClick();//开始按钮被按下
    void onStart();//开始播放
    void onStartDismissControlViewTimer();
    void onPause();//暂停播放
    void onComplete();//播放结束
    void onTouch();
    void onPlaying();
    void onPreparing();
    void onStateNormal();
    void onProgressChanged(int length);
}
