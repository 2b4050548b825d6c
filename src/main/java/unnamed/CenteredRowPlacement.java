/*
 * Places the children of a row layout when invoked with a z55 placement scope, and returns Unit.
 * The constructor captures the child items, config, density and an inset value. Every child except
 * background and endItem may be null, and a null child is skipped. The background goes at the
 * origin first. An optional bottom item reserves space at the foot, and the other children are
 * positioned within the band that remains: leading ones from x 0 onward, the content between two
 * alignments, and trailing ones measured back from the far edge, which is given by the height
 * field.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CenteredRowPlacement implements Function1 {
    public final xy4 config;
    public final c36 contentSlot;
    public final pf4 density;
    public final a65 endItem;
    public final a65 endSpacer;
    public final float insetPadding;
    public final a65 leadingItem;
    public final a65 overlay;
    public final int width;
    public final int height;
    public final a65 startItem;
    public final a65 trailingItem;
    public final a65 trailingSpacer;
    public final a65 background;

    public CenteredRowPlacement(xy4 config, int width, int height, a65 leadingItem,
                         a65 startItem, a65 trailingSpacer,
                         a65 trailingItem, a65 endItem, c36 contentSlot,
                         a65 overlay, a65 background, a65 endSpacer,
                         pf4 density, float insetPadding) {
        this.config = config;
        this.width = width;
        this.height = height;
        this.leadingItem = leadingItem;
        this.startItem = startItem;
        this.trailingSpacer = trailingSpacer;
        this.trailingItem = trailingItem;
        this.endItem = endItem;
        this.contentSlot = contentSlot;
        this.overlay = overlay;
        this.background = background;
        this.endSpacer = endSpacer;
        this.density = density;
        this.insetPadding = insetPadding;
    }

    @Override
    public final Object invoke(Object obj) {
        z55 layout = (z55) obj;
        // The content is read from the slot on each invocation; when it is null the whole content
        // block below is skipped.
        a65 content = (a65) this.contentSlot.R;
        pf4 density = this.density;
        // Holds the density scale, which converts border values to pixels here and in the steps
        // below.
        float feBgCornerRadiusMin = density.getDensity();
        p14 layoutDirection = density.getLayoutDirection();
        xy4 config = this.config;
        float feBgCornerRadiusMax = density.e0(config.f);
        a07 states = config.c;
        xz4 border = config.e;
        z55.i(layout, this.background, 0, 0);
        a65 box = this.endSpacer;
        // The bottom item's S is reserved below the rest. With width 100 and S 20, innerHeight is
        // 80, the other items centre within 0..80, and the bottom item lands at y 80.
        int bottomHeight = box != null ? box.S : 0;
        int innerHeight = this.width - bottomHeight;
        int paddingOffset = af4.O(border.b * feBgCornerRadiusMin);
        a65 box2 = this.leadingItem;
        if (box2 != null) {
            z55.l(layout, box2, 0, Math.round(((innerHeight - box2.S) / 2.0f) * 1.0f));
        }
        int height = this.height;
        a65 box3 = this.startItem;
        if (content != null) {
            // When config.b is set the content is centred, otherwise it sits at paddingOffset. For
            // example, innerHeight 80 and S 20 give startY 30 and endY -10, and go2.z combines
            // these with insetPadding.
            int startY = config.b ? Math.round(((innerHeight - content.S) / 2.0f) * 1.0f) : paddingOffset;
            int endY = -(content.S / 2);
            float insetPadding = this.insetPadding;
            int contentY = go2.z(insetPadding, startY, endY);
            float horizontalPadding = zz0.d0(border, layoutDirection) * feBgCornerRadiusMin;
            float interSection = zz0.c0(border, layoutDirection) * feBgCornerRadiusMin;
            // When a leading item is present, the padding beyond it is reduced by
            // feBgCornerRadiusMax and clamped at zero: R 48, padding 16 and max 12 give 52.
            // Without the item the value is 16. interSection2 does the same for startItem.
            float startOffset = box2 == null
                    ? horizontalPadding
                    : box2.R + (horizontalPadding - feBgCornerRadiusMax < 0.0f ? 0.0f : horizontalPadding - feBgCornerRadiusMax);
            float interSection2 = box3 == null
                    ? interSection
                    : box3.R + (interSection - feBgCornerRadiusMax < 0.0f ? 0.0f : interSection - feBgCornerRadiusMax);
            p14 ltr = p14.Ltr;
            // Both candidate x positions align the content within the span left after the side
            // offsets, then shift it by the offset on the start side for the current direction.
            // The first candidate respects the side items and the second uses only the bare
            // paddings; go2.y merges the two with insetPadding.
            layout.h(content, af4.O(go2.y(
                    states.b.a(content.R, height - af4.O(startOffset + interSection2), layoutDirection)
                            + (layoutDirection == ltr ? startOffset : interSection2),
                    im2.n(states).a(content.R, height - af4.O(horizontalPadding + interSection), layoutDirection)
                            + (layoutDirection == ltr ? horizontalPadding : interSection),
                    insetPadding)), contentY, 0.0f);
        }
        a65 box4 = this.trailingSpacer;
        if (box4 != null) {
            z55.l(layout, box4, box2 != null ? box2.R : 0, xy4.j(0, this.config, innerHeight, paddingOffset, content, box4));
        }
        // Items after the leading pair start at the sum of the leading and trailingSpacer R
        // values. endItem is placed without a null check, so it must be supplied.
        int startX = (box2 != null ? box2.R : 0) + (box4 != null ? box4.R : 0);
        a65 box5 = this.endItem;
        z55.l(layout, box5, startX, xy4.j(0, this.config, innerHeight, paddingOffset, content, box5));
        a65 box6 = this.overlay;
        if (box6 != null) {
            z55.l(layout, box6, startX, xy4.j(0, this.config, innerHeight, paddingOffset, content, box6));
        }
        a65 box7 = this.trailingItem;
        if (box7 != null) {
            // Trailing items are measured back from the height field: startItem ends flush at the
            // far edge and trailingItem sits just before it. For example, height 360 with R 48 and
            // 24 gives x 312 and 288.
            z55.l(layout, box7, height - (box3 != null ? box3.R : 0) - box7.R, xy4.j(0, this.config, innerHeight, paddingOffset, content, box7));
        }
        if (box3 != null) {
            z55.l(layout, box3, height - box3.R, Math.round(((innerHeight - box3.S) / 2.0f) * 1.0f));
        }
        if (box != null) {
            z55.l(layout, box, 0, innerHeight);
        }
        return Unit.INSTANCE;
    }
}
