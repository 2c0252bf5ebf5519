package com.cytatia.goodshop.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONObject;

import java.util.Locale;

/**
 * A rich-text editor in a WebView: an editable page whose HTML the user types into and into which
 * pictures are inserted. The editor keeps the current HTML on the Java side too, so getHtml()
 * answers at once and never returns null ("" when empty). Every edit made in the page is reported
 * to the OnTextChangeListener with the new HTML, on the main thread.
 */
public class RichEditor extends WebView {

    private static final String BRIDGE = "RichEditorBridge";

    /**
     * The editor page: one contenteditable box that reports each edit through the bridge.
     */
    private static final String EDITOR_PAGE = "<!DOCTYPE html><html><head>"
            + "<meta charset=\"utf-8\">"
            + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1,user-scalable=no\">"
            + "<style>"
            + "html,body{margin:0;padding:0;}"
            + "#editor{outline:0;min-height:100%;word-wrap:break-word;}"
            + "#editor img{max-width:98%;height:auto;}"
            + "#editor:empty:before{content:attr(placeholder);color:#999999;}"
            + "</style></head><body>"
            + "<div id=\"editor\" contenteditable=\"true\"></div>"
            + "<script>"
            + "var editor=document.getElementById('editor');"
            + "function notify(){" + BRIDGE + ".onChange(editor.innerHTML);}"
            + "editor.addEventListener('input',notify);"
            + "function setHtml(h){editor.innerHTML=h;}"
            + "function focusEditor(){editor.focus();var r=document.createRange();"
            + "r.selectNodeContents(editor);r.collapse(false);var s=window.getSelection();"
            + "s.removeAllRanges();s.addRange(r);}"
            + "function insertImage(url,alt){focusEditor();var img=document.createElement('img');"
            + "img.src=url;img.alt=alt;var s=window.getSelection();"
            + "if(s.rangeCount>0&&editor.contains(s.getRangeAt(0).commonAncestorContainer)){"
            + "var r=s.getRangeAt(0);r.insertNode(img);r.setStartAfter(img);r.collapse(true);"
            + "s.removeAllRanges();s.addRange(r);}else{editor.appendChild(img);}notify();}"
            + "</script></body></html>";

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private OnTextChangeListener mTextChangeListener;
    private boolean mPageReady = false;

    private String mContents = "";
    private String mPlaceholder = "";
    private int mFontSize = 14;
    private String mFontColor = "#212121";
    private String mPadding = "0px 0px 0px 0px";

    public RichEditor(Context context) {
        this(context, null);
    }

    public RichEditor(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.webViewStyle);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public RichEditor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new Bridge(), BRIDGE);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                mPageReady = true;
                // Everything set before the page was ready is applied now.
                applyStyle();
                exec("setHtml(" + JSONObject.quote(mContents) + ");");
            }
        });
        loadDataWithBaseURL("file:///android_asset/", EDITOR_PAGE, "text/html", "utf-8", null);
    }

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        this.mTextChangeListener = listener;
    }

    /**
     * Replaces the content; null counts as empty.
     */
    public void setHtml(String contents) {
        mContents = contents == null ? "" : contents;
        exec("setHtml(" + JSONObject.quote(mContents) + ");");
    }

    /**
     * The current HTML, "" when empty.
     */
    public String getHtml() {
        return mContents;
    }

    /**
     * Grey text shown while the editor is empty.
     */
    public void setPlaceholder(String placeholder) {
        mPlaceholder = placeholder == null ? "" : placeholder;
        applyStyle();
    }

    /**
     * Text size in CSS pixels.
     */
    public void setEditorFontSize(int px) {
        mFontSize = px;
        applyStyle();
    }

    public void setEditorFontColor(int color) {
        mFontColor = String.format(Locale.US, "#%06X", 0xFFFFFF & color);
        applyStyle();
    }

    /**
     * Space around the text inside the page, in CSS pixels.
     */
    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        mPadding = top + "px " + right + "px " + bottom + "px " + left + "px";
        applyStyle();
    }

    /**
     * Gives the editor the focus with the caret after the last character.
     */
    public void focusEditor() {
        requestFocus();
        exec("focusEditor();");
    }

    /**
     * Inserts a picture at the caret (or at the end).
     */
    public void insertImage(String url, String alt) {
        String safeUrl = url == null ? "" : url;
        String safeAlt = alt == null ? "" : alt;
        if (!mPageReady) {
            // Before the page runs, the picture goes to the end of the kept HTML.
            mContents = mContents + "<img src=\"" + escapeAttr(safeUrl) + "\" alt=\"" + escapeAttr(safeAlt) + "\">";
            return;
        }
        exec("insertImage(" + JSONObject.quote(safeUrl) + "," + JSONObject.quote(safeAlt) + ");");
    }

    private void applyStyle() {
        if (!mPageReady) {
            return;
        }
        exec("editor.style.fontSize='" + mFontSize + "px';"
                + "editor.style.color='" + mFontColor + "';"
                + "document.body.style.padding='" + mPadding + "';"
                + "editor.setAttribute('placeholder'," + JSONObject.quote(mPlaceholder) + ");");
    }

    private void exec(String script) {
        if (!mPageReady) {
            return;
        }
        evaluateJavascript(script, null);
    }

    private static String escapeAttr(String value) {
        return value.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /**
     * Receives the page's edits; the page calls it off the main thread.
     */
    private class Bridge {
        @JavascriptInterface
        public void onChange(final String html) {
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    mContents = html == null ? "" : html;
                    if (mTextChangeListener != null) {
                        mTextChangeListener.onTextChange(mContents);
                    }
                }
            });
        }
    }

    public interface OnTextChangeListener {
        void onTextChange(String text);
    }
}
