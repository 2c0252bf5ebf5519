// Stand-in for the flexbox-layout library (its support-library build is not served by Maven Central): only the members this app calls.
package com.google.android.flexbox;

/** Whether a FlexboxLayoutManager breaks its items into several lines. */
public final class FlexWrap {
    /** Items that do not fit start a new line. */
    public static final int WRAP = 1;

    private FlexWrap() {
    }
}
