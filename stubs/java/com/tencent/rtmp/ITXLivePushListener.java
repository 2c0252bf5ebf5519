// Stand-in for the Tencent LiteAV push SDK (not served by Maven Central): the members a pusher wrapper needs (see view/CameraPushImpl, which the app names but does not have yet).
package com.tencent.rtmp;

import android.os.Bundle;

/** Told the pusher's events and network status. */
public interface ITXLivePushListener {
    void onPushEvent(int event, Bundle param);

    void onNetStatus(Bundle status);
}
