/*
 * Builds two solid fills once, from the palette's primary and secondary colors, and shares them as
 * static brushes.
 */
package unnamed;

public final class ColorBrushes {
    public static final ColorBrushes INSTANCE = new ColorBrushes();
    public static final SolidFill primaryBrush;
    public static final SolidFill secondaryBrush;

    static {
        long primary = Palette.primary;
        primaryBrush = new SolidFill(primary);
        long secondary = Palette.secondary;
        secondaryBrush = new SolidFill(secondary);
    }
}
