/*
 * Leading-margin span that never reserves margin width. On the last line of a layout, when that
 * line is ellipsized, it shifts the canvas horizontally by the sum of pn2.E and pn2.F for that
 * line.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.style.LeadingMarginSpan;

public final class EllipsisMarginSpan implements LeadingMarginSpan {
    @Override
    public void drawLeadingMargin(Canvas canvas, Paint paint, int x, int dir, int top, int baseline, int bottom, CharSequence text, int start, int end, boolean first, Layout layout) {
        // Without a layout or paint there is nothing to measure, so nothing is drawn or shifted.
        if (layout == null || paint == null) {
            return;
        }
        int lineForOffset = layout.getLineForOffset(start);
        // Only the layout's last line can be shifted.
        if (lineForOffset == layout.getLineCount() - 1) {
            ThreadLocal threadLocal = m17.a;
            if (layout.getEllipsisCount(lineForOffset) > 0) {
                float lineStart = pn2.E(layout, lineForOffset, paint) + pn2.F(layout, lineForOffset, paint);
                // A zero offset leaves the canvas untouched.
                if (lineStart == 0.0f) {
                    return;
                }
                // The translation is not undone here, so later drawing on this canvas is shifted
                // unless the caller restores it.
                canvas.translate(lineStart, 0.0f);
            }
        }
    }

    @Override
    public int getLeadingMargin(boolean first) {
        // Zero keeps the text's available width unchanged on every line.
        return 0;
    }
}
