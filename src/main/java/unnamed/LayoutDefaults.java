/*
 * Shared layout constants read through statics: packed text units for letter spacing and for
 * headline and caption sizes, a default line count, a text style, a brush, and float spacing,
 * border, icon and title sizes.
 */
package unnamed;

public abstract class LayoutDefaults {
    public static final long letterSpacing = TextUnits.pack(0.1f, 4294967296L);
    public static final int defaultLineCount = 5;
    public static final long headlineSize = TextUnits.ofInt(20);
    public static final long captionSize = TextUnits.ofInt(14);
    public static final hk2 defaultTextStyle = hk2.c0;
    public static final BrushSpec defaultBrush = ConstantHolder.defaultBrush;
    public static final float spacing = 8;
    public static final float borderWidth = 1;
    public static final float largeSize = 24;
    public static final float iconSize = 8;
    public static final float titleSize = 12;
}
