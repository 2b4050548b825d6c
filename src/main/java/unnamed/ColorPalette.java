/*
 * Immutable set of sixteen named colors, each held as a long. The constructor copies its arguments
 * into final fields in declaration order, and the fields are then only read. equals, hashCode and
 * toString each walk all sixteen fields in that same order. equals and toString pass each value
 * through ColorUtilsKt helpers, and hashCode folds the values through HashUtils. Adding or
 * renaming a color means changing the field list, the constructor, equals, hashCode and toString
 * together.
 */
package unnamed;

public final class ColorPalette {
    /**
     * Every color is stored exactly as the constructor receives it, with no range check or
     * conversion.
     */
    public final long background;
    public final long surface;
    public final long surface2;
    public final long optionSurface;
    public final long text;
    public final long text2;
    public final long text3;
    public final long line;
    public final long lineStrong;
    public final long accent;
    public final long promo;
    public final long warning;
    public final long success;
    public final long whiteCardSurface;
    public final long whiteCardsPage;
    public final long sidebarSelected;

    /**
     * All sixteen parameters are longs bound by position, so swapping two arguments still compiles
     * and silently exchanges those colors; the order follows the field declarations.
     */
    public ColorPalette(
            long background,
            long surface,
            long surface2,
            long optionSurface,
            long text,
            long text2,
            long text3,
            long line,
            long lineStrong,
            long accent,
            long promo,
            long warning,
            long success,
            long whiteCardSurface,
            long whiteCardsPage,
            long sidebarSelected
    ) {
        this.background = background;
        this.surface = surface;
        this.surface2 = surface2;
        this.optionSurface = optionSurface;
        this.text = text;
        this.text2 = text2;
        this.text3 = text3;
        this.line = line;
        this.lineStrong = lineStrong;
        this.accent = accent;
        this.promo = promo;
        this.warning = warning;
        this.success = success;
        this.whiteCardSurface = whiteCardSurface;
        this.whiteCardsPage = whiteCardsPage;
        this.sidebarSelected = sidebarSelected;
    }

    public final long getText() {
        return text;
    }

    public final long getText3() {
        return text3;
    }

    @Override
    public boolean equals(Object object) {
        // The same reference returns true without comparing any fields.
        if (this == object) return true;
        // instanceof also turns null into false, and because the class is final, a subclass can
        // never make equality one-sided.
        if (!(object instanceof ColorPalette)) return false;

        ColorPalette other = (ColorPalette) object;

        // Each pair is compared with colorEquals rather than ==, and the && chain stops at the
        // first field that differs, so later fields go unchecked.
        return ColorUtilsKt.colorEquals(this.background, other.background) &&
                ColorUtilsKt.colorEquals(this.surface, other.surface) &&
                ColorUtilsKt.colorEquals(this.surface2, other.surface2) &&
                ColorUtilsKt.colorEquals(this.optionSurface, other.optionSurface) &&
                ColorUtilsKt.colorEquals(this.text, other.text) &&
                ColorUtilsKt.colorEquals(this.text2, other.text2) &&
                ColorUtilsKt.colorEquals(this.text3, other.text3) &&
                ColorUtilsKt.colorEquals(this.line, other.line) &&
                ColorUtilsKt.colorEquals(this.lineStrong, other.lineStrong) &&
                ColorUtilsKt.colorEquals(this.accent, other.accent) &&
                ColorUtilsKt.colorEquals(this.promo, other.promo) &&
                ColorUtilsKt.colorEquals(this.warning, other.warning) &&
                ColorUtilsKt.colorEquals(this.success, other.success) &&
                ColorUtilsKt.colorEquals(this.whiteCardSurface, other.whiteCardSurface) &&
                ColorUtilsKt.colorEquals(this.whiteCardsPage, other.whiteCardsPage) &&
                ColorUtilsKt.colorEquals(this.sidebarSelected, other.sidebarSelected);
    }

    @Override
    public int hashCode() {
        // The hash is seeded from background alone, multiplied by 31 before any other field is
        // mixed in.
        int result = Long.hashCode(this.background) * 31;
        // Each following field from surface through whiteCardsPage, fourteen in all, goes through
        // addLongHash with multiplier 31, strictly in declaration order.
        result = HashUtils.addLongHash(result, this.surface, 31);
        result = HashUtils.addLongHash(result, this.surface2, 31);
        result = HashUtils.addLongHash(result, this.optionSurface, 31);
        result = HashUtils.addLongHash(result, this.text, 31);
        result = HashUtils.addLongHash(result, this.text2, 31);
        result = HashUtils.addLongHash(result, this.text3, 31);
        result = HashUtils.addLongHash(result, this.line, 31);
        result = HashUtils.addLongHash(result, this.lineStrong, 31);
        result = HashUtils.addLongHash(result, this.accent, 31);
        result = HashUtils.addLongHash(result, this.promo, 31);
        result = HashUtils.addLongHash(result, this.warning, 31);
        result = HashUtils.addLongHash(result, this.success, 31);
        result = HashUtils.addLongHash(result, this.whiteCardSurface, 31);
        result = HashUtils.addLongHash(result, this.whiteCardsPage, 31);
        // sidebarSelected is added as a plain sum and is not passed through addLongHash, so it
        // ends the chain without a further multiply.
        return Long.hashCode(this.sidebarSelected) + result;
    }

    @Override
    public String toString() {
        // Each field is written as name=value, with the value formatted by colorToString, in the
        // same order as the fields and constructor.
        return "CalrorelPalette(" +
                "background=" + ColorUtilsKt.colorToString(this.background) +
                ", surface=" + ColorUtilsKt.colorToString(this.surface) +
                ", surface2=" + ColorUtilsKt.colorToString(this.surface2) +
                ", optionSurface=" + ColorUtilsKt.colorToString(this.optionSurface) +
                ", text=" + ColorUtilsKt.colorToString(this.text) +
                ", text2=" + ColorUtilsKt.colorToString(this.text2) +
                ", text3=" + ColorUtilsKt.colorToString(this.text3) +
                ", line=" + ColorUtilsKt.colorToString(this.line) +
                ", lineStrong=" + ColorUtilsKt.colorToString(this.lineStrong) +
                ", accent=" + ColorUtilsKt.colorToString(this.accent) +
                ", promo=" + ColorUtilsKt.colorToString(this.promo) +
                ", warning=" + ColorUtilsKt.colorToString(this.warning) +
                ", success=" + ColorUtilsKt.colorToString(this.success) +
                ", whiteCardSurface=" + ColorUtilsKt.colorToString(this.whiteCardSurface) +
                ", whiteCardsPage=" + ColorUtilsKt.colorToString(this.whiteCardsPage) +
                ", sidebarSelected=" + ColorUtilsKt.colorToString(this.sidebarSelected) +
                ")";
    }
}
