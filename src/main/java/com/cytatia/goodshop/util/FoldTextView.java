package com.cytatia.goodshop.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

/**
 * A text that shows at most three lines, ending in "…", with a "展开" (expand) tip at the bottom
 * right when the text is longer. A tap shows the whole text with a "收起" (collapse) tip, and a
 * second tap folds it again. Short texts show no tip and ignore taps.
 */
public class FoldTextView extends AppCompatTextView {

    private static final int FOLD_LINES = 3;
    private static final String EXPAND_TIP = "展开";
    private static final String FOLD_TIP = "收起";

    private boolean mExpanded = false;
    private final Paint mTipPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public FoldTextView(Context context) {
        this(context, null);
    }

    public FoldTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public FoldTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTipPaint.setColor(Color.parseColor("#56ADF8"));
        applyFold();
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mExpanded || isFolded()) {
                    mExpanded = !mExpanded;
                    applyFold();
                }
            }
        });
    }

    private void applyFold() {
        if (mExpanded) {
            setMaxLines(Integer.MAX_VALUE);
            setEllipsize(null);
        } else {
            setMaxLines(FOLD_LINES);
            setEllipsize(TextUtils.TruncateAt.END);
        }
    }

    /**
     * True when the folded text hides some of its end.
     */
    private boolean isFolded() {
        Layout layout = getLayout();
        if (layout == null || layout.getLineCount() == 0) {
            return false;
        }
        int last = Math.min(layout.getLineCount(), FOLD_LINES) - 1;
        return layout.getLineCount() > FOLD_LINES || layout.getEllipsisCount(last) > 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        String tip = null;
        if (!mExpanded && isFolded()) {
            tip = EXPAND_TIP;
        } else if (mExpanded && getLayout() != null && getLayout().getLineCount() > FOLD_LINES) {
            tip = FOLD_TIP;
        }
        if (tip == null) {
            return;
        }
        mTipPaint.setTextSize(getTextSize());
        float tipWidth = mTipPaint.measureText(tip);
        float x = getWidth() - getPaddingRight() - tipWidth;
        Layout layout = getLayout();
        int line = Math.min(layout.getLineCount(), mExpanded ? Integer.MAX_VALUE : FOLD_LINES) - 1;
        float y = getTotalPaddingTop() + layout.getLineBaseline(line) - getScrollY();
        // The tip is drawn on a white patch over the end of the last line.
        Paint.FontMetrics metrics = mTipPaint.getFontMetrics();
        Paint cover = new Paint();
        cover.setColor(Color.WHITE);
        canvas.drawRect(x - tipWidth / 4, y + metrics.ascent, getWidth() - getPaddingRight(), y + metrics.descent, cover);
        canvas.drawText(tip, x, y, mTipPaint);
    }
}
