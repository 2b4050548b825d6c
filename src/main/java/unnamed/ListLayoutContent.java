/*
 * Composes a product detail screen inside the scope passed in as boxWithConstraints. It first
 * computes a ProductHeroLayout (hero, media, collapsed and scrollable heights) from the box size,
 * the logical viewport, the scroll offset and the header height. It then builds list rows from the
 * catalog and categories and maps each group to the list index of its first row. Last, it emits
 * the list, a scroll indicator and, unless embedded, a bottom bar. Each derived value is rebuilt
 * only when one of its tracked inputs is flagged or its slot equals Composer's empty marker, and
 * later steps consume earlier results, so the steps must keep their order.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Keeps every screen input in a final field; e() reads them afresh on each pass and turns them
 * into cache keys and captured values.
 */
public final class ListLayoutContent implements s22 {
    public final ProductDetail product;
    public final List categories;
    public final ViewportInfo viewport;
    /**
     * When true, the hero gets no top bar height, the bottom padding is 16 and no bottom bar is
     * emitted.
     */
    public final boolean embedded;
    public final a64 listState;
    public final ProductCatalog catalog;
    public final Set selection;
    public final s22 onAction;
    /**
     * Nullable scroll request; it is handed with the group start map to BatchLookupJob, together
     * with onScrollConsumed.
     */
    public final Integer scrollTarget;
    public final Function0 onScrollConsumed;
    public final ProductDetailPalette palette;
    public final boolean showDetails;
    public final Integer highlightIndex;
    public final Function1 onItemClick;
    public final Integer selectedIndex;
    public final Function1 onSecondaryClick;
    public final Function1 onTertiaryClick;
    public final boolean bottomBarEnabled;
    public final Function0 onBottomBarAction;

    public ListLayoutContent(ProductDetail product, List categories, ViewportInfo viewport, boolean embedded, a64 listState,
            ProductCatalog catalog, Set selection, s22 onAction, Integer scrollTarget, Function0 onScrollConsumed,
            ProductDetailPalette palette, boolean showDetails, Integer highlightIndex, Function1 onItemClick,
            Integer selectedIndex, Function1 onSecondaryClick, Function1 onTertiaryClick, boolean bottomBarEnabled,
            Function0 onBottomBarAction) {
        this.product = product;
        this.categories = categories;
        this.viewport = viewport;
        this.embedded = embedded;
        this.listState = listState;
        this.catalog = catalog;
        this.selection = selection;
        this.onAction = onAction;
        this.scrollTarget = scrollTarget;
        this.onScrollConsumed = onScrollConsumed;
        this.palette = palette;
        this.showDetails = showDetails;
        this.highlightIndex = highlightIndex;
        this.onItemClick = onItemClick;
        this.selectedIndex = selectedIndex;
        this.onSecondaryClick = onSecondaryClick;
        this.onTertiaryClick = onTertiaryClick;
        this.bottomBarEnabled = bottomBarEnabled;
        this.onBottomBarAction = onBottomBarAction;
    }

    @Override
    public final Object e(Object scope, Object composerArg, Object changedArg) {
        ViewportInfo viewport = this.viewport;
        Double logicalWidthDp = viewport.logicalWidthDp;
        av boxWithConstraints = (av) scope;
        b42 composer = (b42) composerArg;
        int intValue = (Integer) changedArg;
        yd2 alignScope = yd2.k0;
        // When bits 1–2 of the incoming flags (mask 6) are clear, the scope's flag is set here: 4
        // if composer.f(boxWithConstraints) is true, otherwise 2; for example 0 becomes 4 or 2.
        int changed = (intValue & 6) == 0 ? intValue | (composer.f(boxWithConstraints) ? 4 : 2) : intValue;
        // The body runs when composer.R accepts; its second argument is false only when changed
        // masked with 0x13 equals exactly 18, and a declined pass calls composer.U() instead.
        if (composer.R(changed & 1, (changed & 0x13) != 18)) {
            ae1 density = (ae1) composer.j(ty0.h);
            Object scopeSlot = composer.O();
            z46 empty = Composer.Companion.getEmpty();
            // The coroutine scope from qn2.E is built only when the slot read back equals the
            // empty marker, and is then passed to j0.
            if (scopeSlot == empty) {
                scopeSlot = qn2.E(composer);
                composer.j0(scopeSlot);
            }
            CoroutineScope coroutineScope = (CoroutineScope) scopeSlot;
            ProductDetail product = this.product;
            boolean productChanged = composer.d(product.id);
            Object offsetSlot = composer.O();
            // A new offset object from l01.h(0, composer) is built whenever composer.d flags the
            // product id, so each different product id starts from a fresh offset built with 0.
            v15 scrollOffset = (v15) (productChanged || offsetSlot == empty ? l01.h(0, composer) : offsetSlot);
            // offsetDp converts the offset's h() value through density.P; it is both a layout
            // cache key and an input to the hero calculation.
            float offsetDp = density.P(scrollOffset.h());
            int hasVariants;
            // Only more than one variant counts; a single variant adds no tab row and no tab
            // height.
            if (product.variants.size() > 1) {
                hasVariants = 1;
            } else {
                hasVariants = 0;
            }
            List categories = this.categories;
            // hasHeader is 0 only when there are no variant tabs and no categories; it decides
            // whether the list gets bottom padding.
            int hasHeader = hasVariants == 0 && categories.isEmpty() ? 0 : 1;
            double variantsHeight;
            if (hasVariants != 0) {
                variantsHeight = LayoutDimens.variantTabsHeight;
            } else {
                variantsHeight = 0.0;
            }
            // Adds variantTabsHeight when there are variants and 52.0 when categories exist; for
            // example no variants with categories gives 52.0, and neither gives 0.0.
            double headerHeight = variantsHeight + (!categories.isEmpty() ? 52.0 : 0.0);
            float maxWidth = boxWithConstraints.c();
            float maxHeight = boxWithConstraints.b();
            Double logicalHeightDp = viewport.logicalHeightDp;
            boolean inputsChanged = composer.c(maxWidth) | composer.c(maxHeight) | composer.f(logicalWidthDp)
                    | composer.f(logicalHeightDp) | composer.c(offsetDp);
            Object lastHeaderHeight = composer.G();
            boolean headerChanged;
            // The header height is compared with the value from composer.G(); if that value is not
            // a Double or differs, k0 receives the new height and headerChanged forces a new hero
            // layout.
            if (lastHeaderHeight instanceof Double && headerHeight == ((Number) lastHeaderHeight).doubleValue()) {
                headerChanged = false;
            } else {
                composer.k0(headerHeight);
                headerChanged = true;
            }
            boolean layoutChanged = headerChanged | inputsChanged;
            Object layoutSlot = composer.O();
            boolean embedded = this.embedded;
            // The hero layout is rebuilt only when a box size, a logical dimension, the offset or
            // the header height is flagged, or no layout has been cached yet.
            if (layoutChanged || layoutSlot == empty) {
                double width = boxWithConstraints.c();
                double height = boxWithConstraints.b();
                float inset = LayoutDimens.bottomInset;
                double logicalWidth;
                // A missing logical dimension becomes 0.0, which later selects the FALLBACK
                // orientation.
                if (logicalWidthDp != null) {
                    logicalWidth = logicalWidthDp;
                } else {
                    logicalWidth = 0.0;
                }
                double logicalHeight;
                if (logicalHeightDp != null) {
                    logicalHeight = logicalHeightDp;
                } else {
                    logicalHeight = 0.0;
                }
                double offset = offsetDp;
                double topBarHeight;
                // Embedded screens reserve no top bar height in the hero calculation.
                if (embedded) {
                    topBarHeight = 0.0;
                } else {
                    topBarHeight = LayoutDimens.topBarHeight;
                }
                // A width that is zero, negative or NaN falls back to 390.0; the same test below
                // replaces such a height with 844.0.
                Double positiveWidth = width;
                if (!(width > 0.0)) {
                    positiveWidth = null;
                }
                double screenWidth = positiveWidth != null ? positiveWidth.doubleValue() : 390.0;
                Double positiveHeight = height;
                if (!(height > 0.0)) {
                    positiveHeight = null;
                }
                double screenHeight = positiveHeight != null ? positiveHeight.doubleValue() : 844.0;
                double halfWidth = 0.5 * screenWidth;
                boolean wide;
                // A width of 700.0 or more counts as wide (699.9 does not); wide screens pass the
                // media height through eq2.q and derive the collapsed height from it.
                if (screenWidth >= 700.0) {
                    wide = true;
                } else {
                    wide = false;
                }
                HeroOrientation orientation;
                // Both logical dimensions must be positive: wider than tall gives HORIZONTAL,
                // taller gives VERTICAL_FULLSCREEN and equal gives VERTICAL_CONTAINED; for example
                // 1920 by 1080 is HORIZONTAL, and a zero or missing dimension gives FALLBACK.
                if (!(logicalWidth <= 0.0) && !(logicalHeight <= 0.0)) {
                    if (logicalWidth > logicalHeight) {
                        orientation = HeroOrientation.HORIZONTAL;
                    } else if (logicalHeight > logicalWidth) {
                        orientation = HeroOrientation.VERTICAL_FULLSCREEN;
                    } else {
                        orientation = HeroOrientation.VERTICAL_CONTAINED;
                    }
                } else {
                    orientation = HeroOrientation.FALLBACK;
                }
                // This first estimate uses 26.0 as the collapsed height, because no media height
                // exists yet.
                double heroHeight = HeroLayoutCalculator.computeHeroHeight(offset, halfWidth, screenHeight, topBarHeight,
                        headerHeight, wide, orientation, screenWidth, logicalHeight, logicalWidth, 26.0);
                double baseMediaHeight = heroHeight * 0.28;
                // Media takes 28% of the hero, for example hero 500 gives 140.0; on wide screens
                // that value then goes through eq2.q with 112.0 and the smaller of 220.0 and the
                // hero height.
                double mediaHeight = wide ? eq2.q(baseMediaHeight, 112.0, Math.min(220.0, heroHeight)) : baseMediaHeight;
                int pass = 0;
                double maxCollapsed;
                double collapsed;
                // The hero height depends on the collapsed height and vice versa, so recompute a few times.
                while (true) {
                    maxCollapsed = 40.0;
                    collapsed = 26.0;
                    // Exactly three passes run, and the break comes after the reset to 40.0 and
                    // 26.0, so after the loop collapsed always holds 26.0.
                    if (pass >= 3) {
                        break;
                    }
                    if (wide) {
                        // Wide screens take 18% of the media height, at least 26.0, and keep it
                        // only when it is not above 40.0; for example media 150 gives 27.0, and
                        // media 300 gives 54.0, which is replaced by 40.0.
                        double max = Math.max(26.0, mediaHeight * 0.18);
                        if (!(max > 40.0)) {
                            maxCollapsed = max;
                        }
                        collapsed = maxCollapsed;
                    }
                    heroHeight = HeroLayoutCalculator.computeHeroHeight(offset, halfWidth, screenHeight, topBarHeight,
                            headerHeight, wide, orientation, screenWidth, logicalHeight, logicalWidth,
                            Math.min(collapsed, heroHeight));
                    mediaHeight = heroHeight * 0.28;
                    if (wide) {
                        mediaHeight = eq2.q(mediaHeight, 112.0, Math.min(220.0, heroHeight));
                    }
                    pass++;
                }
                // Because the loop reset collapsed to 26.0, wide screens derive it once more from
                // the final media height, while narrow screens keep 26.0.
                if (wide) {
                    double max = Math.max(26.0, mediaHeight * 0.18);
                    collapsed = !(max > 40.0) ? max : maxCollapsed;
                }
                // The scrollable part is the hero height minus the collapsed height, floored at 0;
                // for example hero 300 and collapsed 26 leave 274.
                double collapsedHeight = Math.min(collapsed, heroHeight);
                layoutSlot = new ProductHeroLayout(heroHeight, mediaHeight, collapsedHeight,
                        Math.max(0.0, heroHeight - collapsedHeight), orientation);
                composer.j0(layoutSlot);
            }
            ProductHeroLayout heroLayout = (ProductHeroLayout) layoutSlot;
            float heroHeightDp = (float) heroLayout.totalHeight;
            float mediaHeightDp = (float) heroLayout.mediaHeight;
            float scrollableHeightDp = (float) heroLayout.scrollableHeight;
            dh1 minOffset = new dh1(1.0F);
            // maxOffsetPx is the larger of 1.0 and the scrollable height plus offsetDp, compared
            // as dh1 values and converted by density.s0; for example 274 plus 0 gives s0(274).
            dh1 offsetLimit = new dh1(scrollableHeightDp + offsetDp);
            int maxOffsetPx = density.s0((minOffset.compareTo(offsetLimit) < 0 ? offsetLimit : minOffset).R);
            float defaultSpacing = 16.0F;
            float bottomPadding;
            // Embedded lists get 16 of bottom padding; otherwise 54 plus bottomInset plus 16 is
            // used, leaving space for the bottom bar emitted at the end.
            if (embedded) {
                float inset = LayoutDimens.bottomInset;
                bottomPadding = 16.0F;
            } else {
                bottomPadding = 54.0F + LayoutDimens.bottomInset + 16.0F;
            }
            int productId = product.id;
            boolean scrolled;
            // scrolled is true once the offset's h() value is positive, and it is an input to the
            // list policy.
            if (scrollOffset.h() > 0) {
                scrolled = true;
            } else {
                scrolled = false;
            }
            a64 listState = this.listState;
            ProductCatalog catalog = this.catalog;
            Set selection = this.selection;
            LookupPolicy policy = ProductListComposables.rememberListPolicy(productId, listState, categories, catalog,
                    selection, scrolled, composer, 0);
            // The policy's hasExtraRow adds one row between the header rows and the item rows, and
            // it is a key for rebuilding the rows.
            int hasExtraRow = policy.hasExtraRow ? 1 : 0;
            float currentWidth = boxWithConstraints.c();
            boolean categoriesChanged = composer.f(categories);
            // Rows are rebuilt when the box width, the categories, the variant flag or the
            // extra-row flag is flagged.
            boolean rowsChanged = composer.c(currentWidth) | categoriesChanged | composer.g(hasVariants != 0)
                    | composer.g(hasExtraRow != 0);
            Object rowsSlot = composer.O();
            if (rowsChanged || rowsSlot == empty) {
                // Rows get the box width minus 36, passed through eq2.p with 0 (for example 390
                // gives 354), and the fourth argument is true when there is a variant row or an
                // extra row.
                float contentWidth = boxWithConstraints.c() - 36.0F;
                rowsSlot = ProductListComposables.buildRows(catalog, categories,
                        ((dh1) eq2.p(new dh1(contentWidth), new dh1(0.0F))).R, hasVariants != 0 || hasExtraRow != 0, 1);
                composer.j0(rowsSlot);
            }
            List rows = (List) rowsSlot;
            // One header row plus one for the variant tabs, then the extra row; for example
            // variants plus an extra row put the first item row at index 3.
            int headerRows = hasVariants + 1;
            int firstRowIndex = hasExtraRow + headerRows;
            // Spacing is 12 without variants and 16 with them; it is also passed to the list
            // items.
            float headerSpacing = hasVariants == 0 ? 12.0F : defaultSpacing;
            ProductListComposables.GroupSyncEffect(policy, headerRows, headerSpacing, rows, firstRowIndex, composer, 0);
            boolean groupsChanged = composer.f(rows) | composer.d(firstRowIndex);
            Object groupsSlot = composer.O();
            if (groupsChanged || groupsSlot == empty) {
                // Maps each group id to the list index of its first row.
                ce4 groupStarts = new ce4();
                Iterator iterator = rows.iterator();
                int index = 0;
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    int nextIndex = index + 1;
                    if (index < 0) {
                        wr0.h0();
                        throw null;
                    }
                    GroupedItem item = (GroupedItem) next;
                    // Only the first row of a group is recorded, so later rows never move its
                    // start; for example groups A, A, B with firstRowIndex 3 map A to 3 and B to
                    // 5.
                    if (!groupStarts.containsKey(item.getGroupId())) {
                        groupStarts.put(item.getGroupId(), firstRowIndex + index);
                    }
                    index = nextIndex;
                }
                groupsSlot = groupStarts.b();
                composer.j0(groupsSlot);
            }
            Map groupStartIndices = (Map) groupsSlot;
            // scrollOffsetPx is the negative of density.s0(8.0F) and is passed with every scroll
            // target to BatchLookupJob.
            int scrollOffsetPx = -density.s0(8.0F);
            zx3 nestedScroll = wn2.D(listState, composer);
            s22 onAction = this.onAction;
            boolean actionChanged = composer.f(onAction) | composer.h(categories) | composer.h(coroutineScope)
                    | composer.f(policy);
            Object actionSlot = composer.O();
            if (actionChanged || actionSlot == empty) {
                // This Function1 bundles onAction, categories, the coroutine scope and the policy,
                // and both the list items and the scroll indicator receive it.
                actionSlot = new GroupScrollAction(onAction, categories, coroutineScope, policy, 1);
                composer.j0(actionSlot);
            }
            Function1 groupAction = (Function1) actionSlot;
            Integer scrollOffsetKey = scrollOffsetPx;
            Integer scrollTarget = this.scrollTarget;
            boolean targetChanged = composer.f(scrollTarget) | composer.h(groupStartIndices) | composer.f(policy)
                    | composer.f(listState) | composer.d(scrollOffsetPx);
            Function0 onScrollConsumed = this.onScrollConsumed;
            boolean effectChanged = targetChanged | composer.f(onScrollConsumed);
            Object effectSlot = composer.O();
            // The job is rebuilt when the target, the group map, the policy, the list state, the
            // offset or onScrollConsumed is flagged, and qn2.l runs it keyed by the target, the
            // group map and the offset.
            if (effectChanged || effectSlot == empty) {
                effectSlot = new BatchLookupJob(scrollTarget, groupStartIndices, policy, listState, scrollOffsetPx,
                        onScrollConsumed, null, 1);
                composer.j0(effectSlot);
            }
            qn2.l(scrollTarget, groupStartIndices, scrollOffsetKey, (Function2) effectSlot, composer);
            Modifier listModifier = af4.D(sj6.c, nestedScroll, null);
            // The bottom padding is applied only when hasHeader is set; otherwise all padding is
            // 0.
            xz4 contentPadding = zz0.U(0.0F, hasHeader != 0 ? bottomPadding : 0.0F, 7);
            boolean contentChanged = composer.h(product) | composer.h(viewport);
            ProductDetailPalette palette = this.palette;
            contentChanged |= composer.h(palette) | composer.c(heroHeightDp) | composer.c(mediaHeightDp)
                    | composer.c(scrollableHeightDp) | composer.f(listState) | composer.d(maxOffsetPx)
                    | composer.h(catalog);
            boolean showDetails = this.showDetails;
            contentChanged |= composer.g(showDetails) | composer.f(scrollOffset) | composer.g(hasVariants != 0);
            Integer highlightIndex = this.highlightIndex;
            contentChanged |= composer.f(highlightIndex) | composer.f(policy) | composer.f(groupAction)
                    | composer.c(headerSpacing) | composer.h(rows);
            Function1 onItemClick = this.onItemClick;
            contentChanged |= composer.f(onItemClick) | composer.h(categories) | composer.h(selection);
            Integer selectedIndex = this.selectedIndex;
            contentChanged |= composer.f(selectedIndex);
            Function1 onSecondaryClick = this.onSecondaryClick;
            contentChanged |= composer.f(onSecondaryClick);
            Function1 onTertiaryClick = this.onTertiaryClick;
            // The check that changed masked with 0xe equals 4 picks up a scope change flagged at
            // the start of this pass.
            contentChanged |= composer.f(onTertiaryClick) | (changed & 0xe) == 4 | composer.c(bottomPadding);
            Object contentSlot = composer.O();
            // The item content captures about two dozen values, so any flagged one rebuilds
            // ProductListItems before the list is emitted.
            if (contentChanged || contentSlot == empty) {
                contentSlot = new ProductListItems(hasVariants != 0, policy, rows, catalog, onItemClick, palette,
                        categories, selection, selectedIndex, onSecondaryClick, onTertiaryClick, boxWithConstraints,
                        bottomPadding, product, viewport, heroHeightDp, mediaHeightDp, scrollableHeightDp, listState,
                        maxOffsetPx, showDetails, scrollOffset, highlightIndex, groupAction, headerSpacing);
                composer.j0(contentSlot);
            }
            wn2.a(listModifier, listState, contentPadding, null, null, null, false, null, (Function1) contentSlot, composer, 0,
                    504);
            // The indicator is aligned to yd2.T in alignScope and shares groupAction with the list
            // items.
            ProductListComposables.ScrollIndicator(policy, palette, groupAction, alignScope.f(yd2.T), composer, 0);
            // Both branches call a0 with their own key and then p(false), so the call sequence
            // stays balanced whichever branch runs; only non-embedded screens emit the bottom bar,
            // aligned to yd2.a0.
            if (!embedded) {
                composer.a0(-744591624);
                Modifier bottomBarModifier = alignScope.f(yd2.a0);
                ProductListComposables.BottomBar(product, catalog, onItemClick, palette, bottomBarEnabled, 0.0F,
                        onBottomBarAction, bottomBarModifier, composer, 0, 32);
                composer.p(false);
            } else {
                composer.a0(-744235093);
                composer.p(false);
            }
        } else {
            composer.U();
        }
        return Unit.INSTANCE;
    }
}
