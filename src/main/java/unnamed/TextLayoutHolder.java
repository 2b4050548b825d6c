/*
 * Builds a TextLayoutParams record for styled text, with fixed defaults for most settings, and
 * keeps it together with an int index.
 */
package unnamed;

import android.text.Layout;
import android.text.SpannableStringBuilder;

public final class TextLayoutHolder {
    public static final SortComparator DEFAULT = new SortComparator(3);

    public final int index;
    public final TextLayoutParams layout;

    public TextLayoutHolder(SpannableStringBuilder textLayoutParams,
                            Layout.Alignment scaleX,
                            float scaleY,
                            int left,
                            float padLeft,
                            int paddingRight,
                            boolean paddingTop,
                            int paddingBottom,
                            int cornerRadius) {
        SpannableStringBuilder text = textLayoutParams;
        boolean isBackgroundEnabled = paddingTop;
        // The boolean parameter named paddingTop switches the color: when it is true, the int
        // parameter named paddingBottom is used; otherwise the fixed default color is.
        int paddingRight1 = paddingBottom;

        int defaultColor = -16777216;
        int resolvedStrokeColor = isBackgroundEnabled ? paddingRight1 : defaultColor;
        // Only text, alignment, scaleY, left, padLeft, paddingRight and the color settings vary;
        // every other argument is a constant.
        this.layout = new TextLayoutParams(
                text, scaleX,
                (PhraseSet) null,
                (LineListAdapter) null,
                scaleY, 0, left, padLeft, paddingRight, Integer.MIN_VALUE, -3.4028235E38F, -3.4028235E38F, -3.4028235E38F, isBackgroundEnabled, resolvedStrokeColor, Integer.MIN_VALUE, 0.0F, 0);
        // The parameter named cornerRadius becomes index.
        this.index = cornerRadius;
    }
}
