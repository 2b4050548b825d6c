/*
 * Renders a section list as a composable body: o takes a composer and change flags, builds a box
 * node, lays a list inside it through jb3.d, and can then draw a header overlay and a footer with
 * a title row and an item strip. Every input comes from a final field set once in the constructor
 * and is only read in o. The callbacks passed down (sm0, mo0, tm0, vm0) are cached in the composer
 * through O and j0, so repeated passes with equal inputs reuse the same objects. The sm0 click
 * handler built for the list is also handed to both the header and the footer branches.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SectionListContent implements Function2 {
    public final boolean isCompact;
    public final Map sections;
    public final dj3 state;
    public final Function1 onItemClick;
    public final v06 theme;
    public final CoroutineScope listState;
    public final fy4 shape;
    public final boolean isCollapsed;
    public final int maxLines;
    public final int columns;
    public final MutableState headerModifier;
    public final float paddingStart;
    public final float width;
    public final float spacing;
    public final kp0 layoutKind;
    public final float height;
    public final yg6 layoutParams;
    public final float offset;
    public final Function2 content;
    public final or0 arrangement;
    public final float elevation;
    public final float radius;
    public final boolean isEnabled;
    public final long color;
    public final float alpha;
    public final boolean isVisible;
    public final Function1 onClose;
    public final boolean isExpanded;
    public final MutableState titleModifier;
    public final Function1 onDismiss;
    public final Function0 onSelect;
    public final boolean showHeader;
    public final boolean showFooter;
    public final List headerItems;
    public final String title;
    public final String subtitle;
    public final Function1 onTitleClick;
    public final List footerItems;
    public final Function0 onFooterClick;
    public final boolean isLoading;
    public final mc insets;
    public final MutableState contentModifier;
    public final MutableState footerModifier;
    public final MutableState itemModifier;
    public final Function0 onItemBind;
    public final float itemWidth;
    public final float itemHeight;
    public final float itemSpacing;

    public SectionListContent(boolean isCompact, Map sections, dj3 state, Function1 onItemClick, v06 theme, CoroutineScope listState, fy4 shape, boolean isCollapsed, int maxLines, int columns, MutableState headerModifier, float paddingStart, float width, float spacing, kp0 layoutKind, float height, yg6 layoutParams, float offset, Function2 content, or0 arrangement, float elevation, float radius, boolean isEnabled, long color, float alpha, boolean isVisible, Function1 onClose, boolean isExpanded, MutableState titleModifier, Function1 onDismiss, Function0 onSelect, boolean showHeader, boolean showFooter, List headerItems, String title, String subtitle, Function1 onTitleClick, List footerItems, Function0 onFooterClick, boolean isLoading, mc insets, MutableState contentModifier, MutableState footerModifier, MutableState itemModifier, Function0 onItemBind, float itemWidth, float itemHeight, float itemSpacing) {
        this.isCompact = isCompact;
        this.sections = sections;
        this.state = state;
        this.onItemClick = onItemClick;
        this.theme = theme;
        this.listState = listState;
        this.shape = shape;
        this.isCollapsed = isCollapsed;
        this.maxLines = maxLines;
        this.columns = columns;
        this.headerModifier = headerModifier;
        this.paddingStart = paddingStart;
        this.width = width;
        this.spacing = spacing;
        this.layoutKind = layoutKind;
        this.height = height;
        this.layoutParams = layoutParams;
        this.offset = offset;
        this.content = content;
        this.arrangement = arrangement;
        this.elevation = elevation;
        this.radius = radius;
        this.isEnabled = isEnabled;
        this.color = color;
        this.alpha = alpha;
        this.isVisible = isVisible;
        this.onClose = onClose;
        this.isExpanded = isExpanded;
        this.titleModifier = titleModifier;
        this.onDismiss = onDismiss;
        this.onSelect = onSelect;
        this.showHeader = showHeader;
        this.showFooter = showFooter;
        this.headerItems = headerItems;
        this.title = title;
        this.subtitle = subtitle;
        this.onTitleClick = onTitleClick;
        this.footerItems = footerItems;
        this.onFooterClick = onFooterClick;
        this.isLoading = isLoading;
        this.insets = insets;
        this.contentModifier = contentModifier;
        this.footerModifier = footerModifier;
        this.itemModifier = itemModifier;
        this.onItemBind = onItemBind;
        this.itemWidth = itemWidth;
        this.itemHeight = itemHeight;
        this.itemSpacing = itemSpacing;
    }

    /**
     * o arrives as the composer and o1 as an Integer of change flags, and the casts throw
     * ClassCastException for other types. Every path returns p59.a, whether or not content was
     * emitted.
     */
    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int changed = (Integer) o1;
        // R gets the lowest bit of changed and whether its two low bits differ from 2. For
        // example, changed = 2 gives (0, false). When R returns false the whole body is skipped
        // and U runs instead.
        boolean shouldCompose = composer.shouldExecute((changed & 3) != 2, changed & 1);
        Unit unit = Unit.INSTANCE;
        if (shouldCompose) {
            gd2 fillModifier = j48.c;
            ny topStart = lq7.Y;
            MeasurePolicy measurePolicy = p10.d(topStart, false);
            // The composer's T value is reduced to an int with Long.hashCode and stored with the
            // node under g22.h0 below.
            int compositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, fillModifier);
            ib1.h.getClass();
            // d0 pairs with p(true) just before the method returns. In between, k is called with
            // ku4.P0 when S is true, and m0 is called otherwise.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            // The va3.L calls attach the measure policy, local map, key hash and materialized
            // modifier under separate g22 keys, and va3.I runs between the key hash and the
            // modifier.
            NodeUpdates.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, measurePolicy);
            NodeUpdates.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, localMap);
            Integer keyHash = compositeKeyHash;
            NodeUpdates.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, keyHash);
            NodeUpdates.set(ComposeUiNode.Companion.getSetModifier(), composer, materialized);
            g22 boxScope = g22.b0;
            Map sections = this.sections;
            dj3 state = this.state;
            Function1 onItemClick = this.onItemClick;
            v06 theme = this.theme;
            CoroutineScope listState = this.listState;
            fy4 shape = this.shape;
            boolean isCollapsed = this.isCollapsed;
            // isCompact becomes 0 or 1 so it can be keyed through d and passed as an int to sm0,
            // while tm0 gets it back as compact != 0.
            int compact = isCompact ? 1 : 0;
            int maxLines = this.maxLines;
            int columns = this.columns;
            // The checks are joined with a single | so every f, g, h and d call runs on each pass;
            // with || the later calls would be skipped once one reported a change.
            boolean clickChanged = composer.changedInstance(sections) | composer.changed(state) | composer.changed(onItemClick) | composer.changed(theme)
                    | composer.changedInstance(listState) | composer.changed(shape) | composer.changed(isCollapsed) | composer.changed(compact)
                    | composer.changed(maxLines) | composer.changed(columns);
            Object clickHandler = composer.rememberedValue();
            // A stored value equal to ob1.a forces a new object just as a change does, so each
            // cached slot holds a handler after its block.
            tk empty = Composer.Companion.getEmpty();
            // The remembered handler is rebuilt only when one of its inputs changed.
            if (clickChanged || clickHandler == empty) {
                clickHandler = new sm0(sections, state, onItemClick, listState, contentModifier, theme, footerModifier, shape, isCollapsed, compact, maxLines, columns);
                composer.updateRememberedValue(clickHandler);
            }
            Function1 onSectionClick = (Function1) clickHandler;
            MutableState headerModifier = this.headerModifier;
            boolean headerChanged = composer.changed(headerModifier);
            Object tapHandler = composer.rememberedValue();
            // The mo0 tap handler is keyed only on headerModifier, so a change to any other field
            // keeps the cached instance.
            if (headerChanged || tapHandler == empty) {
                tapHandler = new mo0(headerModifier, 0);
                composer.updateRememberedValue(tapHandler);
            }
            // zf8.a joins fillModifier, the p59.a key and the tap handler into the modifier given
            // to the list.
            Modifier boxModifier = zf8.a(fillModifier, unit, (PointerInputEventHandler) tapHandler);
            float paddingStart = this.paddingStart;
            // Each padding is derived from fields. With paddingStart 8, width 40 and spacing 12,
            // the start is 8 + 16 = 24, the top is 40 - 12 = 28, and the end is a fixed 16.
            float startPadding = paddingStart + 16.0F;
            float topPadding = width - spacing;
            boolean isSections = layoutKind.a.equals("sections");
            float height = this.height;
            // Bottom padding becomes 36 only when layoutKind.a equals "sections" and xw1.a(height,
            // 36) is negative. For any other layout kind the height is used unchanged, so 20 stays
            // 20.
            float bottomPadding = isSections && xw1.a(height, 36.0F) < 0 ? 36.0F : height;
            zy5 contentPadding = new zy5(startPadding, topPadding, 16.0F, bottomPadding);
            yg6 layoutParams = this.layoutParams;
            float itemGap;
            // Items get no gap when layoutParams.g is set and a gap of 16 otherwise, and the yo
            // arrangement below takes that value.
            if (layoutParams.g != null) {
                itemGap = 0.0F;
            } else {
                float defaultGap = rr0.a;
                itemGap = 16.0F;
            }
            yo verticalArrangement = new yo(itemGap, true, new ca0(9));
            float offset = this.offset;
            Function2 content = this.content;
            or0 arrangement = this.arrangement;
            float elevation = this.elevation;
            float radius = this.radius;
            boolean isEnabled = this.isEnabled;
            long color = this.color;
            float alpha = this.alpha;
            boolean isVisible = this.isVisible;
            Function1 onClose = this.onClose;
            boolean isExpanded = this.isExpanded;
            MutableState titleModifier = this.titleModifier;
            Function1 onDismiss = this.onDismiss;
            Function0 onSelect = this.onSelect;
            // The item content has its own, larger key set, which includes color, alpha,
            // visibility and the callbacks. A change there rebuilds tm0 even when the click
            // handler above is kept.
            boolean contentChanged = composer.changed(layoutParams) | composer.changed(compact != 0) | composer.changed(paddingStart)
                    | composer.changed(offset) | composer.changed(content) | composer.changed(arrangement) | composer.changed(elevation)
                    | composer.changed(radius) | composer.changed(isEnabled) | composer.changed(color) | composer.changed(alpha)
                    | composer.changed(3) | composer.changed(isVisible) | composer.changed(onClose) | composer.changed(isExpanded)
                    | composer.changed(titleModifier) | composer.changed(state) | composer.changedInstance(listState) | composer.changed(shape)
                    | composer.changed(columns) | composer.changed(onDismiss) | composer.changed(onSelect);
            Object itemsContent = composer.rememberedValue();
            if (contentChanged || itemsContent == empty) {
                itemsContent = new tm0(layoutParams, paddingStart, offset, compact != 0, content, arrangement, alpha, isVisible, onClose, elevation, radius, isEnabled, color, itemModifier, isExpanded, titleModifier, state, listState, shape, columns, onDismiss, onSelect);
                composer.updateRememberedValue(itemsContent);
            }
            // jb3.d receives the tap-aware box modifier, the shape, the padding and arrangement
            // built above, and the cached tm0 content.
            jb3.d(boxModifier, shape, contentPadding, verticalArrangement, null, null, false, null, (Function1) itemsContent, composer, 0, 488);
            boolean showHeader = this.showHeader;
            List footerItems = this.footerItems;
            Function0 onFooterClick = this.onFooterClick;
            // The header overlay appears only when showHeader is true and isCollapsed is false.
            // Its um0 content is wrapped by k64.E under a fixed key and receives footerItems,
            // onFooterClick and the shared onSectionClick.
            if (showHeader && !isCollapsed) {
                // Each branch of the header and footer checks calls a0 with its own key and then
                // p(false), so the taken and skipped paths differ by key while the call pattern
                // stays the same.
                composer.startReplaceGroup(826880267);
                nr4.b(ComposableLambdaKt.rememberComposableLambda(1882190431, true, new um0(onItemBind, itemWidth, itemHeight, color, itemSpacing, footerItems, onSectionClick, onFooterClick, theme), composer, 54), composer, 6);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(829144383);
                composer.endReplaceGroup();
            }
            if (showFooter) {
                composer.startReplaceGroup(829250589);
                // The footer title row is placed through boxScope.i with lq7.a0 and given an end
                // inset of 16. It uses the vm0 handler, which is cached against shape only.
                Modifier footerBase = LayoutCalls.padding(boxScope.i(lq7.a0), 0.0F, 0.0F, 16.0F, 0.0F, 11);
                boolean shapeChanged = composer.changed(shape);
                Object footerClick = composer.rememberedValue();
                if (shapeChanged || footerClick == empty) {
                    footerClick = new vm0(shape, 0);
                    composer.updateRememberedValue(footerClick);
                }
                Modifier titleRowModifier = r73.W(sc4.J(footerBase, (Function1) footerClick), 2.0F);
                cx0.a(headerItems, title, subtitle, onTitleClick, titleRowModifier, composer, 0);
                // The footer list gets theme.h() as its current index and the value of state.a,
                // cast to Boolean, as its loaded flag. A null value there throws when unboxed.
                int currentIndex = theme.h();
                boolean loaded = (Boolean) state.a.getValue();
                Modifier listModifier = r73.W(boxScope.i(topStart), 1.0F);
                cx0.d(footerItems, currentIndex, onSectionClick, onFooterClick, null, isLoading, loaded, insets, listModifier, composer, 24576);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(831282143);
                composer.endReplaceGroup();
            }
            // This pairs with d0 at the start of the compose path.
            composer.endNode();
            return unit;
        }
        // On the skip path only U is called, and the same p59.a is returned.
        composer.skipToGroupEnd();
        return unit;
    }
}
