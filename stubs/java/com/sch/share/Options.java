// Stand-in for the WXShareMultiImage library (com.sch.share, not served by Maven Central): only the members this app calls.
package com.sch.share;

/** Options of a multi-image share to WeChat Moments. */
public class Options {

    private String text;
    private boolean autoFill;
    private boolean autoPost;
    private boolean needShowLoading;

    public void setText(String text) {
        this.text = text;
    }

    public void setAutoFill(boolean autoFill) {
        this.autoFill = autoFill;
    }

    public void setAutoPost(boolean autoPost) {
        this.autoPost = autoPost;
    }

    public void setNeedShowLoading(boolean needShowLoading) {
        this.needShowLoading = needShowLoading;
    }
}
