/*
 * Implements one three-argument Compose callback whose behaviour is picked by caseId, using three
 * captured objects whose types differ per case. Case 0 composes a box with a clipped,
 * colour-filled background and draws a delete icon that is built once and cached in IconCache.
 * Case 1 handles a slot choice: it queues an image prefetch and, when the choice matches an item
 * at the given index, publishes a PendingSelection into a MutableState. Case 2 remembers the
 * largest font size at which every text part fits the width, then draws the text. Any other caseId
 * composes a list with a selected index taken from page state.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.collections.CollectionsKt;

/**
 * Each instance serves one caseId for its whole life, so this one class backs several unrelated
 * lambdas. The caller must pass captured objects of the types the chosen case casts to, or invoke
 * throws ClassCastException.
 */
public final class ComposeSwitchLambda implements Function3 {
    /**
     * Selects the branch of invoke: 0, 1 and 2 have their own branches, and every other value
     * falls to the default branch.
     */
    public final int caseId;
    /**
     * The captured values are read only inside invoke and cast there, and their meaning depends on
     * caseId: capturedA is, for example, a ShapeSource, an ItemList, a LabelSource or a
     * MultiTypeHolder.
     */
    public final Object capturedA;
    public final Object capturedB;
    public final Object capturedC;

    public ComposeSwitchLambda(Object a, Object b, Object c, int caseId) {
        this.caseId = caseId;
        this.capturedA = a;
        this.capturedB = b;
        this.capturedC = c;
    }

    @Override
    public final Object invoke(Object o, Object p2, Object p3) {
        int caseId = this.caseId;
        // Cases 0 and 2 pass the local two as an argument. The other locals declared here are
        // scratch values that the branches share.
        int two = 2;
        Integer selectedIndex = null;
        Object match = null;
        int searchStart = 0;
        // Every branch returns this Unit as the callback's result.
        Unit unit = Unit.INSTANCE;
        Object valueC = this.capturedC;
        Object valueB = capturedB;
        Object valueA = capturedA;
        switch (caseId) {
            case 0: {
                    ShapeSource shapeSource = (ShapeSource) valueA;
                    DragState swipe = (DragState) valueB;
                    ColorTheme theme = (ColorTheme) valueC;
                    // In case 0 the arguments are the receiver scope, the composer and the
                    // changed-flags integer. scope.getClass() only rejects a null receiver with a
                    // NullPointerException.
                    DrawScope scope = (DrawScope) o;
                    Composer composer = (Composer) p2;
                    int flags = (Integer) p3;
                    scope.getClass();
                    // When this call returns true the body below composes; when it returns false,
                    // the whole group is skipped with skipToGroupEnd.
                    if (composer.shouldSkip(flags & 1, (flags & 0x11) != 16)) {
                        // Builds the box modifier. It clips to the captured shape, fills with
                        // theme.primary while the drag direction is EndToStart and with
                        // Color.DEFAULT otherwise, and then wraps the result with
                        // CommonFunctions.paddedBox.
                        Modifier icon = CommonFunctions.paddedBox(ComposeSupport.applyBackgroundModifier(ModifierUtils.clip(ModifierFactory.companion,
                                shapeSource),
                                swipe.a() == DragDirection.EndToStart
                                        ? theme.primary
                                        : Color.DEFAULT, Objects2.fallbackColor),
                                22.0f, 0.0f, 2);
                        MeasurePolicy measurePolicy = LayoutHelper.boxMeasurePolicy(ConstantHolder.centerEndAlignment, false);
                        // The composer's current long key is folded to an int with Long.hashCode.
                        // It is then stored on the node below as the composite key hash.
                        int hashCode = Long.hashCode(composer.currentKey);
                        CompositionLocalMap localMap = composer.getCompositionLocalMap();
                        Modifier instance = ChannelFactory.wrapWithNode(composer, icon);
                        ComposerDebugHolder.instance.getClass();
                        // Node emission: while the composer is inserting, a fresh UI node is
                        // constructed, and on recomposition the node already in the slot is
                        // reused. The measure policy, composition locals, key hash and modifier
                        // are then written through the ComposeUiNode setter functions.
                        composer.startGroup();
                        if (composer.inserting) {
                            composer.createNode(ComposeUiNode.Companion.getConstructor());
                        } else {
                            composer.useNode();
                        }
                        CompositionHelper.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, measurePolicy);
                        CompositionHelper.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, localMap);
                        Integer keyBoxed = hashCode;
                        CompositionHelper.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, keyBoxed);
                        CompositionHelper.endNode(composer);
                        CompositionHelper.set(ComposeUiNode.Companion.getSetModifier(), composer, instance);
                        // The icon vector is built only on first use and kept in the static
                        // IconCache.deleteIcon, so later compositions skip rebuilding the path.
                        ImageVector deleteIcon = IconCache.deleteIcon;
                        if (deleteIcon == null) {
                            // The four sizes of 24 give the vector equal default and viewport
                            // dimensions, so the path coordinates below are in a 24 by 24 grid.
                            ImageVectorBuilder builder = new ImageVectorBuilder("Rounded.Delete",
                                    24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false,
                                    96);
                            int defaultTint = ColorDefaults.defaultTint;
                            SolidColor fill = new SolidColor(Color.FILL);
                            // Draws two closed subpaths in viewport units, the first starting at
                            // (6,19) and the second at (18,4). Each close() ends one subpath
                            // before the next moveTo starts.
                            PathBuilder pathBuilder = new PathBuilder(3);
                            pathBuilder.moveTo(6.0f, 19.0f);
                            pathBuilder.curveTo(0.0f, 1.10f, 0.90f, 2.0f, 2.0f, 2.0f);
                            pathBuilder.lineToH(8.0f);
                            pathBuilder.curveTo(1.10f, 0.0f, 2.0f, -0.90f, 2.0f, -2.0f);
                            pathBuilder.lineToV(9.0f);
                            pathBuilder.curveTo(0.0f, -1.10f, -0.90f, -2.0f, -2.0f, -2.0f);
                            pathBuilder.lineToHRel(8.0f);
                            pathBuilder.curveTo(-1.10f, 0.0f, -2.0f, 0.90f, -2.0f, 2.0f);
                            pathBuilder.lineToVRel(10.0f);
                            pathBuilder.close();
                            pathBuilder.moveTo(18.0f, 4.0f);
                            pathBuilder.lineToH(-2.50f);
                            pathBuilder.lineToRel(-0.71f, -0.71f);
                            pathBuilder.curveTo(-0.18f, -0.18f, -0.44f, -0.29f, -0.70f, -0.29f);
                            pathBuilder.lineToHRel(9.91f);
                            pathBuilder.curveTo(-0.26f, 0.0f, -0.52f, 0.11f, -0.70f, 0.29f);
                            pathBuilder.lineTo(8.50f, 4.0f);
                            pathBuilder.lineToHRel(6.0f);
                            pathBuilder.curveTo(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f);
                            pathBuilder.arcTo(0.45f, 1.0f, 1.0f, 1.0f);
                            pathBuilder.lineToH(12.0f);
                            pathBuilder.curveTo(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
                            pathBuilder.arcTo(-0.45f, -1.0f, -1.0f, -1.0f);
                            pathBuilder.close();
                            // Adds the recorded path nodes to the builder with the solid fill
                            // brush. build() then produces the vector that is cached.
                            ImageVectorBuilder.addPath(builder, pathBuilder.nodes, fill, null, 1.0f,
                                    0,
                                    two, 1.0f);
                            deleteIcon = builder.build();
                            IconCache.deleteIcon = deleteIcon;
                        }
                        // Draws the cached icon, tinted with Color.TINT, inside the node opened
                        // above.
                        IconComposables.icon(deleteIcon, ThemeHolder.INSTANCE.colorScheme(), null,
                                Color.TINT,
                                composer, 3072, 4);
                        // Closes the group opened by startGroup above.
                        composer.end(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 1: {
                    // In case 1 the arguments are the slot index, the chosen slot option and its
                    // table rather than a composer. Both objects are null-checked through
                    // getClass().
                    ItemList itemList = (ItemList) valueA;
                    Context context = (Context) valueB;
                    MutableState pending = (MutableState) valueC;
                    int index = (Integer) o;
                    CatalogBundleSlotChoice choice = (CatalogBundleSlotChoice) p2;
                    Table table = (Table) p3;
                    choice.getClass();
                    table.getClass();
                    // A blank or empty image url is treated as no url, so no prefetch is queued
                    // for it.
                    String url = Geometry.imageOf(table).url;
                    if (StringChecks.isBlankOrEmpty(url)) {
                        url = null;
                    }
                    if (url != null) {
                        CoroutineContextHolder holder = CacheManager.holder;
                        // Queues one cache request for the url's large variant at High priority,
                        // using the captured Context.
                        CacheManager.store(context,
                                CollectionsKt.listOf(CacheManager.buildKey(url, "large")),
                                Priority.High);
                    }
                    // Does a linear search of the items at this index for one whose key equals
                    // choice.id. The first match stops the loop, and an exhausted iterator leaves
                    // match null. Example: with keys 3, 7, 7 and choice.id 7, the search stops at
                    // the second item.
                    List items = itemList.getItems(index);
                    Iterator iterator = items.iterator();
                    while (true) {
                        if (iterator.hasNext()) {
                            Object next = iterator.next();
                            match = next;
                            int id = ((Item) next).key;
                            if (id == choice.id) {
                                break;
                            }
                        } else {
                            match = null;
                            break;
                        }
                    }
                    // Only a choice that exists at this index is published. An unknown id changes
                    // nothing, although the prefetch above has already been queued.
                    if ((Item) match != null) {
                        pending.setValue(new PendingSelection(index, choice, table));
                    }
                    return unit;
                }
            case 2: {
                    LabelSource labelSource = (LabelSource) valueA;
                    DensityScope scope = (DensityScope) valueB;
                    TextMeasurer measurer = (TextMeasurer) valueC;
                    TextStyleHolder styleHolder = (TextStyleHolder) o;
                    Composer composer = (Composer) p2;
                    int flags = (Integer) p3;
                    styleHolder.getClass();
                    // When neither the 2 bit nor the 4 bit of flags is set, the caller has not
                    // said whether styleHolder changed, so the composer is asked: 4 marks it
                    // changed and 2 marks it unchanged.
                    if ((flags & 6) == 0) {
                        flags |= composer.changed(styleHolder) ? 4 : two;
                    }
                    // A true result composes the text; a false one skips the group.
                    if (composer.shouldSkip(flags & 1, (flags & 0x13) != 18)) {
                        String pattern = labelSource.spec.text;
                        // maxWidth is the width limit of the incoming constraints, and each text
                        // part must fit within it.
                        int maxWidth = ConstraintsKt.maxWidth(styleHolder.constraints);
                        // Bitwise | is used instead of || so that all three changed calls run
                        // every time and each one keeps its slot in step.
                        boolean changed = composer.changed(pattern)
                                | composer.changedInt(maxWidth)
                                | composer.changed(scope);
                        Object rememberedValue = composer.rememberedValue();
                        // The font size is recomputed only when the text, the width limit or the
                        // scope has changed, or on first composition when nothing is remembered
                        // yet. Otherwise the remembered size is reused.
                        if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                            Pattern chunkPattern = Pattern.compile("");
                            chunkPattern.getClass();
                            pattern.getClass();
                            Matcher matcher = chunkPattern.matcher(pattern);
                            Iterable<String> parts;
                            // Splits the text. With no match the whole text is one part; otherwise
                            // each stretch before a match becomes a part, and so does the tail
                            // after the last match.
                            if (!matcher.find()) {
                                parts = CollectionsKt.listOf(pattern.toString());
                            } else {
                                ArrayList tokens = new ArrayList<>(10);
                                do {
                                    tokens.add(pattern.subSequence(searchStart,
                                            matcher.start()).toString());
                                    searchStart = matcher.end();
                                } while (matcher.find());
                                tokens.add(pattern.subSequence(searchStart, pattern.length()).toString());
                                parts = tokens;
                            }

                            // Zero-length parts are dropped so they never take part in the width
                            // check.
                            ArrayList tokens = new ArrayList<>();
                            for (Object t : parts) {
                                Object part = t;
                                if (((String) part).length() > 0) {
                                    tokens.add(part);
                                }
                            }
                            // Shrink the font size in steps of 2 until every token fits the available width.
                            int best = 44;
                            // Worked trace: if a part is too wide at 44 but fits at 40, the loop
                            // tries 44, 42 and 40 and then stops. The loop exits once best reaches
                            // 32, so 32 is used even if a part is still too wide. With no parts at
                            // all, 44 is kept.
                            pattern:
                            while (best > 32 && !tokens.isEmpty()) {
                                for (String line : (ArrayList<String>) tokens) {
                                    // Measures one part at the candidate size. Shifting the packed
                                    // size right by 32 keeps its upper half, which is compared
                                    // with maxWidth as the width.
                                    if ((int) (TextMeasurer.measure(measurer, line,
                                            new Selector(0L, CompositionHelper.fontSizeFor(best),
                                                    FontFamily.defaultFamily,
                                                    null, 0L, null, 0, 0L, 16777209), 0,
                                            0L, 1012).size >> 32) > maxWidth) {
                                        // One part that is too wide is enough: the size drops by 2
                                        // and every part is measured again from the first one.
                                        best -= 2;
                                        continue pattern;
                                    }
                                }
                                // Reached only when all parts fit at the current size.
                                break;
                            }
                            // The chosen size is boxed and stored in the composer's remembered
                            // slot for later recompositions.
                            rememberedValue = best;
                            composer.updateRememberedValue(rememberedValue);
                        }
                        int bestFontSize = ((Number) rememberedValue).intValue();
                        // The display style passes the chosen size through
                        // CompositionHelper.fontSizeFor in two argument positions.
                        Selector textStyle = new Selector(0L,
                                CompositionHelper.fontSizeFor(bestFontSize),
                                FontFamily.defaultFamily, null, 0L, null, 0,
                                CompositionHelper.fontSizeFor(bestFontSize), 16646137);
                        long tint = Color.TINT;
                        // Renders the original, unsplit text with Color.TINT and the fitted style.
                        TextComposables.Text(pattern, null, tint, null, 0L, null, null, 0L,
                                null, null, 0L, 2, false,
                                3, 0, null, textStyle, composer, 384, 24960, 110586);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            default: {
                    // In the default case the arguments are the list scope, the composer and the
                    // flags. multiType carries page state in primary and the list holders in
                    // secondary.
                    MultiTypeHolder multiType = (MultiTypeHolder) valueA;
                    ItemStyle style = (ItemStyle) valueB;
                    Function1 dataFunction = (Function1) valueC;
                    ListScope listScope = (ListScope) o;
                    Composer composer = (Composer) p2;
                    int flags = (Integer) p3;
                    listScope.getClass();
                    if (composer.shouldSkip(flags & 1, (flags & 0x11) != 16 ? true : searchStart != 0)) {
                        List<ListItemHolder> list = (List<ListItemHolder>) multiType.secondary;
                        // The selected index is the current page value when that value is
                        // non-null. Otherwise the first holder's index is used, and with no
                        // holders it stays null.
                        Integer firstVisibleIndex = (Integer) ((PrefetchScheduler) multiType.primary).currentPage.getValue();
                        if (firstVisibleIndex == null) {
                            List<ListItemHolder> holders = (List<ListItemHolder>) multiType.secondary;
                            ListItemHolder it = (ListItemHolder) CollectionsKt.firstOrNull(holders);
                            if (it != null) {
                                selectedIndex = it.index;
                                match = selectedIndex;
                            }
                        } else {
                            selectedIndex = firstVisibleIndex;
                        }
                        // The height handed to the list is the measured height plus 16 and 8; for
                        // example, 100 becomes 124.
                        float splashHeight = MeasureUtils.measureHeight(composer) + 16.0f
                                + 8.0f;
                        ListRenderer.renderList(list, selectedIndex, style, dataFunction,
                                splashHeight, null, composer, 221184);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
