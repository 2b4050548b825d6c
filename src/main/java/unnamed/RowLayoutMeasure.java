/*
 * When invoked with a z55 scope, hands four groups of a65 items to z55.l with computed offsets. It
 * finds the largest R among start items and the largest R and S among end items, derives offsets
 * of half the width left over, picks a spacing from the alignment, then passes top, bottom, start
 * and end items on in that order. It returns Unit, or null after os0.a() for an alignment ordinal
 * above 2.
 */
package unnamed;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class RowLayoutMeasure implements Function1 {
    public final ArrayList startItems;
    public final int maxWidth;
    public final ArrayList endItems;
    public final vh6 alignment;
    public final Function0 spacing;
    public final int spacingPx;
    public final ArrayList topItems;
    public final ArrayList bottomItems;
    public final int totalHeight;

    public RowLayoutMeasure(final ArrayList startItems, final int maxWidth, final ArrayList endItems, final vh6 alignment, final Function0 spacing, final int spacingPx, final ArrayList topItems, final ArrayList bottomItems, final int totalHeight) {
        super();
        this.startItems = startItems;
        this.maxWidth = maxWidth;
        this.endItems = endItems;
        this.alignment = alignment;
        this.spacing = spacing;
        this.spacingPx = spacingPx;
        this.topItems = topItems;
        this.bottomItems = bottomItems;
        this.totalHeight = totalHeight;
    }

    @Override
    public final Object invoke(final Object o) {
        final z55 placeableScope = (z55) o;
        final ArrayList startItems = this.startItems;
        Integer maxStartWidth;
        // Largest R in startItems, seeded from the first element; an empty list yields null, which
        // becomes 0 below.
        if (startItems.isEmpty()) {
            maxStartWidth = null;
        } else {
            maxStartWidth = ((a65) startItems.get(0)).R;
            final int last = startItems.size() - 1;
            if (1 <= last) {
                int i = 1;
                while (true) {
                    final Integer width = ((a65) startItems.get(i)).R;
                    if (width.compareTo(maxStartWidth) > 0) {
                        maxStartWidth = width;
                    }
                    if (i == last) {
                        break;
                    }
                    ++i;
                }
            }
        }
        final int startWidth = (maxStartWidth != null) ? maxStartWidth.intValue() : 0;
        // Clamped at 0: maxWidth 300 with a largest R of 100 gives (300 - 100) / 2 = 100, while a
        // largest R of 400 gives 0 instead of -50.
        final int max = Math.max(0, (this.maxWidth - startWidth) / 2);
        final ArrayList endItems = this.endItems;
        Integer maxEndWidth;
        if (endItems.isEmpty()) {
            maxEndWidth = null;
        } else {
            maxEndWidth = ((a65) endItems.get(0)).R;
            final int last = endItems.size() - 1;
            if (1 <= last) {
                int j = 1;
                while (true) {
                    final Integer width = ((a65) endItems.get(j)).R;
                    if (width.compareTo(maxEndWidth) > 0) {
                        maxEndWidth = width;
                    }
                    if (j == last) {
                        break;
                    }
                    ++j;
                }
            }
        }
        final int n10 = (maxEndWidth != null) ? maxEndWidth.intValue() : 0;
        Integer maxEndHeight;
        if (endItems.isEmpty()) {
            maxEndHeight = null;
        } else {
            maxEndHeight = ((a65) endItems.get(0)).S;
            final int last = endItems.size() - 1;
            if (1 <= last) {
                int l = 1;
                while (true) {
                    final Integer height = ((a65) endItems.get(l)).S;
                    if (height.compareTo(maxEndHeight) > 0) {
                        maxEndHeight = height;
                    }
                    if (l == last) {
                        break;
                    }
                    ++l;
                }
            }
        }
        final int n13 = (maxEndHeight != null) ? maxEndHeight.intValue() : 0;
        // Computed like the start offset but without the clamp at 0: maxWidth 300 and a largest
        // end R of 120 give 90.
        final int n14 = (this.maxWidth - n10) / 2;
        // Ordinals 0 and 1 take spacingPx; ordinal 2 evaluates the spacing function and converts
        // its float through af4.O; any other ordinal calls os0.a() and returns null before
        // anything is placed.
        final int n15 = this.alignment.c().ordinal();
        int o2;
        if (n15 != 0 && n15 != 1) {
            if (n15 != 2) {
                os0.a();
                return null;
            }
            o2 = af4.O(((Number) this.spacing.invoke()).floatValue());
        }
        else {
            o2 = this.spacingPx;
        }
        // Spacing minus the largest end S: spacingPx 40 and a largest S of 30 give 10; a taller
        // end item makes it negative.
        final int n16 = o2 - n13;
        final ArrayList topItems = this.topItems;
        // Top items get 0 and totalHeight, bottom items 0 and 0, start items the start offset and
        // 0.
        for (int size = topItems.size(), i2 = 0; i2 < size; ++i2) {
            z55.l(placeableScope, (a65) topItems.get(i2), 0, this.totalHeight);
        }
        final ArrayList bottomItems = this.bottomItems;
        for (int size2 = bottomItems.size(), n17 = 0; n17 < size2; ++n17) {
            z55.l(placeableScope, (a65) bottomItems.get(n17), 0, 0);
        }
        for (int size3 = startItems.size(), i3 = 0; i3 < size3; ++i3) {
            z55.l(placeableScope, (a65) startItems.get(i3), max, 0);
        }
        // Every end item gets the same n14 and n16, whatever its own R or S.
        for (int size4 = endItems.size(), n18 = 0; n18 < size4; ++n18) {
            z55.l(placeableScope, (a65) endItems.get(n18), n14, n16);
        }
        return Unit.INSTANCE;
    }
}
