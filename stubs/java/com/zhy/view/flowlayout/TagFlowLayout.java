// Stand-in for the zhy FlowLayout library (not served by Maven Central): only the members this app calls.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * A FlowLayout whose children are the views of a TagAdapter; a tap on a tag is reported to the
 * OnTagClickListener.
 */
public class TagFlowLayout extends FlowLayout {

    /** Told which tag was tapped. */
    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Replaces the children with one view for each item of the adapter. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void setAdapter(TagAdapter adapter) {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            final View tagView = adapter.getView(this, i, adapter.getItem(i));
            if (tagView.getParent() instanceof ViewGroup) {
                ((ViewGroup) tagView.getParent()).removeView(tagView);
            }
            ViewGroup.LayoutParams lp = tagView.getLayoutParams();
            if (lp == null) {
                addView(tagView);
            } else {
                addView(tagView, checkLayoutParams(lp) ? lp : generateLayoutParams(lp));
            }
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onTagClickListener != null) {
                        onTagClickListener.onTagClick(tagView, position, TagFlowLayout.this);
                    }
                }
            });
        }
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.onTagClickListener = listener;
    }
}
