// Stand-in for the MobSDK library (not served by Maven Central): only the members this app calls.
package com.mob;

/** Keeps whether the user accepted the privacy policy of the social SDK. */
public final class MobSDK {

    private static boolean policyGranted;

    private MobSDK() {
    }

    /** Records the user's answer; the callback (may be null) is not called by the stand-in. */
    public static void submitPolicyGrantResult(boolean granted, Object callback) {
        policyGranted = granted;
    }
}
