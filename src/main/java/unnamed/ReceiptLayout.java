/*
 * Lays out a section list: invoke reads the width and height limits, works out sidebar width,
 * vertical spacing, padding and a header height from the compact and expanded flags, then
 * remembers and launches a set of effect objects keyed on those values. Last, it hands everything
 * to SectionListContent with the supplied colors. The composer stores the remembered objects and
 * reuses them between calls. Launched effects are tied to key values, and most constructor fields
 * pass unchanged to the final content.
 */
package unnamed;

import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

/**
 * Every input is a final field that invoke reads on each run, so changing any of them needs a new
 * instance.
 */
public final class ReceiptLayout implements Function3 {
    public final boolean isCompact;
    public final boolean isExpanded;
    public final SectionData layoutStyle;
    public final float spacing;
    public final ImageSource header;
    public final CatalogData content;
    public final DensityScope density;
    public final MutableState scrollState;
    public final StateHolder themeState;
    public final CoroutineScope actions;
    public final LazyState state;
    public final boolean showFooter;
    public final ThemeData navigator;
    public final int columns;
    public final ShapeSpec colors;
    public final MutableState topBarState;
    public final MutableState bottomBarState;
    public final Function1 onDismiss;
    public final int maxLines;
    public final MutableState offsetState;
    public final float elevation;
    public final Function2 effect;
    public final long durationMillis;
    public final Function1 onConfirm;
    public final boolean isEnabled;
    public final Function0 onSelect;
    public final List items;
    public final String title;
    public final String subtitle;
    public final Function1 onBack;
    public final List extraItems;
    public final Function0 onAction;
    public final boolean isHighlighted;
    public final ItemStyle shape;
    public final float paddingStart;
    public final float paddingTop;
    public final float paddingEnd;

    public ReceiptLayout(boolean isCompact, boolean isExpanded,
                         SectionData layoutStyle, float spacing,
                         ImageSource header, CatalogData content,
                         DensityScope density, MutableState scrollState,
                         StateHolder themeState, CoroutineScope actions,
                         LazyState state, boolean showFooter,
                         ThemeData navigator, int columns,
                         ShapeSpec colors, MutableState topBarState,
                         MutableState bottomBarState, Function1 onDismiss,
                         int maxLines, MutableState offsetState,
                         float elevation, Function2 effect,
                         long durationMillis, Function1 onConfirm,
                         boolean isEnabled, Function0 onSelect,
                         List items, String title,
                         String subtitle, Function1 onBack,
                         List extraItems, Function0 onAction,
                         boolean isHighlighted, ItemStyle shape,
                         float paddingStart, float paddingTop,
                         float paddingEnd) {
        this.isCompact = isCompact;
        this.isExpanded = isExpanded;
        this.layoutStyle = layoutStyle;
        this.spacing = spacing;
        this.header = header;
        this.content = content;
        this.density = density;
        this.scrollState = scrollState;
        this.themeState = themeState;
        this.actions = actions;
        this.state = state;
        this.showFooter = showFooter;
        this.navigator = navigator;
        this.columns = columns;
        this.colors = colors;
        this.topBarState = topBarState;
        this.bottomBarState = bottomBarState;
        this.onDismiss = onDismiss;
        this.maxLines = maxLines;
        this.offsetState = offsetState;
        this.elevation = elevation;
        this.effect = effect;
        this.durationMillis = durationMillis;
        this.onConfirm = onConfirm;
        this.isEnabled = isEnabled;
        this.onSelect = onSelect;
        this.items = items;
        this.title = title;
        this.subtitle = subtitle;
        this.onBack = onBack;
        this.extraItems = extraItems;
        this.onAction = onAction;
        this.isHighlighted = isHighlighted;
        this.shape = shape;
        this.paddingStart = paddingStart;
        this.paddingTop = paddingTop;
        this.paddingEnd = paddingEnd;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changedBits) {
        Integer loaderKey = 3;
        ConstraintsScope scope1 = (ConstraintsScope)scope;
        final Composer composer1 = (Composer)composer;
        int changed = ((Integer)changedBits).intValue();

        scope1.getClass();

        // Only when the caller left both scope bits clear does this ask the composer whether the
        // scope changed. It records 4 if it did and 2 if not.
        if ((changed & 6) == 0) {
            changed |= composer1.changed(scope1) ? 4 : 2;
        }

        // All remembering and effect launching below happens only on this branch. When it is
        // skipped, the composer is told to jump over the whole group instead.
        if (composer1.shouldExecute((changed & 19) != 18, changed & 1)) {
            boolean isCompact = this.isCompact;
            boolean isExpanded = this.isExpanded;

            float sidebarWidth = 0.0F;
            boolean hasSidebar = false;
            // The sidebar exists only when both flags are set, and it then takes a width of 248.
            // It can never coexist with the leading pad below, which needs isCompact to be false.
            if (isCompact && isExpanded) {
                hasSidebar = true;
            }

            if (hasSidebar) {
                float headerHeight = LayoutDimens.headerHeight;
                sidebarWidth = 248.0f;
            }

            float availableWidth = scope1.maxWidth();
            // Width left for the main content, floored at 0: with maxWidth 200 and the 248
            // sidebar, 200 - 248 = -48 becomes 0.
            Dp mainWidth = new Dp(availableWidth - sidebarWidth);
            Dp minWidthDp = new Dp(0.0f);
            if (mainWidth.compareTo(minWidthDp) < 0) {
                mainWidth = minWidthDp;
            }

            SectionData layoutStyle = this.layoutStyle;

            // Vertical spacing depends on the layout mode and window size
            float phoneVSpacing;
            // The checks run in priority order: compact gives 16, padded and not expanded gives
            // 16, mode "sections" gives 12, expanded gives spacing + 3.3333333 (spacing 8 gives
            // 11.333), and anything else gives 4.
            if (isCompact) {
                phoneVSpacing = 16.0f;
            } else if (layoutStyle.padded && !isExpanded) {
                phoneVSpacing = 16.0f;
            } else {
                if (layoutStyle.mode.equals("sections")) {
                    phoneVSpacing = 12.0f;
                } else if (isExpanded) {
                    phoneVSpacing = this.spacing + 3.3333333f;
                } else {
                    phoneVSpacing = 4.0f;
                }
            }

            ImageSource header = this.header;
            CatalogData content = this.content;

            boolean hasFirstCategory = false;
            // Stays false without a header. With a header, it is true only if the first entry of
            // content.categories equals ItemType.CATEGORY.
            if (header != null) {
                Object firstCategory = ListUtils.firstItem(content.categories);
                hasFirstCategory = Intrinsics.areEqual(firstCategory, ItemType.CATEGORY);
            }

            float leadOffset = hasSidebar ? sidebarWidth : 0.0f;
            boolean notCompact = !isCompact;
            // The leading pad needs a non-compact, expanded layout that has a first category.
            boolean isLeadingPad = !isCompact && isExpanded && hasFirstCategory;

            float displayAreaWidth = scope1.maxWidth();
            Dp wOuter = new Dp(displayAreaWidth - leadOffset);
            Dp oneDp = new Dp(1.0f);
            // Floored at 1 rather than 0, so the sizes derived from it below stay above zero.
            if (wOuter.compareTo(oneDp) < 0) {
                wOuter = oneDp;
            }

            float sideSpacer = 40.0f;
            float aspectDefaultW;
            // Non-compact takes the smaller of the outer width and 72% of max height, plus 40:
            // width 800 and height 600 give min(800, 432) + 40 = 472. Compact takes a 16:9 height:
            // 320 * 9 / 16 = 180.
            if (!isCompact) {
                float metricsOffset = ScreenMetrics.value;
                aspectDefaultW = Math.min(wOuter.value, scope1.maxHeight() * 0.72f) + 40.0f;
            } else {
                float metricsOffset = ScreenMetrics.value;
                aspectDefaultW = wOuter.value * 9.0f / 16.0f;
            }

            // The 40 side spacer applies only with the leading pad. It feeds both paddingPxL and
            // the content height below.
            if (!isLeadingPad) {
                sideSpacer = 0.0f;
            }

            DensityScope density = this.density;
            int paddingPxL = density.roundToPx(sideSpacer);

            // The gap equals the vertical spacing only when a first category exists, otherwise 0,
            // and it becomes spacerHeight once converted to pixels.
            float paddingGap = hasFirstCategory ? phoneVSpacing : 0.0f;

            float padVOuter = Spacing.base;

            float contentHeight = aspectDefaultW - sideSpacer;
            // adjust is contentHeight + phoneVSpacing - 16, floored at contentHeight, so it grows
            // only when the spacing exceeds 16. For example, 472 - 40 = 432 with spacing 12 gives
            // 428, which is clamped back to 432.
            Dp adjust = new Dp(contentHeight + phoneVSpacing - 16.0f);
            Dp minContent = new Dp(contentHeight);
            if (adjust.compareTo(minContent) < 0) {
                adjust = minContent;
            }

            int spacerHeight = density.roundToPx(paddingGap);
            int footerH = density.roundToPx(aspectDefaultW);

            MutableState scrollStateRef = this.scrollState;
            // Uses | rather than ||, so every changed check runs on each pass, whatever the
            // earlier ones returned.
            boolean scrollDirty = composer1.changed(scrollStateRef) | composer1.changed(content);

            StateHolder stateHolder = this.themeState;
            boolean stateDirty = scrollDirty | composer1.changed(stateHolder);

            CoroutineScope actionsScope = this.actions;
            boolean actionsDirty = stateDirty | composer1.changedInstance(actionsScope);

            LazyState stateHolderObj = this.state;
            boolean stateObjDirty = actionsDirty | composer1.changed(stateHolderObj) | composer1.changed(spacerHeight);

            // Remembered values are rebuilt only when an input changed or nothing is stored yet
            Object memoObj = composer1.rememberedValue();
            // rememberedValue takes no key, so stored values are matched by the order of these
            // calls. Adding, removing or making one of these blocks conditional shifts every later
            // slot.
            GradientFactory emptySentinel = EmptySlot.EMPTY;
            if (stateObjDirty || memoObj == emptySentinel) {
                // Rebuilt when the scroll state, content, theme state, actions instance, list
                // state or spacerHeight changed. The result is the Logger handed to the content.
                memoObj = new SectionEffect(
                        content, scrollStateRef, stateHolder, actionsScope,
                        stateHolderObj, spacerHeight);
                composer1.updateRememberedValue(memoObj);
            }
            Function1 effectLogger = (Function1)memoObj;

            Object brmObj = composer1.rememberedValue();
            // Created once holding TRUE and never rebuilt, since no input is checked.
            if (brmObj == emptySentinel) {
                brmObj = StateKt.mutableStateOf(Boolean.TRUE);
                composer1.updateRememberedValue(brmObj);
            }
            MutableState visState = (MutableState)brmObj;

            Boolean hasFirstCategoryBoxed = hasFirstCategory;
            boolean snapCond = composer1.changed(hasFirstCategory) | composer1.changed(stateHolderObj);
            Object snapObj = composer1.rememberedValue();
            if (snapCond || snapObj == emptySentinel) {
                snapObj = new SelectionEffect(
                        hasFirstCategory, stateHolderObj,
                        visState, null, 0);
                composer1.updateRememberedValue(snapObj);
            }
            // The launch keys are the list state and hasFirstCategory.
            EffectsKt.LaunchedEffect(stateHolderObj, hasFirstCategoryBoxed, (Function2)snapObj, composer1, 0);

            Object drAdditional1 = composer1.rememberedValue();
            if (drAdditional1 == emptySentinel) {
                // Starts false. ProgressEffect receives it, and the overlay flag and overlayShown
                // read it.
                drAdditional1 = StateKt.mutableStateOf(Boolean.FALSE);
                composer1.updateRememberedValue(drAdditional1);
            }
            MutableState progressHolder = (MutableState)drAdditional1;

            boolean showFooter = this.showFooter;
            Object[] progEffArgs = new Object[]{
                    stateHolderObj, hasFirstCategory, footerH, showFooter
            };

            // Checks the same four values as the launch keys array above.
            boolean progMatches = composer1.changed(hasFirstCategory) | composer1.changed(showFooter) | composer1.changed(stateHolderObj) | composer1.changed(footerH);
            Object progObj = composer1.rememberedValue();
            if (progMatches || progObj == emptySentinel) {
                progObj = new ProgressEffect(hasFirstCategory, showFooter,
                        progressHolder, stateHolderObj, footerH,
                        null);
                composer1.updateRememberedValue(progObj);
            }
            EffectsKt.LaunchedEffect(progEffArgs, (Function2)progObj, composer1, 0);

            boolean showBottomOverlay = false;
            // The overlay shows only when a footer is wanted and progressHolder is still false.
            if (showFooter && !CatalogComponentsKt.unboxBoolean(progressHolder)) {
                showBottomOverlay = true;
            }

            // ItemsProvider depends on the footer height and leading padding in pixels, so a
            // change in density or size rebuilds it.
            boolean ipDirty = composer1.changed(hasFirstCategory) | composer1.changed(stateHolderObj) | composer1.changed(footerH) | composer1.changed(paddingPxL);

            Object itemsProviderDyn = composer1.rememberedValue();
            if (ipDirty || itemsProviderDyn == emptySentinel) {
                itemsProviderDyn = new ItemsProvider(hasFirstCategory, stateHolderObj, footerH, paddingPxL);
                composer1.updateRememberedValue(itemsProviderDyn);
            }
            Function0 itemsProvider = (Function0)itemsProviderDyn;

            Map itemsMap = content.sections;
            List headersList = content.headers;
            List extraHeadersList = content.extraHeaders;

            Object mbDyn = composer1.rememberedValue();
            ThemeData messageBuilder = (ThemeData)(mbDyn == emptySentinel ? MessageBuilder.create(3, composer1) : mbDyn);

            ThemeData navigator = this.navigator;
            boolean loaderDirty = composer1.changed(3) | composer1.changed(navigator) | composer1.changed(content) | composer1.changed(stateHolderObj) | composer1.changed(spacerHeight);
            Object loaderObj = composer1.rememberedValue();
            MutableState topBarState = this.topBarState;
            MutableState bottomBarState = this.bottomBarState;
            if (loaderDirty || loaderObj == emptySentinel) {
                loaderObj = new SectionsLoader(content, messageBuilder, navigator,
                        topBarState, bottomBarState, stateHolderObj, spacerHeight, null);
                composer1.updateRememberedValue(loaderObj);
            }
            // The launch keys are only loaderKey and content, although the loader object is also
            // rebuilt when the navigator, list state or spacerHeight changes.
            EffectsKt.LaunchedEffect(loaderKey, content, (Function2)loaderObj, composer1, 0);

            int columnsCount = this.columns;
            Object[] sl2Inline = new Object[]{
                    stateHolderObj, itemsMap, headersList, layoutStyle.mode, loaderKey, columnsCount,
                    spacerHeight
            };

            boolean loaderFullDirty = composer1.changed(layoutStyle) | composer1.changedInstance(headersList) | composer1.changed(stateHolderObj) | composer1.changed(columnsCount) | composer1.changed(spacerHeight) | composer1.changedInstance(extraHeadersList) | composer1.changed(navigator);
            Object loaderFullObj = composer1.rememberedValue();
            if (loaderFullDirty || loaderFullObj == emptySentinel) {
                // A second SectionsLoader built from the layout style, headers, extra headers and
                // column count. Its launch keys include layoutStyle.mode and columnsCount.
                loaderFullObj = new SectionsLoader(
                        layoutStyle, headersList, stateHolderObj, extraHeadersList,
                        bottomBarState, columnsCount, spacerHeight, navigator,
                        null);
                composer1.updateRememberedValue(loaderFullObj);
            }
            EffectsKt.LaunchedEffect(sl2Inline, (Function2)loaderFullObj, composer1, 0);

            // Compact layouts add no columns here. For example, non-compact with 2 columns and
            // spacerHeight 36 gives offset2bBar 38.
            int topPadLines = isCompact ? 0 : columnsCount;
            int offset2bBar = topPadLines + spacerHeight;
            int iconSizePx = density.roundToPx(24.0f);
            float cornerPx = density.toPxFromDp(5.0f);

            // Reads the theme state's current value. getClass throws NullPointerException if it is
            // null, before any footer work starts.
            Boolean themeValue = (Boolean) stateHolder.state.getValue();
            themeValue.getClass();
            Boolean overlayShown = CatalogComponentsKt.unboxBoolean(progressHolder);
            ShapeSpec colors = this.colors;
            Object[] bottomArgs = new Object[]{
                    themeValue, colors, stateHolderObj, offset2bBar, overlayShown
            };

            // RowContent is rebuilt when the theme state, colors, list state, corner size, offset or
            // icon size changes. Its launch keys also track overlayShown.
            boolean footDirty = composer1.changed(stateHolder) | composer1.changed(colors) | composer1.changed(stateHolderObj) | composer1.changed(cornerPx) | composer1.changed(offset2bBar) | composer1.changed(iconSizePx);
            Object footDyn = composer1.rememberedValue();
            if (footDirty || footDyn == emptySentinel) {
                footDyn = new RowContent(
                        stateHolder, colors, stateHolderObj,
                        cornerPx, offset2bBar,
                        iconSizePx, progressHolder, null);
                composer1.updateRememberedValue(footDyn);
            }
            EffectsKt.LaunchedEffect(bottomArgs, (Function2)footDyn, composer1, 0);

            boolean mfDirty = composer1.changed(stateHolderObj) | composer1.changed(stateHolder);
            Object mfDyn = composer1.rememberedValue();
            if (mfDirty || mfDyn == emptySentinel) {
                mfDyn = new FooterContent(stateHolderObj, stateHolder, null, 0);
                composer1.updateRememberedValue(mfDyn);
            }
            // The footer effect is keyed on the list state and the theme state.
            EffectsKt.LaunchedEffect(stateHolderObj, stateHolder, (Function2)mfDyn, composer1, 0);

            // Provides colors to everything inside SectionListContent, which receives all the
            // derived sizes, flags and states along with the pass-through fields.
            DelayKt.provide(
                    ThemeProvider.local.provides(colors),
                    CatalogUtilsKt.composableLambda(2114440093,
                            new SectionListContent(hasFirstCategory, itemsMap, stateHolder, this.onDismiss, navigator,
                                    actionsScope, stateHolderObj, isCompact, this.maxLines, spacerHeight,
                                    this.offsetState, sidebarWidth, phoneVSpacing, paddingGap, layoutStyle,
                                    this.elevation, content, leadOffset, this.effect, header, adjust.value,
                                    aspectDefaultW, notCompact, this.durationMillis, mainWidth.value,
                                    showBottomOverlay, this.onConfirm, this.isEnabled, scrollStateRef,
                                    effectLogger, this.onSelect, isExpanded, hasSidebar, this.items, this.title,
                                    this.subtitle, this.onBack, this.extraItems, this.onAction,
                                    this.isHighlighted, this.shape, topBarState, bottomBarState, progressHolder,
                                    itemsProvider, this.paddingStart, this.paddingTop, this.paddingEnd),
                            composer1),
                    composer1, 56);
        } else {
            // On the skip path nothing is remembered or launched, so the stored values stay as
            // they were.
            composer1.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
