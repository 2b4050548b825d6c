package unnamed;

/**
 * An sRGB colour with 0..255 channels, as ColorHelper builds, darkens, blends and parses them and
 * ProductDetailPalette holds them. Written from those callers; the tree has no file of its own.
 */
public final class Rgb {
    public final int red;
    public final int green;
    public final int blue;

    public Rgb(int red, int green, int blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Rgb && ((Rgb) other).red == red && ((Rgb) other).green == green && ((Rgb) other).blue == blue;
    }

    @Override
    public int hashCode() {
        return (red * 31 + green) * 31 + blue;
    }

    @Override
    public String toString() {
        return "Rgb(red=" + red + ", green=" + green + ", blue=" + blue + ")";
    }
}
