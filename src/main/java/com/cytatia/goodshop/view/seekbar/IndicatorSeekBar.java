/*
 * Draws a progress bar as a rounded track, a filled part up to a circular thumb, and a rounded
 * bubble above the thumb that holds the progress as text. The three setters only store min, max or
 * progress and invalidate. onDraw maps progress to a 0..1 fraction, places the thumb along a track
 * inset from both ends, and centres the bubble on the thumb. onMeasure asks for the bubble, gap
 * and thumb heights plus vertical padding, and takes whatever width the parent offers.
 */
package com.cytatia.goodshop.view.seekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.math.BigDecimal;

/**
 * A progress bar between min and max with a bubble above the thumb that shows the current
 * value, for showing how far a goal is reached. Values outside min..max are drawn at the nearest
 * end; the bubble shows the value itself with at most two decimals.
 */
public class IndicatorSeekBar extends View {

    private static final int TRACK_COLOR = Color.parseColor("#EEEEEE");
    private static final int PROGRESS_COLOR = Color.parseColor("#FC0F4A");

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * One rect is reused for every rounded shape in onDraw, so each drawRoundRect must come right
     * after its own rect.set.
     */
    private final RectF rect = new RectF();

    /**
     * Fixed sizes converted from dp to pixels for the device's density when the view is
     * constructed.
     */
    private final float trackHeight;
    private final float thumbRadius;
    private final float bubblePadding;
    private final float bubbleGap;

    /**
     * The setters do not keep min below max; fraction() handles max <= min on its own.
     */
    private float min = 0f;
    private float max = 100f;
    private float progress = 0f;

    public IndicatorSeekBar(Context context) {
        this(context, null);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        trackHeight = dp(4);
        thumbRadius = dp(7);
        bubblePadding = dp(5);
        bubbleGap = dp(4);
        trackPaint.setColor(TRACK_COLOR);
        progressPaint.setColor(PROGRESS_COLOR);
        bubblePaint.setColor(PROGRESS_COLOR);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setMax(float max) {
        this.max = max;
        invalidate();
    }

    public void setMin(float min) {
        this.min = min;
        invalidate();
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    /**
     * Example: min 0, max 200, progress 50 gives 0.25; progress 250 gives 1.25, clamped to 1. With
     * max <= min, such as 100 and 100, the result is 1 once progress reaches max and 0 otherwise,
     * so there is no division by zero or a negative span.
     */
    private float fraction() {
        if (max <= min) {
            return progress >= max ? 1f : 0f;
        }
        float f = (progress - min) / (max - min);
        return Math.max(0f, Math.min(1f, f));
    }

    private String progressText() {
        // BigDecimal cannot parse the strings Float.toString gives for NaN or infinity, so these
        // are shown as they are.
        if (Float.isNaN(progress) || Float.isInfinite(progress)) {
            return String.valueOf(progress);
        }
        // Float.toString gives the float's shortest decimal. For example 2.5f becomes 2.50 and
        // then 2.5 after stripping; 100f becomes 100.00, strips to 1E+2, and toPlainString prints
        // 100.
        return new BigDecimal(Float.toString(progress)).setScale(2, BigDecimal.ROUND_HALF_UP)
                .stripTrailingZeros().toPlainString();
    }

    /**
     * The text's line height from ascent to descent plus padding above and below. onMeasure and
     * onDraw both use it, so the measured height matches the drawn bubble.
     */
    private float bubbleHeight() {
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        return fm.descent - fm.ascent + bubblePadding * 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Top padding, bubble, gap, thumb diameter and bottom padding, rounded up. resolveSize
        // lets an exact or at-most height spec override this.
        int wanted = (int) Math.ceil(getPaddingTop() + getPaddingBottom() + bubbleHeight() + bubbleGap + thumbRadius * 2);
        // The width comes from the spec whatever its mode, so an unspecified spec may give 0.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        String text = progressText();
        float textWidth = textPaint.measureText(text);
        float bubbleWidth = textWidth + bubblePadding * 2;
        float bubbleHeight = bubbleHeight();

        // The track leaves room at both ends for the thumb and for half the bubble.
        float edge = Math.max(thumbRadius, bubbleWidth / 2);
        float left = getPaddingLeft() + edge;
        float right = getWidth() - getPaddingRight() - edge;
        // When the view is narrower than both insets, the track shrinks to a point at left, so the
        // thumb never moves leftwards as the fraction grows.
        if (right < left) {
            right = left;
        }
        // The track's centre sits one thumb radius below the gap, so the thumb's top meets the gap
        // under the bubble.
        float centerY = getPaddingTop() + bubbleHeight + bubbleGap + thumbRadius;
        // Example: left 20, right 220 and fraction 0.25 put the thumb at 70.
        float thumbX = left + (right - left) * fraction();

        rect.set(left, centerY - trackHeight / 2, right, centerY + trackHeight / 2);
        canvas.drawRoundRect(rect, trackHeight / 2, trackHeight / 2, trackPaint);
        // The filled part spans from left to the thumb and is drawn after the track, so it covers
        // it.
        rect.set(left, centerY - trackHeight / 2, thumbX, centerY + trackHeight / 2);
        canvas.drawRoundRect(rect, trackHeight / 2, trackHeight / 2, progressPaint);
        canvas.drawCircle(thumbX, centerY, thumbRadius, progressPaint);

        float bubbleTop = getPaddingTop();
        // Because the track is inset by at least half the bubble's width, the bubble centred on
        // the thumb stays inside the padding at both ends, as long as the view is wide enough.
        rect.set(thumbX - bubbleWidth / 2, bubbleTop, thumbX + bubbleWidth / 2, bubbleTop + bubbleHeight);
        canvas.drawRoundRect(rect, dp(3), dp(3), bubblePaint);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // The ascent is negative, so this baseline puts the text's top bubblePadding below the
        // bubble's top. The paint's CENTER alignment centres the text on thumbX.
        float baseline = bubbleTop + bubblePadding - fm.ascent;
        canvas.drawText(text, thumbX, baseline, textPaint);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
