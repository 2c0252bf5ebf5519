// Stand-in for the Tencent IM SDK v2 (not served by Maven Central): only the members this app calls.
package com.tencent.imsdk.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

/**
 * An in-process IM: init connects at once, login, join, dismiss and logout succeed, and a group
 * message sent with sendGroupCustomMessage is delivered to every registered simple-message listener.
 * Callbacks run on the main thread: at once when called there, posted otherwise.
 */
public class V2TIMManager {

    private static final V2TIMManager INSTANCE = new V2TIMManager();

    private final List<V2TIMSimpleMsgListener> simpleMsgListeners = new CopyOnWriteArrayList<>();
    private final AtomicLong nextMsgId = new AtomicLong(1);
    private volatile String loginUser;

    protected V2TIMManager() {
    }

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config, final V2TIMSDKListener listener) {
        if (listener != null) {
            onMain(new Runnable() {
                @Override
                public void run() {
                    listener.onConnecting();
                    listener.onConnectSuccess();
                }
            });
        }
        return true;
    }

    /** Ends the SDK: no listener registered before is called again. */
    public void unInitSDK() {
        simpleMsgListeners.clear();
    }

    public void login(String userID, String userSig, V2TIMCallback callback) {
        loginUser = userID;
        succeed(callback);
    }

    public void logout(V2TIMCallback callback) {
        loginUser = null;
        succeed(callback);
    }

    public void joinGroup(String groupID, String message, V2TIMCallback callback) {
        succeed(callback);
    }

    public void dismissGroup(String groupID, V2TIMCallback callback) {
        succeed(callback);
    }

    public void addSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        if (listener != null && !simpleMsgListeners.contains(listener)) {
            simpleMsgListeners.add(listener);
        }
    }

    public void removeSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        simpleMsgListeners.remove(listener);
    }

    /** Sends custom data to the group; every registered listener receives it. Returns the message id. */
    public String sendGroupCustomMessage(final byte[] customData, final String groupID, int priority,
                                         final V2TIMValueCallback<V2TIMMessage> callback) {
        final String msgID = String.valueOf(nextMsgId.getAndIncrement());
        final String sender = loginUser;
        onMain(new Runnable() {
            @Override
            public void run() {
                V2TIMGroupMemberInfo info = new V2TIMGroupMemberInfo(sender);
                for (V2TIMSimpleMsgListener l : simpleMsgListeners) {
                    l.onRecvGroupCustomMessage(msgID, groupID, info, customData);
                }
                if (callback != null) {
                    callback.onSuccess(new V2TIMMessage());
                }
            }
        });
        return msgID;
    }

    private void succeed(final V2TIMCallback callback) {
        if (callback == null) {
            return;
        }
        onMain(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess();
            }
        });
    }

    private void onMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            new Handler(Looper.getMainLooper()).post(r);
        }
    }
}
