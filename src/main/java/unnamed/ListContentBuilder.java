/*
 * Fills a lazy list scope with one row per ListContent item, then adds a single trailing build
 * item. build reads the first two item keys and works out an item width. It hands these, with the
 * stored layout options, to ItemContent, and gives the trailing item the descriptor factory.
 */
package unnamed;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListContentBuilder implements Function1 {
    public final boolean clipToBounds;
    public final AlignmentSpec alignment;
    public final int maxLines;
    public final boolean enabled;
    public final ArrangementSpec arrangement;
    public final float contentPaddingStart;
    public final Function2 itemSpec;
    public final Function1 footer;
    public final long animationDelay;
    public final MutableState fadeIn;
    public final float width;
    public final ListContent content;
    public final float offset;
    public final Function0 descriptorFactory;
    public final boolean reverse;
    public final boolean visible;
    public final float spacing;
    public final Function1 header;
    public final TextStyleSpec textStyle;
    public final MutableState fadeOut;
    public final float contentPaddingEnd;
    public final ModifierSpec modifier;

    public ListContentBuilder(ListContent content, float width, float offset, boolean reverse, Function2 itemSpec, ArrangementSpec arrangement, float spacing, boolean clipToBounds, Function1 header, float contentPaddingStart, float contentPaddingEnd, boolean enabled, long animationDelay, MutableState fadeIn, boolean visible, MutableState fadeOut, ModifierSpec modifier, AlignmentSpec alignment, TextStyleSpec textStyle, int maxLines, Function1 footer, Function0 descriptorFactory) {
        this.content = content;
        this.width = width;
        this.offset = offset;
        this.reverse = reverse;
        this.itemSpec = itemSpec;
        this.arrangement = arrangement;
        this.spacing = spacing;
        this.clipToBounds = clipToBounds;
        this.header = header;
        this.contentPaddingStart = contentPaddingStart;
        this.contentPaddingEnd = contentPaddingEnd;
        this.enabled = enabled;
        this.animationDelay = animationDelay;
        this.fadeIn = fadeIn;
        this.visible = visible;
        this.fadeOut = fadeOut;
        this.modifier = modifier;
        this.alignment = alignment;
        this.textStyle = textStyle;
        this.maxLines = maxLines;
        this.footer = footer;
        this.descriptorFactory = descriptorFactory;
    }

    @Override
    public final Object invoke(Object object) {
        ListScope scope = (ListScope)object;
        // Throws NullPointerException when the scope is null, before any other work.
        scope.getClass();
        ListContent listContent = this.content;
        // The items list is passed on directly, not copied, so every row reads this same list.
        ArrayList items = listContent.items;
        GridItem firstItem = (GridItem)CollectionJoiner.firstOrNull(items);
        // An empty list gives firstKey null rather than an exception.
        String firstKey = firstItem != null ? firstItem.getKey() : null;
        GridItem secondItem = (GridItem)CollectionJoiner.getOrNull(1, items);
        String secondKey;
        // The second key is only used when the list is reversed.
        if (secondItem == null || (secondKey = secondItem.getKey()) == null || !this.reverse) {
            // So secondKey is null when there is no second item, when that item has no key, or
            // when reverse is false.
            secondKey = null;
        }
        // Example: width 300 and offset 20 give 300 + 16 - 20 = 296.
        float itemWidth = this.width + 16.0f - this.offset;
        ItemKeyDefaults keyDefaults = ItemKeyDefaults.INSTANCE;
        ItemTypeDefaults typeDefaults = ItemTypeDefaults.INSTANCE;
        // The row count is taken from items.size() at build time, and each row's content receives
        // the whole list and both keys.
        scope.items(items.size(), new ItemLookup(0, items), new ItemLookup(1, items), new ComposableSlot(802480018, true, new ItemContent(items, listContent, this.itemSpec, this.arrangement, this.spacing, this.clipToBounds, this.header, firstKey, secondKey, itemWidth, this.contentPaddingStart, this.contentPaddingEnd, this.enabled, this.animationDelay, this.fadeIn, this.visible, this.fadeOut, this.modifier, this.alignment, this.textStyle, this.maxLines, this.footer)));
        // Added after the rows, so the item keyed by the fixed string build always comes last.
        scope.item("build", ComponentType.Build, new ComposableSlot(1219947896, true, new BuildItemContent(0, this.descriptorFactory)));
        return Unit.INSTANCE;
    }
}
