/*
 * Defines a fixed set of four choice options for order type and payment, each bundling a key, an
 * icon, an icon scale, two packed floats, a shadow scale, a corner shape and a gradient list. The
 * static block builds the four constants once when the class loads, and the constructor only
 * stores what it is given.
 */
package unnamed;

import java.util.List;
import kotlin.collections.EmptyList;

public final class ChoiceOption {
    /**
     * Created in the static block below; each icon is pulled from the matching ChoiceIcons entry
     * with getValue() at that moment.
     */
    public static final ChoiceOption TAKEAWAY;
    public static final ChoiceOption DINE_IN;
    public static final ChoiceOption CARD;
    public static final ChoiceOption CASH;
    public final String key;
    public final ChoiceIcon icon;
    public final float iconScale;
    // two floats packed into one long: first in the high 32 bits, second in the low 32 bits
    public final long colorSeed;
    public final float shadowScale;
    public final ShapeSpec shape;
    public final List gradientColors;

    static {
        // All four constants share this one empty list as their gradientColors.
        List list = EmptyList.INSTANCE;
        // Packing trace for TAKEAWAY: the raw bits of 0.489f are shifted into the high half, and
        // the raw bits of 0.411f are masked with 4294967295L so that sign extension from int to
        // long cannot spill into the high half.
        TAKEAWAY = new ChoiceOption("choice_takeaway", (ChoiceIcon) ChoiceIcons.TAKEAWAY.getValue(), 1.317523f, (Float.floatToRawIntBits(0.411f) & 4294967295L) | ((long) Float.floatToRawIntBits(0.489f) << 32), 0.44f, new CornerShape(0.1f, 0.25f), list);
        DINE_IN = new ChoiceOption("choice_dine_in", (ChoiceIcon) ChoiceIcons.DINE_IN.getValue(), 1.312336f, (Float.floatToRawIntBits(0.39f) & 4294967295L) | ((long) Float.floatToRawIntBits(0.335f) << 32), 0.42f, new CornerShape(0.8f, 0.3f), list);
        CARD = new ChoiceOption("choice_card", (ChoiceIcon) ChoiceIcons.CARD.getValue(), 1.485849f, (Float.floatToRawIntBits(0.445f) & 4294967295L) | ((long) Float.floatToRawIntBits(0.329f) << 32), 0.44f, new CornerShape(0.9f, 0.3f), list);
        CASH = new ChoiceOption("choice_cash", (ChoiceIcon) ChoiceIcons.CASH.getValue(), 1.485849f, (Float.floatToRawIntBits(0.468f) & 4294967295L) | ((long) Float.floatToRawIntBits(0.31f) << 32), 0.42f, new CornerShape(0.9f, 0.4f), list);
    }

    /**
     * Stores every argument as given, with no copying or validation, so the gradient list is held
     * by reference.
     */
    public ChoiceOption(String key, ChoiceIcon icon, float iconScale, long colorSeed, float shadowScale, ShapeSpec shape, List gradientColors) {
        this.key = key;
        this.icon = icon;
        this.iconScale = iconScale;
        this.colorSeed = colorSeed;
        this.shadowScale = shadowScale;
        this.shape = shape;
        this.gradientColors = gradientColors;
    }
}
