/*
 * Provides left and right Layout.Alignment values found when the class is initialized, by
 * comparing enum names instead of referring to those constants directly.
 */
package unnamed;

import android.text.Layout;
import kotlin.jvm.internal.Intrinsics;

public abstract class TextAlignments {

    public static final Layout.Alignment leftAlignment;
    public static final Layout.Alignment rightAlignment;
    private static final String LEFT_ALIGN_FIELD = "ALIGN_LEFT";
    private static final String RIGHT_ALIGN_FIELD = "ALIGN_RIGHT";

    // looked up by name; ALIGN_NORMAL when a constant is missing
    static {
        Layout.Alignment[] alignments = Layout.Alignment.values();
        Layout.Alignment left = Layout.Alignment.ALIGN_NORMAL;
        int length = alignments.length;
        Layout.Alignment right = left;
        // Makes a single pass over values(), checking each name against both targets. For example,
        // if only ALIGN_LEFT exists, left becomes it and right stays ALIGN_NORMAL.
        for (int i = 0; i < length; i++) {
            Layout.Alignment candidate = alignments[i];
            if (Intrinsics.areEqual(candidate.name(), LEFT_ALIGN_FIELD)) {
                left = candidate;
            } else if (Intrinsics.areEqual(candidate.name(), RIGHT_ALIGN_FIELD)) {
                right = candidate;
            }
        }
        leftAlignment = left;
        rightAlignment = right;
    }
}
