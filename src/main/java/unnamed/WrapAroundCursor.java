/*
 * Positions a popup so it is horizontally centred on its anchor bounds and sits above them with a
 * gap of offset pixels. It keeps the popup inside the window horizontally and flips it below the
 * anchor when there is no room above.
 */
package unnamed;

public final class WrapAroundCursor implements PopupPositioner {
    public final int offset;

    public WrapAroundCursor(int i) {
        this.offset = i;
    }

    @Override // unnamed.PopupPositioner
    public final long a(RegionBounds bounds, long windowSize, LayoutDirection2 layoutDirection, long popupSize) {
        int x;
        int i = bounds.a;
        int width = bounds.d();
        // Sizes and the result pack width or x into the high 32 bits and height or y into the low
        // 32. Example: a=100, width 200, popup width 80 gives x = 60 + 100 = 160.
        int i2 = (int) (popupSize >> 32);
        int i3 = ((width - i2) / 2) + i;
        // A negative centred x aligns the popup to the anchor's left edge; an overflow past the
        // window width aligns its right edge with bounds.c instead.
        if (i3 < 0) {
            x = bounds.a;
        } else if (i3 + i2 > ((int) (windowSize >> 32))) {
            x = bounds.c - i2;
        } else {
            x = i3;
        }
        int i4 = bounds.b;
        int i5 = (int) (4294967295L & popupSize);
        int i6 = this.offset;
        int i7 = (i4 - i5) - i6;
        // place below the anchor when there is no room above
        if (i7 < 0) {
            i7 = bounds.d + i6;
        }
        return (i7 & 4294967295L) | (((long) x) << 32);
    }
}
