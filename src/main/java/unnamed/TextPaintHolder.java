/*
 * Holds a TextPaint preset to text size 10, plus a static ThreadLocal that gives each thread its
 * own cache slot.
 */
package unnamed;

import android.text.TextPaint;

public final class TextPaintHolder {
    public static final ThreadLocal threadLocalCache = new ThreadLocal<>();
    public final TextPaint paint;

    public TextPaintHolder() {
        TextPaint textPaint = new TextPaint();
        this.paint = textPaint;
        textPaint.setTextSize(10.0f);
    }
}
