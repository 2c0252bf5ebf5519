// Stand-in for the TextDrawable library (not served by Maven Central): only the members this app calls.
package com.amulyakhare.textdrawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

/**
 * A drawable that fills a rounded rectangle with a colour and draws a text centred on it. Made
 * through {@link #builder()}: beginConfig() … endConfig().buildRoundRect(text, colour, radius).
 */
public class TextDrawable extends Drawable {

    private final String text;
    private final int width;
    private final int height;
    private final float radius;
    private final int fontSize;
    private final Paint shapePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    private TextDrawable(Builder builder, String text, int color, int radius) {
        this.text = text;
        this.width = builder.width;
        this.height = builder.height;
        this.radius = radius;
        this.fontSize = builder.fontSize;
        shapePaint.setColor(color);
        shapePaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(builder.textColor);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTypeface(builder.font);
        if (builder.fontSize > 0) {
            textPaint.setTextSize(builder.fontSize);
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        rect.set(bounds);
        canvas.drawRoundRect(rect, radius, radius, shapePaint);
        if (text == null) {
            return;
        }
        if (fontSize <= 0) {
            // This stub always sizes the text from the drawn bounds: half of their smaller side,
            // so 200 by 120 pixels gives 60. The library measures from the configured width and
            // height whenever they are set, and falls back to the bounds only when they are not.
            textPaint.setTextSize(Math.min(bounds.width(), bounds.height()) / 2f);
        }
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float baseline = bounds.exactCenterY() - (fm.ascent + fm.descent) / 2f;
        canvas.drawText(text, bounds.exactCenterX(), baseline, textPaint);
    }

    @Override
    public int getIntrinsicWidth() {
        return width;
    }

    @Override
    public int getIntrinsicHeight() {
        return height;
    }

    @Override
    public void setAlpha(int alpha) {
        shapePaint.setAlpha(alpha);
        textPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        shapePaint.setColorFilter(colorFilter);
        textPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    @SuppressWarnings("deprecation")
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    /** Size, text colour, font size and font of the drawable, then its shape. */
    public static class Builder {
        int width = -1;
        int height = -1;
        int textColor = 0xFFFFFFFF;
        int fontSize = -1;
        /**
         * The default font here is Typeface.DEFAULT, while the TextDrawable library's builder
         * defaults to the sans-serif-light typeface.
         */
        Typeface font = Typeface.DEFAULT;

        private Builder() {
        }

        public Builder beginConfig() {
            return this;
        }

        public Builder width(int width) {
            this.width = width;
            return this;
        }

        public Builder height(int height) {
            this.height = height;
            return this;
        }

        public Builder textColor(int color) {
            this.textColor = color;
            return this;
        }

        /** Text size in pixels. */
        public Builder fontSize(int size) {
            this.fontSize = size;
            return this;
        }

        public Builder useFont(Typeface font) {
            this.font = font;
            return this;
        }

        public Builder endConfig() {
            return this;
        }

        public TextDrawable buildRoundRect(String text, int color, int radius) {
            return new TextDrawable(this, text, color, radius);
        }
    }
}
