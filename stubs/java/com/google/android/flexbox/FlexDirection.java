// Stand-in for the flexbox-layout library (its support-library build is not served by Maven Central): only the members this app calls.
package com.google.android.flexbox;

/** Direction of the main axis of a FlexboxLayoutManager. */
public final class FlexDirection {
    /** Items go left to right. */
    public static final int ROW = 0;

    private FlexDirection() {
    }
}
