/*
 * Static helpers for a product catalog and its screens. buildCatalog turns a catalog response into
 * a Catalog: it flattens the category tree through flattenCategories, converts entries with
 * toItemRef and jsonToStringMap, and drops or rewrites bundles when products are excluded. That
 * Catalog is then read by groupByCategory, buildSectionGroups, itemsForCategory and the price
 * helpers, which rely on computePrice and cheapestVariant. The rest are independent utilities:
 * composable UI functions built on a composer's change bits and remembered slots, Bundle packing,
 * binary searches, index checks, text layout padding and platform lookups. The only mutable shared
 * state is the favoriteIconCache field, which favoriteIcon fills on its first call.
 */
package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcelable;
import android.text.Layout;
import android.util.Size;
import android.util.SizeF;
import android.view.View;

import java.io.File;
import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.MapsKt;
import kotlin.sequences.SequencesKt;
import kotlin.text.StringsKt;
import kotlin.coroutines.CoroutineContext;

public abstract class CatalogUtilsKt {
    public static Method cachedMethod;
    public static boolean methodLookupDone;
    /**
     * Stays null until the first favoriteIcon call and then holds the built icon, so later calls
     * skip rebuilding the path.
     */
    public static VectorIcon favoriteIconCache;
    /**
     * Attribute ids for the root element of a vector drawable, kept in a fixed order.
     */
    public static final int[] VECTOR_ATTRS = {android.R.attr.name, android.R.attr.tint, android.R.attr.height,
            android.R.attr.width, android.R.attr.alpha, android.R.attr.autoMirrored, android.R.attr.tintMode,
            android.R.attr.viewportWidth, android.R.attr.viewportHeight};
    /**
     * Attribute ids for a vector group element: name, pivot, scale, rotation and translation.
     */
    public static final int[] GROUP_ATTRS = {android.R.attr.name, android.R.attr.pivotX, android.R.attr.pivotY,
            android.R.attr.scaleX, android.R.attr.scaleY, android.R.attr.rotation, android.R.attr.translateX,
            android.R.attr.translateY};
    /**
     * Attribute ids for a vector path element, covering fill, stroke, trim and fill type.
     */
    public static final int[] PATH_ATTRS = {android.R.attr.name, android.R.attr.fillColor, android.R.attr.pathData,
            android.R.attr.strokeColor, android.R.attr.strokeWidth, android.R.attr.trimPathStart,
            android.R.attr.trimPathEnd, android.R.attr.trimPathOffset, android.R.attr.strokeLineCap,
            android.R.attr.strokeLineJoin, android.R.attr.strokeMiterLimit, android.R.attr.strokeAlpha,
            android.R.attr.fillAlpha, android.R.attr.fillType};
    /**
     * A clip path element only needs a name and path data.
     */
    public static final int[] CLIP_PATH_ATTRS = {android.R.attr.name, android.R.attr.pathData};
    public static final ShapeToken FULL_CORNER = ShapeToken.CornerFull;
    /**
     * Built once in the static block with a fixed key and tracked set to false, so
     * rememberLambda's scope invalidation never runs for these shared instances.
     */
    public static final RememberedLambda CONTENT_9;
    public static final RememberedLambda CONTENT_15;
    public static final RememberedLambda CONTENT_16;
    public static final RememberedLambda BODY_26;
    public static final RememberedLambda BODY_19;
    public static final RememberedLambda CONTENT_10;
    public static final RememberedLambda BODY_20;
    public static final RememberedLambda BODY_21;
    public static final RememberedLambda CONTENT_11;
    public static final RememberedLambda CONTENT_12;
    public static final RememberedLambda CONTENT_13;
    public static final RememberedLambda BODY_22;
    public static final RememberedLambda BODY_23;
    public static final RememberedLambda CONTENT_14;
    public static final RememberedLambda BODY_24;
    public static final RememberedLambda BODY_25;
    /**
     * Shared zero-length arrays, so callers can reuse them instead of allocating empty arrays.
     */
    public static final int[] EMPTY_INTS;
    public static final long[] EMPTY_LONGS;
    public static final Object[] EMPTY_OBJECTS;
    public static final FlagHolder DISABLED_FLAG;
    /**
     * Two separate cells that both start at Boolean.FALSE; being distinct objects, they are not
     * identity-equal to each other.
     */
    public static final ValueCell FALSE_CELL;
    public static final ValueCell FALSE_CELL_COPY;
    /**
     * Every power of ten from 10^0 to 10^9, which is every power of ten that fits in an int,
     * because 10^10 is above Integer.MAX_VALUE.
     */
    public static final int[] POWERS_OF_TEN;
    /**
     * Plain monitor objects meant for synchronized blocks; they carry no state.
     */
    public static final Object LOCK;
    public static final Object SHARED_LOCK;

    static {
        // Each shared lambda gets a distinct fixed key, and its index picks which ContentLambda or
        // BodyLambda body runs.
        CONTENT_9 = new RememberedLambda(-847719481, false, new ContentLambda(9));
        CONTENT_15 = new RememberedLambda(373747675, false, new ContentLambda(15));
        CONTENT_16 = new RememberedLambda(-1222252410, false, new ContentLambda(16));
        BODY_26 = new RememberedLambda(1806973281, false, new BodyLambda(26, (byte) 0));
        BODY_19 = new RememberedLambda(-777343168, false, new BodyLambda(19, (byte) 0));
        CONTENT_10 = new RememberedLambda(1563465903, false, new ContentLambda(10));
        BODY_20 = new RememberedLambda(661528266, false, new BodyLambda(20, (byte) 0));
        BODY_21 = new RememberedLambda(-375482135, false, new BodyLambda(21, (byte) 0));
        CONTENT_11 = new RememberedLambda(1687576081, false, new ContentLambda(11));
        CONTENT_12 = new RememberedLambda(1623574768, false, new ContentLambda(12));
        CONTENT_13 = new RememberedLambda(700407342, false, new ContentLambda(13));
        BODY_22 = new RememberedLambda(1394128585, false, new BodyLambda(22, (byte) 0));
        BODY_23 = new RememberedLambda(505437529, false, new BodyLambda(23, (byte) 0));
        CONTENT_14 = new RememberedLambda(-791525915, false, new ContentLambda(14));
        BODY_24 = new RememberedLambda(154657728, false, new BodyLambda(24, (byte) 0));
        BODY_25 = new RememberedLambda(1101824671, false, new BodyLambda(25, (byte) 0));
        EMPTY_INTS = new int[0];
        EMPTY_LONGS = new long[0];
        EMPTY_OBJECTS = new Object[0];
        DISABLED_FLAG = new FlagHolder(false);
        Boolean falseValue = Boolean.FALSE;
        FALSE_CELL = new ValueCell(falseValue);
        FALSE_CELL_COPY = new ValueCell(falseValue);
        // Index n holds 10^n, so POWERS_OF_TEN[3] is 1000.
        POWERS_OF_TEN = new int[]{1, 10, 100, 1000, 10000, 100000, 1000000, 10000000, 100000000, 1000000000};
        LOCK = new Object();
        SHARED_LOCK = new Object();
    }

    /**
     * Links the completer and the future in both directions before the resolver sees the
     * completer, so a resolver that completes synchronously inside attachCompleter already finds
     * completer.future set.
     */
    public static CompleterFuture getFuture(CompleterResolver resolver) {
        FutureCompleter completer = new FutureCompleter();
        // The cancellation future is created before the resolver runs, so cancellation can be
        // signalled at any point after attachCompleter is called.
        completer.cancellationFuture = new PendingFuture();
        CompleterFuture future = new CompleterFuture(completer);
        completer.future = future;
        // The resolver's class is the default tag; it is kept when attachCompleter returns null.
        completer.tag = resolver.getClass();
        try {
            Object tag = resolver.attachCompleter(completer);
            if (tag != null) {
                completer.tag = tag;
                return future;
            }
            return future;
        } catch (Exception e) {
            future.setException(e);
            return future;
        }
    }

    /** An item is a hero when it has the "hero" display style and its product or bundle is available. */
    public static final boolean isHeroItem(CatalogItem item) {
        if (Intrinsics.areEqual(item.displayStyle, "hero")) {
            Product product = item.product;
            // A missing or unavailable product does not decide the result on its own, because an
            // available bundle still makes the item a hero. Example: style "hero", product null,
            // bundle available gives true; product unavailable and bundle null gives false.
            if (product == null || !product.available) {
                ProductBundle bundle = item.bundle;
                if (bundle == null || !bundle.available) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Converts a product or bundle entry into an ItemRef tagged "product" or "bundle". The variant
     * or option id goes in the third slot and the limit slot is always null. The style is "hero"
     * exactly when the ref has a hero value, and the params keep only scalar JSON values.
     */
    public static final ItemRef toItemRef(CatalogEntry entry) {
        if (entry instanceof ProductEntry) {
            ProductRef ref = ((ProductEntry) entry).ref;
            int id = ref.id;
            Integer variantId = ref.variantId;
            String style = ref.hero != null ? "hero" : null;
            Map params = jsonToStringMap(ref.params);
            return new ItemRef(id, "product", variantId, null, style, params);
        }
        if (entry instanceof BundleEntry) {
            BundleRef ref = ((BundleEntry) entry).ref;
            int id = ref.id;
            Integer optionId = ref.optionId;
            String style = ref.hero != null ? "hero" : null;
            Map params = jsonToStringMap(ref.params);
            return new ItemRef(id, "bundle", optionId, null, style, params);
        }
        // Product and bundle entries are the only cases handled here; any other entry type is
        // handed to Branches.noMatch, and the null return after it is only reached if that call
        // returns.
        Branches.noMatch();
        return null;
    }

    /**
     * Builds "<day>T<hh>:<mm>:<ss>", taking the day from date and the time of day from timeSource,
     * both in the system default zone. When timeSource is null the hours, minutes and seconds all
     * come out of the value 0.
     */
    public static String formatDateTime(Date date, Date timeSource) {
        WallTime time = null;
        Long millis;
        if (date != null) {
            millis = date.getTime();
        } else {
            millis = null;
        }
        Number timeMillis;
        if (timeSource != null) {
            timeMillis = timeSource.getTime();
        } else {
            timeMillis = null;
        }
        Zone zone = TimeZones.systemDefault();
        // Both a null date and a date at epoch millisecond 0 are treated as missing and produce an
        // empty string.
        if (millis != null && millis.longValue() != 0L) {
            WallDate day = ZoneConversions.toLocal(PlatformOps.instantOfMillis(millis), zone).date();
            if (timeMillis != null) {
                WallDateTime dateTime = ZoneConversions.toLocal(PlatformOps.instantOfMillis(timeMillis.longValue()), zone);
                time = new WallTime(Objects.requireNonNull(dateTime.value.toLocalTime()));
            }
            // Each time field is padded to width 2 by TextPadding.padStart before joining. For
            // example, 9:05:07 gives the parts "09", "05" and "07" when the padding character is
            // '0'.
            String hours = StringsKt.padStart(String.valueOf(time != null ? time.value.getHour() : 0), 2, '0');
            String minutes = StringsKt.padStart(String.valueOf(time != null ? time.value.getMinute() : 0), 2, '0');
            String seconds = StringsKt.padStart(String.valueOf(time != null ? time.value.getSecond() : 0), 2, '0');
            return MessageBuilders.appendAndBuild(
                    new StringBuilder().append(day).append("T").append(hours).append(":").append(minutes), ":", seconds);
        }
        return "";
    }

    /**
     * Keeps one RememberedLambda per slot across recompositions. The first composition finds the
     * EMPTY sentinel and stores a new tracked lambda. Later compositions reuse that object, so
     * anyone holding it sees new block values.
     */
    public static final RememberedLambda rememberLambda(int key, ComposableBlock block, Composer composer) {
        Object value = composer.rememberedValue();
        if (value == Composer.Companion.getEmpty()) {
            value = new RememberedLambda(key, true, block);
            composer.updateRememberedValue(value);
        }
        RememberedLambda lambda = (RememberedLambda) value;
        // Only a block that is not equal to the stored one triggers the update, so passing an
        // equal block again keeps the existing scopes valid.
        if (!lambda.block.equals(block)) {
            lambda.block = block;
            // Scopes that read the old block are invalidated so they recompose with the new one.
            // Their references are then dropped, and they register again the next time they read
            // the lambda.
            if (lambda.tracked) {
                RestartScope scope = lambda.scope;
                if (scope != null) {
                    ScopeOwner owner = scope.owner;
                    if (owner != null) {
                        owner.invalidate(scope, null);
                    }
                    lambda.scope = null;
                }
                ArrayList scopes = lambda.scopes;
                if (scopes != null) {
                    int size = scopes.size();
                    for (int index = 0; index < size; index++) {
                        RestartScope item = (RestartScope) scopes.get(index);
                        ScopeOwner owner = item.owner;
                        if (owner != null) {
                            owner.invalidate(item, null);
                        }
                    }
                    scopes.clear();
                }
            }
        }
        return lambda;
    }

    /**
     * Takes the task's state once and turns it into a result, wrapping any exception in
     * FailureResult. Undispatched resumption runs the continuation on the current thread inside
     * the continuation's context; otherwise the result goes straight to the delegate.
     */
    public static final void resumeTask(QueuedTask task, ResumableContinuation delegate, boolean undispatched) {
        Object state = task.takeState();
        Throwable exception = task.exceptionalResult(state);
        Object result;
        if (exception != null) {
            result = new FailureResult(exception);
        } else {
            result = task.successfulResult(state);
        }
        if (undispatched) {
            DispatchedResumable dispatched = (DispatchedResumable) delegate;
            Continuation continuation = dispatched.continuation;
            Object countOrElement = dispatched.countOrElement;
            CoroutineContext context = continuation.getContext();
            // Installs the continuation's thread context elements for the duration of resumeWith.
            // NO_THREAD_ELEMENTS means nothing was installed, so there is no completion to
            // consult.
            Object oldValue = RuntimeOps.updateThreadContext(context, countOrElement);
            UndispatchedScope completion;
            if (oldValue != RuntimeOps.NO_THREAD_ELEMENTS) {
                completion = UndispatchedOps.updateCompletion(continuation, context, oldValue);
            } else {
                completion = null;
            }
            try {
                continuation.resumeWith(result);
            } catch (Throwable e) {
                // On failure the context is restored before rethrowing, unless a completion exists
                // and reports that it must keep it. This keeps the thread context from leaking
                // into the caller.
                if (completion == null || completion.clearThreadContext()) {
                    RuntimeOps.restoreThreadContext(context, oldValue);
                }
                throw e;
            }
            // The same restore rule applies after a normal return: a completion whose
            // clearThreadContext returns false keeps the context installed.
            if (completion != null && !completion.clearThreadContext()) {
                return;
            }
            RuntimeOps.restoreThreadContext(context, oldValue);
            return;
        }
        delegate.resumeWith(result);
    }

    /**
     * Bit 1 of synthesis allows fake bold and bit 2 allows fake italic. Values that are not a
     * platform Typeface are returned unchanged, and so is the typeface when neither kind of
     * synthesis applies.
     */
    public static final Object synthesizeTypeface(int synthesis, Object typeface, FontSpec font, WeightSpec requestedWeight,
            int requestedStyle) {
        if (!(typeface instanceof Typeface)) {
            return typeface;
        }
        boolean italic = false;
        int synthesizeWeight;
        // Weight is synthesized only when the weights differ, the requested weight is at least
        // SEMI_BOLD, and the font's own weight is below SEMI_BOLD. So a light font asked for a
        // heavy weight is emboldened, but a font asked for a lighter weight is not.
        if ((synthesis & 1) != 0 && !Intrinsics.areEqual(font.weight, requestedWeight)) {
            WeightSpec threshold = WeightSpec.SEMI_BOLD;
            if (requestedWeight.compareWeight(threshold) >= 0 && CoreOps.compare(font.weight.weight, threshold.weight) < 0) {
                synthesizeWeight = 1;
            } else {
                synthesizeWeight = 0;
            }
        } else {
            synthesizeWeight = 0;
        }
        int synthesizeStyle;
        if ((synthesis & 2) != 0) {
            // Any non-zero requested style enables style synthesis, but only style 1 sets italic.
            // With synthesis 2 and style 2 the typeface is still recreated, with italic false.
            if (requestedStyle != 0) {
                synthesizeStyle = 1;
            } else {
                synthesizeStyle = 0;
            }
        } else {
            synthesizeStyle = 0;
        }
        if (synthesizeStyle == 0 && synthesizeWeight == 0) {
            return typeface;
        }
        // The font's own weight is kept when only the style is synthesized, so turning on italic
        // does not change boldness.
        int weight = synthesizeWeight != 0 ? requestedWeight.weight : font.weight.weight;
        if (synthesizeStyle != 0) {
            if (requestedStyle == 1) {
                italic = true;
            }
        }
        return Typeface.create((Typeface) typeface, weight, italic);
    }

    /**
     * The layout is either a category tree or a section layout. Fields belonging to the other kind
     * stay null and are replaced by empty lists, so a response of either kind produces a Catalog
     * with the unused parts empty.
     */
    public static final Catalog buildCatalog(CatalogResponse response) {
        CatalogLayout layout = response.layout;
        CategoryLayout categoryLayout;
        if (layout instanceof CategoryLayout) {
            categoryLayout = (CategoryLayout) layout;
        } else {
            categoryLayout = null;
        }
        CategoryTree tree;
        if (categoryLayout != null) {
            tree = categoryLayout.tree;
        } else {
            tree = null;
        }
        SectionLayout sectionLayout;
        if (layout instanceof SectionLayout) {
            sectionLayout = (SectionLayout) layout;
        } else {
            sectionLayout = null;
        }
        SectionContent sectionContent;
        if (sectionLayout != null) {
            sectionContent = sectionLayout.content;
        } else {
            sectionContent = null;
        }
        ArrayList categories = new ArrayList<>();
        LinkedHashMap categoryItems = new LinkedHashMap<>();
        List treeCategories;
        if (tree != null) {
            treeCategories = tree.categories;
        } else {
            treeCategories = null;
        }
        List emptyList = EmptyListHolder.INSTANCE;
        // Starts the recursive walk at the roots with no parent and an empty sort key prefix. Both
        // categories and categoryItems are filled in depth-first order.
        flattenCategories(categories, categoryItems, treeCategories == null ? emptyList : treeCategories, null, "");
        Iterable treeItems;
        if (tree != null) {
            treeItems = tree.items;
        } else {
            treeItems = null;
        }
        if (treeItems == null) {
            treeItems = emptyList;
        }
        // Items attached directly to the tree rather than to a category become the catalog's
        // top-level item refs.
        ArrayList topItems = new ArrayList<>(CollectionSizes.sizeOrDefault(treeItems, 10));
        for (CatalogEntry entry : (Iterable<CatalogEntry>) treeItems) {
            topItems.add(toItemRef(entry));
        }
        Iterable sectionDtos;
        if (sectionContent != null) {
            sectionDtos = sectionContent.sections;
        } else {
            sectionDtos = null;
        }
        if (sectionDtos == null) {
            sectionDtos = emptyList;
        }
        ArrayList sections = new ArrayList<>(CollectionSizes.sizeOrDefault(sectionDtos, 10));
        int index = 0;
        for (Object o : sectionDtos) {
            int nextIndex = index + 1;
            // The index becomes negative only after int overflow. That is treated as an error
            // instead of producing wrapped sort keys.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            SectionDto dto = (SectionDto) o;
            int id = dto.id;
            String title = dto.title;
            String subtitle = dto.subtitle;
            SectionStyle style = dto.style;
            String kind = style.kind.key;
            Map params = style.params;
            // A section's sort key is its position padded to width 6, so sections keep their
            // response order when compared as strings of equal length.
            String sortKey = StringsKt.padStart(String.valueOf(index), 6, '0');
            sections.add(new Section(id, title, subtitle, kind, params, sortKey));
            index = nextIndex;
        }
        List sectionList = emptyList;
        List contentSections;
        if (sectionContent != null) {
            contentSections = sectionContent.sections;
        } else {
            contentSections = null;
        }
        if (contentSections != null) {
            sectionList = contentSections;
        }
        // The map is sized for the expected section count but never below 16 entries.
        int capacity = MapsKt.mapCapacity(CollectionSizes.sizeOrDefault(sectionList, 10));
        LinkedHashMap sectionItems = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
        // sectionItems is keyed by section id; a repeated id replaces the earlier list of refs.
        for (SectionDto dto : (List<SectionDto>) sectionList) {
            Integer sectionId = dto.id;
            Iterable entries = dto.items;
            ArrayList refs = new ArrayList<>(CollectionSizes.sizeOrDefault(entries, 10));
            for (SectionEntry entry : (Iterable<SectionEntry>) entries) {
                ItemRef ref;
                if (entry instanceof SectionProductEntry) {
                    ProductRef productRef = ((SectionProductEntry) entry).ref;
                    ref = toItemRef(new ProductEntry(productRef));
                } else if (entry instanceof SectionBundleEntry) {
                    BundleRef bundleRef = ((SectionBundleEntry) entry).ref;
                    ref = toItemRef(new BundleEntry(bundleRef));
                } else {
                    // Collection entries become refs typed "collection" that carry a limit and no
                    // variant id. Their style is used only when it is a non-null JSON scalar;
                    // objects, arrays and JSON null all give a null style.
                    if (!(entry instanceof SectionCollectionEntry)) {
                        Branches.noMatch();
                        return null;
                    }
                    CollectionRef collection = ((SectionCollectionEntry) entry).ref;
                    int collectionId = collection.id;
                    Integer limit = collection.limit;
                    JsonValue styleValue = collection.style;
                    JsonScalar scalar;
                    if (styleValue instanceof JsonScalar) {
                        scalar = (JsonScalar) styleValue;
                    } else {
                        scalar = null;
                    }
                    String style;
                    if (scalar != null) {
                        style = scalar instanceof JsonNullValue ? null : scalar.content();
                    } else {
                        style = null;
                    }
                    Map params = jsonToStringMap(collection.params);
                    ref = new ItemRef(collectionId, "collection", null, limit, style, params);
                }
                refs.add(ref);
            }
            sectionItems.put(sectionId, refs);
        }
        // Any response without a category tree, including one whose layout is neither kind, is
        // labelled as "sections".
        String source = tree != null ? "categories" : "sections";
        List products = response.products;
        List bundles = response.bundles;
        // Gathers the products flagged as excluded; their variant ids drive the bundle filtering
        // below.
        ArrayList excludedProducts = new ArrayList<>();
        Iterator iterator = products.iterator();
        while (iterator.hasNext()) {
            Object product = iterator.next();
            if (((Product) product).excluded) {
                excludedProducts.add(product);
            }
        }
        // variants of excluded products are removed from every bundle
        HashSet excludedVariantIds = new HashSet<>();
        for (Product product : (ArrayList<Product>) excludedProducts) {
            Iterable variants = product.variants;
            ArrayList ids = new ArrayList<>(CollectionSizes.sizeOrDefault(variants, 10));
            for (Variant variant : (Iterable<Variant>) variants) {
                ids.add(Integer.valueOf(variant.id));
            }
            CollectionsKt.addAll(excludedVariantIds, ids);
        }
        // When nothing is excluded, the bundle list from the response is used unchanged and no
        // availability map is built.
        if (!excludedVariantIds.isEmpty()) {
            ArrayList availabilityPairs = new ArrayList<>();
            for (Product product : (List<Product>) products) {
                Iterable variants = product.variants;
                ArrayList pairs = new ArrayList<>(CollectionSizes.sizeOrDefault(variants, 10));
                for (Variant variant : (Iterable<Variant>) variants) {
                    Integer variantId = variant.id;
                    // A variant counts as available only if its product is available and the
                    // variant is both active and in stock.
                    Boolean available = product.available && variant.active && variant.inStock;
                    pairs.add(new Tuple2(variantId, available));
                }
                CollectionsKt.addAll(availabilityPairs, pairs);
            }
            Map availability = MapsKt.toMap(availabilityPairs);
            ArrayList filteredBundles = new ArrayList<>();
            for (ProductBundle bundle : (List<ProductBundle>) bundles) {
                Iterable groups = bundle.groups;
                ArrayList filteredGroups = new ArrayList<>(CollectionSizes.sizeOrDefault(groups, 10));
                for (BundleGroup group : (Iterable<BundleGroup>) groups) {
                    Iterable options = group.options;
                    ArrayList keptOptions = new ArrayList<>();
                    for (Object option : options) {
                        if (!excludedVariantIds.contains(((BundleOption) option).variantId)) {
                            keptOptions.add(option);
                        }
                    }
                    // Groups are rebuilt with the same id, name, description and counts, but only
                    // the options that do not point at an excluded variant.
                    filteredGroups.add(new BundleGroup(group.id, group.name, group.description, group.minCount,
                            group.maxCount, keptOptions));
                }
                // a bundle with a required group that lost all its options is dropped
                boolean dropBundle = false;
                for (BundleGroup group : (ArrayList<BundleGroup>) filteredGroups) {
                    if (group.minCount > 0 && group.options.isEmpty()) {
                        dropBundle = true;
                        break;
                    }
                }
                if (dropBundle) {
                    continue;
                }
                // A kept bundle is marked unavailable when some required group has no enabled
                // option whose variant is not known to be unavailable. Variant ids missing from
                // the availability map return null rather than FALSE, so they count as usable.
                boolean requiredGroupsAvailable = true;
                groupLoop:
                for (BundleGroup group : (ArrayList<BundleGroup>) filteredGroups) {
                    // Example: a group with minCount 1 whose only enabled option points at an
                    // out-of-stock variant ends the scan and marks the whole bundle unavailable.
                    if (group.minCount != 0) {
                        for (BundleOption option : (List<BundleOption>) group.options) {
                            if (option.enabled && !Intrinsics.areEqual(availability.get(option.variantId), Boolean.FALSE)) {
                                continue groupLoop;
                            }
                        }
                        requiredGroupsAvailable = false;
                        break;
                    }
                }
                // The bundle's own flag still applies: a bundle that was unavailable stays
                // unavailable even when all its groups pass.
                boolean available = bundle.available && requiredGroupsAvailable;
                filteredBundles.add(new ProductBundle(bundle.id, bundle.name, bundle.description, bundle.media,
                        bundle.price, available, filteredGroups));
            }
            // The response's bundle list is replaced only in this branch, so filtered bundles
            // reach the Catalog only when some variant was excluded.
            bundles = filteredBundles;
        }
        List extras = response.extras;
        return new Catalog(source, products, bundles, categories, categoryItems, extras, sections, sectionItems, topItems);
    }

    /**
     * A pre-order walk: each category is added before its children, with parentId set to the
     * enclosing category's id.
     */
    public static final void flattenCategories(ArrayList out, LinkedHashMap itemsByCategory, List categories,
            Integer parentId, String prefix) {
        Iterator iterator = categories.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            Object o = iterator.next();
            int nextIndex = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            CategoryDto dto = (CategoryDto) o;
            // The sort key is the prefix followed by the sibling index padded to width 6. A
            // child's prefix is its parent's key plus ".", so children sort right after their
            // parent. Example: a root at index 1 gets the padded "1", and its first child gets
            // that key, then ".", then the padded "0".
            String sortKey = MessageBuilders.concat(prefix, StringsKt.padStart(String.valueOf(index), 6, '0'));
            int id = dto.id;
            out.add(new Category(id, dto.name, dto.description, parentId, sortKey, dto.cover, dto.style));
            Iterable entries = dto.items;
            ArrayList refs = new ArrayList<>(CollectionSizes.sizeOrDefault(entries, 10));
            for (CatalogEntry entry : (Iterable<CatalogEntry>) entries) {
                refs.add(toItemRef(entry));
            }
            // put replaces an earlier list for a repeated category id while keeping that id's
            // original insertion position in the LinkedHashMap.
            itemsByCategory.put(Integer.valueOf(id), refs);
            flattenCategories(out, itemsByCategory, dto.children, id, sortKey.concat("."));
            index = nextIndex;
        }
    }

    /** Keeps only the entries whose value is a non-null JSON primitive, as strings. */
    public static final Map jsonToStringMap(Map map) {
        ArrayList pairs = new ArrayList<>();
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            String key = (String) entry.getKey();
            JsonValue value = (JsonValue) entry.getValue();
            Tuple2 pair = null;
            JsonScalar scalar;
            if (value instanceof JsonScalar) {
                scalar = (JsonScalar) value;
            } else {
                scalar = null;
            }
            if (scalar != null) {
                String content;
                // JSON null is skipped like a non-scalar value, so the resulting map never holds a
                // null value.
                if (scalar instanceof JsonNullValue) {
                    content = null;
                } else {
                    content = scalar.content();
                }
                if (content != null) {
                    pair = new Tuple2(key, content);
                }
            }
            if (pair != null) {
                pairs.add(pair);
            }
        }
        // The map is built from the collected pairs, and only entries with a string value survive.
        return MapsKt.toMap(pairs);
    }

    public static final Modifier toggleable(boolean value, InteractionTracker interactionSource, boolean enabled,
            RoleSpec role, ValueCallback onValueChange) {
        // Starts a new modifier chain from the empty start node rather than extending an existing
        // one, and passes false in the element's third slot.
        ToggleableElement element = new ToggleableElement(value, interactionSource, false, enabled, role, onValueChange);
        return ModifierStart.INSTANCE.then(element);
    }

    public static Modifier toggleableWithIndication(Modifier modifier, boolean value, boolean enabled, RoleSpec role,
            ValueCallback onValueChange) {
        // Extends the caller's chain, with no interaction source and true in the third slot,
        // unlike toggleable.
        return modifier.then(new ToggleableElement(value, null, true, enabled, role, onValueChange));
    }

    public static final Modifier triStateToggleable(ToggleState state, IndicationSpec indication, boolean enabled,
            RoleSpec role, Action onClick) {
        // Each of the first two branches passes the given indication, which may be null, straight
        // into the element.
        if (indication != null) {
            return new TriStateToggleElement(state, null, indication, enabled, role, onClick);
        }
        if (indication == null) {
            return new TriStateToggleElement(state, null, null, enabled, role, onClick);
        }
        TriStateToggleFactory factory = new TriStateToggleFactory(indication, state, enabled, role, onClick);
        return ModifierOps.composed(Modifier.Companion, factory);
    }

    public static final void unsupportedOperation() {
        throw new UnsupportedOperationException();
    }

    /**
     * Groups catalog items under root categories only, meaning those whose parentId is null, using
     * CategoryItemsResolver to list each root's items. A root with no items produces no group, and
     * each group's hero is its first item for which isHeroItem holds.
     */
    public static final ArrayList groupByCategory(Catalog catalog, AppStrings strings, boolean separateUnavailable) {
        CategoryItemsResolver resolver = new CategoryItemsResolver(catalog);
        ArrayList allCategories = catalog.categories;
        ArrayList roots = new ArrayList<>();
        for (Object category : allCategories) {
            if (((Category) category).parentId == null) {
                roots.add(category);
            }
        }
        // Without separation, unavailable items stay in their categories and can still be picked
        // as the hero.
        if (!separateUnavailable) {
            ArrayList groups = new ArrayList<>();
            for (Category category : (ArrayList<Category>) roots) {
                List items = resolver.itemsFor(category.id);
                CategoryGroup group;
                if (!items.isEmpty()) {
                    Object hero = null;
                    for (Object item : items) {
                        if (isHeroItem((CatalogItem) item)) {
                            hero = item;
                            break;
                        }
                    }
                    group = new CategoryGroup(category, items, (CatalogItem) hero);
                } else {
                    group = null;
                }
                if (group != null) {
                    groups.add(group);
                }
            }
            return groups;
        }
        ArrayList unavailableItems = new ArrayList<>();
        Set seenKeys = new LinkedHashSet<>();
        LinkedHashSet unavailableStyles = new LinkedHashSet<>();
        ArrayList groups = new ArrayList<>();
        for (Category category : (ArrayList<Category>) roots) {
            Iterable items = resolver.itemsFor(category.id);
            ArrayList available = new ArrayList<>();
            ArrayList unavailable = new ArrayList<>();
            for (Object o : items) {
                CatalogItem item = (CatalogItem) o;
                Product product = item.product;
                // An item is unavailable when it has an unavailable product or an unavailable
                // bundle; a missing product or bundle does not count against it.
                if (product == null || product.available) {
                    ProductBundle bundle = item.bundle;
                    if (bundle == null || bundle.available) {
                        available.add(o);
                        continue;
                    }
                }
                unavailable.add(o);
            }
            for (CatalogItem item : (ArrayList<CatalogItem>) unavailable) {
                String itemType = item.itemType;
                Integer itemId = item.itemId;
                // Unavailable items are deduplicated across categories by item type and id. The
                // first category in root order that contains one decides which style it
                // contributes.
                if (seenKeys.add(new Tuple2(itemType, itemId))) {
                    unavailableItems.add(item);
                    unavailableStyles.add(category.style);
                }
            }
            CategoryGroup group;
            if (!available.isEmpty()) {
                Object hero = null;
                for (Object item : available) {
                    if (isHeroItem((CatalogItem) item)) {
                        hero = item;
                        break;
                    }
                }
                group = new CategoryGroup(category, available, (CatalogItem) hero);
            } else {
                group = null;
            }
            if (group != null) {
                groups.add(group);
            }
        }
        // When every item is available, the result holds only the per-category groups, with no
        // trailing group.
        if (unavailableItems.isEmpty()) {
            return groups;
        }
        // The trailing group reuses a category style only when all unavailable items came from
        // categories of one style. Example: styles A and A give A, while A and B give PHOTO_GRID.
        // A null style also leads to PHOTO_GRID.
        Object singleStyle;
        Iterator iterator = unavailableStyles.iterator();
        if (iterator.hasNext()) {
            singleStyle = iterator.next();
            if (iterator.hasNext()) {
                singleStyle = null;
            }
        } else {
            singleStyle = null;
        }
        CategoryStyle style = (CategoryStyle) singleStyle;
        CategoryStyle resolvedStyle = style == null ? CategoryStyle.PHOTO_GRID : style;
        String title = strings.unavailableItemsTitle();
        // unavailable items are collected into a trailing pseudo category with id -1000
        Category unavailableCategory = new Category(-1000, title, "", null, "~", null, resolvedStyle);
        return CollectionsKt.plus(groups, new CategoryGroup(unavailableCategory, unavailableItems, null));
    }

    /**
     * Uses the current strings and the stored preference, so the id -1000 group exists only when
     * that preference is on.
     */
    public static ArrayList groupCatalog(Catalog catalog) {
        return groupByCategory(catalog, StringsHolder.CURRENT,
                (Boolean) CatalogPrefs.INSTANCE.separateUnavailable.getValue());
    }

    /**
     * Turns every section into a group holding its refs that pass the ItemAvailability predicate;
     * refs of a section id missing from sectionItems count as empty.
     */
    public static final ArrayList buildSectionGroups(Catalog catalog) {
        ItemAvailability availability = new ItemAvailability(catalog);
        ArrayList sections = catalog.sections;
        ArrayList groups = new ArrayList<>();
        for (Section section : (ArrayList<Section>) sections) {
            List refs = (List) catalog.sectionItems.get(section.id);
            if (refs == null) {
                refs = EmptyListHolder.INSTANCE;
            }
            List items = SequencesKt.toList(SequencesKt.filter(new ListSequence(0, refs),
                    new PredicateLambda(25, availability)));
            String title = section.title;
            SectionGroup group;
            // A section is dropped only when its title and subtitle are both empty and nothing is
            // left after filtering. A titled section is kept even with zero items.
            if ((title == null || title.length() == 0)
                    && (section.subtitle == null || section.subtitle.length() == 0)
                    && items.isEmpty()) {
                group = null;
            } else {
                group = new SectionGroup(section, items);
            }
            if (group != null) {
                groups.add(group);
            }
        }
        return groups;
    }

    /**
     * The changed argument holds 3 bits per parameter starting at bit 1, as in shiftForSlot.
     * Within a slot, 4 means changed, 2 means unchanged, and 0 means unknown, in which case the
     * composer compares the value itself.
     */
    public static final void PopupLayer(Action onDismiss, PopupSettings settings, RememberedLambda content,
            Composer composer, int changed) {
        composer.startRestartGroup(826668973);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(onDismiss) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(settings) ? 32 : 16;
        }
        int dirtyAll = (changed & 0x180) == 0 ? dirty | (composer.changedInstance(content) ? 256 : 128) : dirty;
        // 0x93 masks the force bit plus the three low bits that mean unchanged. The body is
        // skipped only when the mask equals 146 (2 | 16 | 128), that is, when all three parameters
        // are known to be unchanged.
        if (composer.shouldExecute((dirtyAll & 0x93) != 146, dirtyAll & 1)) {
            View view = (View) composer.consume(ViewLocals.LOCAL_VIEW);
            DensityInfo density = (DensityInfo) composer.consume(UiLocals.LOCAL_DENSITY);
            LayoutDir layoutDirection = (LayoutDir) composer.consume(UiLocals.LOCAL_LAYOUT_DIRECTION);
            ParentContext parentContext = CompositionContexts.rememberParentContext(composer);
            StateRef currentContent = StateOps.rememberUpdated(content, composer);
            Object[] inputs = new Object[0];
            Object idFactory = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (idFactory == empty) {
                idFactory = new UuidFactory(8);
                composer.updateRememberedValue(idFactory);
            }
            // The popup id is remembered through rememberSaveable with a UuidFactory, so it stays
            // the same across recreation of the saved state.
            UUID popupId = (UUID) UiOps.rememberSaveable(inputs, (Action) idFactory, composer, 48);
            int flags = settings.flags;
            boolean viewChanged = composer.changed(view) | composer.changed(density);
            boolean recreate = composer.changed(flags) | viewChanged | composer.changed(null);
            Object remembered = composer.rememberedValue();
            // The host window is rebuilt when the settings flags, the view or the density change,
            // or on first composition. A new host gets its parent composition context and content
            // set before attachContent is called.
            if (recreate || remembered == empty) {
                PopupWindowHost host = new PopupWindowHost(onDismiss, settings, view, layoutDirection, density, popupId);
                PopupContent popupContent = new PopupContent(currentContent, 0);
                RememberedLambda hostContent = new RememberedLambda(-1338939603, true, popupContent);
                PopupView popupView = host.popupView;
                popupView.setParentCompositionContext(parentContext);
                // The content wraps the updated-state reference, not the lambda itself, so later
                // content changes reach the existing popup without rebuilding the host.
                popupView.content.setValue(hostContent);
                popupView.createOnAttach = true;
                popupView.attachContent();
                composer.updateRememberedValue(host);
                remembered = host;
            }
            PopupWindowHost host = (PopupWindowHost) remembered;
            boolean hostChanged = composer.changedInstance(host);
            Object disposer = composer.rememberedValue();
            // A new disposer is remembered for each host; disposableEffect keys on the host, so
            // replacing the host disposes the old one.
            if (hostChanged || disposer == empty) {
                disposer = new PopupDisposer(host, 0);
                composer.updateRememberedValue(disposer);
            }
            CoreOps.disposableEffect(host, (ValueCallback) disposer, composer);
            // The updater is rebuilt when the host, onDismiss (slot bits 4), settings (bits 32) or
            // layout direction changed. sideEffect then applies it after each composition.
            boolean update = composer.changedInstance(host) | (dirtyAll & 0xe) == 4 | (dirtyAll & 0x70) == 32
                    | composer.changed(layoutDirection.ordinal());
            Object updater = composer.rememberedValue();
            if (update || updater == empty) {
                PopupUpdater popupUpdater = new PopupUpdater(host, onDismiss, settings, layoutDirection, 0);
                composer.updateRememberedValue(popupUpdater);
                updater = popupUpdater;
            }
            CoreOps.sideEffect((Action) updater, composer);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart lambda re-invokes this function with the same arguments and change bits
            // when its scope is invalidated.
            scope.updateScope(new RestartLambda(changed, 0, onDismiss, settings, content));
        }
    }

    /**
     * Emits one layout node with the remembered default box policy, the materialized modifier and
     * the composition locals, and composes the content inside it.
     */
    public static final void ContentBox(Modifier modifier, ComposableSlot content, Composer composer, int changed) {
        composer.startRestartGroup(1090521195);
        // This always asks the composer about both parameters instead of trusting the caller's
        // bits, then ORs the caller's bits on top.
        int dirty = (composer.changed(modifier) ? 4 : 2) | changed | (composer.changedInstance(content) ? 32 : 16);
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            Object policy = composer.rememberedValue();
            if (policy == Composer.Companion.getEmpty()) {
                policy = DefaultPolicies.BOX;
                composer.updateRememberedValue(policy);
            }
            LayoutPolicy measurePolicy = (LayoutPolicy) policy;
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
            // The arithmetic moves the content slot's bits (bits 4 to 6) down to slot 0 for the
            // content call. Example: dirty with content changed (32) gives (32 >> 3 & 0xe) = 4;
            // then 4 << 6 = 256, which masks to 256, and 256 >> 6 & 0xe is 4 again.
            int contentChanged = (dirty << 3 & 0x70 | (dirty >> 3 & 0xe | 0x180)) << 6 & 0x380 | 6;
            composer.startReusableNode();
            // A node is created only while the composer is inserting; otherwise the existing node
            // at this position is reused, and the setters after this update it.
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            NodeUpdates.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, measurePolicy);
            NodeUpdates.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, localMap);
            Integer keyHashValue = keyHash;
            NodeUpdates.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, keyHashValue);
            NodeUpdates.set(ComposeUiNode.Companion.getSetModifier(), composer, materialized);
            content.invoke(composer, contentChanged >> 6 & 0xe);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new SlotRestartLambda(modifier, content, changed, 4));
        }
    }

    public static final void TagRow(List tags, String selectedKey, Modifier modifier, Composer composer,
            int changed) {
        composer.startRestartGroup(418470189);
        int dirty;
        if ((changed & 6) == 0) {
            // Bit 8 of the tags slot switches the comparison to identity (changedInstance) instead
            // of equality.
            dirty = (((changed & 8) == 0 ? composer.changed(tags) : composer.changedInstance(tags)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(selectedKey) ? 32 : 16;
        }
        int dirtyAll = (changed & 0x180) == 0 ? dirty | (composer.changed(modifier) ? 256 : 128) : dirty;
        if (composer.shouldExecute((dirtyAll & 0x93) != 146, dirtyAll & 1)) {
            boolean inspection = RuntimeOps.isInspectionMode(composer);
            int tagsBits = dirtyAll & 0xe;
            // The joined key is recomputed only when the tags are known to have changed (bits 4),
            // or when identity comparison is in use and the composer reports a change.
            int tagsChanged = tagsBits != 4 && ((dirtyAll & 8) == 0 || !composer.changed(tags)) ? 0 : 1;
            Object joined = composer.rememberedValue();
            if (tagsChanged != 0 || joined == Composer.Companion.getEmpty()) {
                // Builds a string key by joining each tag's selected key with "|".
                joined = CollectionsKt.joinToString(tags, "|", "", "", -1, "...", new KeySelector(17));
                composer.updateRememberedValue(joined);
            }
            String groupKey = (String) joined;
            Modifier background = Backgrounds.background(modifier, ColorPalette.BLACK, CoreOps.RECTANGLE_SHAPE);
            LayoutPolicy boxPolicy = BoxPolicies.boxPolicy(Alignment.Companion.getTopStart(), false);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, background);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            NodeUpdates.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, boxPolicy);
            NodeUpdates.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, localMap);
            Integer keyHashValue = keyHash;
            NodeUpdates.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, keyHashValue);
            NodeUpdates.set(ComposeUiNode.Companion.getSetModifier(), composer, materialized);
            if (!tags.isEmpty()) {
                composer.startReplaceGroup(-392640349);
                // The joined key becomes the movable group's data key, so a different set of tags
                // is composed as a different group rather than as an update of the old one.
                composer.startMovableGroup(818618599, groupKey);
                RuntimeOps.tagList(tags, selectedKey, inspection, SizeModifiers.FILL_MAX_SIZE, composer,
                        tagsBits | 0xc00 | dirtyAll & 0x70);
                composer.endReplaceGroup();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-392340517);
                composer.endReplaceGroup();
            }
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new RestartLambda(changed, 13, tags, selectedKey, modifier));
        }
    }

    /**
     * Returns true at the first character that is at or above U+0080 or is a letter. Example:
     * "12-3" gives false and "a1" gives true; an empty string gives false.
     */
    public static final boolean containsNonAsciiOrLetter(String text) {
        for (int index = 0; index < text.length(); index++) {
            char charAt = text.charAt(index);
            if (charAt >= '\u0080' || Character.isLetter(charAt)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Searches the first size elements, which must be sorted ascending. It returns the index of a
     * match, or ~insertionPoint when there is none. Example: {1, 3, 5} with value 4 narrows to low
     * 2 and returns ~2, which is -3.
     */
    public static final int binarySearchInts(int size, int value, int[] array) {
        int high = size - 1;
        int low = 0;
        while (low <= high) {
            // The unsigned shift halves low + high correctly even when the sum overflows int.
            int mid = low + high >>> 1;
            int midValue = array[mid];
            if (midValue < value) {
                low = mid + 1;
                continue;
            }
            if (midValue <= value) {
                return mid;
            }
            high = mid - 1;
        }
        return ~low;
    }

    /**
     * Same contract as binarySearchInts for longs; among equal values, the index returned is
     * whichever one the probing reaches first.
     */
    public static final int binarySearchLongs(long[] array, int size, long value) {
        int high = size - 1;
        int low = 0;
        while (low <= high) {
            int mid = low + high >>> 1;
            long midValue = array[mid];
            if (midValue < value) {
                low = mid + 1;
                continue;
            }
            if (midValue <= value) {
                return mid;
            }
            high = mid - 1;
        }
        return ~low;
    }

    /**
     * Each slot takes 3 bits starting at bit 1, and slots wrap every 10 so the shift stays within
     * 31. Example: slot 12 gives 12 % 10 * 3 + 1 = 7, so bits 2 become 256.
     */
    public static final int shiftForSlot(int bits, int slot) {
        return bits << slot % 10 * 3 + 1;
    }

    /**
     * Each pair's first value is the key and its second value is stored with the typed putter that
     * matches its runtime class.
     */
    public static final Bundle bundleOf(Tuple2... pairs) {
        Bundle bundle = new Bundle(pairs.length);
        for (Tuple2 pair : pairs) {
            String key = (String) pair.first;
            Object value = pair.second;
            // A null value is stored as a null String.
            if (value == null) {
                bundle.putString(key, null);
            } else if (value instanceof Boolean) {
                bundle.putBoolean(key, (Boolean) value);
            } else if (value instanceof Byte) {
                bundle.putByte(key, ((Number) value).byteValue());
            } else if (value instanceof Character) {
                bundle.putChar(key, (Character) value);
            } else if (value instanceof Double) {
                bundle.putDouble(key, ((Number) value).doubleValue());
            } else if (value instanceof Float) {
                bundle.putFloat(key, ((Number) value).floatValue());
            } else if (value instanceof Integer) {
                bundle.putInt(key, ((Number) value).intValue());
            } else if (value instanceof Long) {
                bundle.putLong(key, ((Number) value).longValue());
            } else if (value instanceof Short) {
                bundle.putShort(key, ((Number) value).shortValue());
            } else if (value instanceof Bundle) {
                bundle.putBundle(key, (Bundle) value);
            } else if (value instanceof CharSequence) {
                bundle.putCharSequence(key, (CharSequence) value);
            } else if (value instanceof Parcelable) {
                bundle.putParcelable(key, (Parcelable) value);
            } else if (value instanceof boolean[]) {
                bundle.putBooleanArray(key, (boolean[]) value);
            } else if (value instanceof byte[]) {
                bundle.putByteArray(key, (byte[]) value);
            } else if (value instanceof char[]) {
                bundle.putCharArray(key, (char[]) value);
            } else if (value instanceof double[]) {
                bundle.putDoubleArray(key, (double[]) value);
            } else if (value instanceof float[]) {
                bundle.putFloatArray(key, (float[]) value);
            } else if (value instanceof int[]) {
                bundle.putIntArray(key, (int[]) value);
            } else if (value instanceof long[]) {
                bundle.putLongArray(key, (long[]) value);
            } else if (value instanceof short[]) {
                bundle.putShortArray(key, (short[]) value);
            } else if (value instanceof Object[]) {
                // Object arrays are sorted by component type: Parcelable first, then String, then
                // CharSequence, then any Serializable component. Other component types go to
                // failWithValue.
                Class componentType = value.getClass().getComponentType();
                if (Parcelable.class.isAssignableFrom(componentType)) {
                    bundle.putParcelableArray(key, (Parcelable[]) value);
                } else if (String.class.isAssignableFrom(componentType)) {
                    bundle.putStringArray(key, (String[]) value);
                } else if (CharSequence.class.isAssignableFrom(componentType)) {
                    bundle.putCharSequenceArray(key, (CharSequence[]) value);
                } else {
                    if (!Serializable.class.isAssignableFrom(componentType)) {
                        ArgumentErrors.failWithValue("Illegal value array type ", componentType.getCanonicalName(),
                                " for key \"", key, 34);
                        return null;
                    }
                    bundle.putSerializable(key, (Serializable) value);
                }
            } else if (value instanceof Serializable) {
                bundle.putSerializable(key, (Serializable) value);
            } else if (value instanceof IBinder) {
                bundle.putBinder(key, (IBinder) value);
            } else if (value instanceof Size) {
                bundle.putSize(key, (Size) value);
            } else {
                if (!(value instanceof SizeF)) {
                    ArgumentErrors.failWithValue("Illegal value type ", value.getClass().getCanonicalName(),
                            " for key \"", key, 34);
                    return null;
                }
                bundle.putSizeF(key, (SizeF) value);
            }
        }
        return bundle;
    }

    /**
     * Returns the regular price only while the bundle is discounted, meaning its current price is
     * below the regular one. Example: current 900 and regular 1200 give 1200 formatted; equal
     * prices give null.
     */
    public static final String formatOldBundlePrice(Catalog catalog, int bundleId, String currency) {
        if (catalog != null) {
            Map bundles = catalog.bundlesById();
            if (bundles != null) {
                ProductBundle bundle = (ProductBundle) bundles.get(bundleId);
                if (bundle != null) {
                    PriceValue value = bundle.price.value;
                    int current = value.current;
                    int regular = value.regular;
                    if (current >= regular) {
                        return null;
                    }
                    return UiOps.formatPrice(regular, currency);
                }
            }
        }
        return null;
    }

    /**
     * Gives null for a null catalog, a missing map or an unknown bundle id; otherwise formats the
     * current price.
     */
    public static final String formatBundlePrice(Catalog catalog, int bundleId, String currency) {
        if (catalog != null) {
            Map bundles = catalog.bundlesById();
            if (bundles != null) {
                ProductBundle bundle = (ProductBundle) bundles.get(bundleId);
                if (bundle != null) {
                    return UiOps.formatPrice(bundle.price.value.current, currency);
                }
            }
        }
        return null;
    }

    public static final List itemsForCategory(Catalog catalog, int categoryId) {
        // Id -1000 is the trailing pseudo category from groupByCategory. The catalog is regrouped
        // to find it, and an empty list comes back if the last group is a different category.
        if (categoryId == -1000) {
            CategoryGroup group = (CategoryGroup) CollectionsKt.lastOrNull(groupCatalog(catalog));
            List items = null;
            if (group != null) {
                if (group.category.id != -1000) {
                    group = null;
                }
                if (group != null) {
                    items = group.items;
                }
            }
            if (items == null) {
                return EmptyListHolder.INSTANCE;
            }
            return items;
        }
        // Every other id lists its items through a fresh CategoryItemsResolver.
        return new CategoryItemsResolver(catalog).itemsFor(categoryId);
    }

    /**
     * Formats the cheapest active variant's price, or returns null when there is no active variant
     * or its computed amount is not above 0.
     */
    public static final String formatProductPrice(Catalog catalog, int productId, String currency) {
        Variant cheapest = cheapestVariant(catalog, productId);
        if (cheapest != null) {
            long amount = computePrice(cheapest, null).amount;
            if (amount > 0L) {
                String formatted = UiOps.formatPrice(amount, currency);
                Product product = (Product) catalog.productsById().get(productId);
                Iterable variants;
                if (product != null) {
                    variants = product.variants;
                } else {
                    variants = null;
                }
                Iterable allVariants = variants == null ? EmptyListHolder.INSTANCE : variants;
                ArrayList active = new ArrayList<>();
                // Every active variant's price is compared, not just the cheapest one, to tell
                // whether the price varies.
                for (Object variant : allVariants) {
                    if (((Variant) variant).active) {
                        active.add(variant);
                    }
                }
                ArrayList prices = new ArrayList<>(CollectionSizes.sizeOrDefault(active, 10));
                for (Variant variant : (ArrayList<Variant>) active) {
                    prices.add(Long.valueOf(computePrice(variant, null).amount));
                }
                // differing variant prices are shown as "from <price>"
                if (CollectionsKt.distinct(prices).size() > 1) {
                    return StringsHolder.CURRENT.fromPrice(formatted);
                }
                return formatted;
            }
        }
        return null;
    }

    /**
     * Builds a PriceBreakdown of the payable amount, the crossed-out price or null, and the
     * saving. An offer discount takes precedence over the variant's own regular price.
     */
    public static final PriceBreakdown computePrice(Variant variant, PromoOffer offer) {
        PriceInfo price = variant.price;
        long current = price.value.current;
        long discountAmount;
        if (offer != null) {
            Discount discount = offer.discount;
            Long computed = null;
            DiscountType type;
            String key;
            if (discount != null && (type = discount.type) != null) {
                key = type.key;
            } else {
                key = null;
            }
            if (Intrinsics.areEqual(key, "percent")) {
                Integer percent = discount.percent;
                if (percent != null) {
                    // Percent is in hundredths of a percent. Example: percent 1500 on current 2000
                    // gives 1500 * 2000 / 10000 = 300, so the result is 1700, with 2000 crossed
                    // out and 300 saved.
                    computed = percent.intValue() * current / 10000L;
                }
            } else if (Intrinsics.areEqual(key, "amount")) {
                Integer amount = discount.amount;
                if (amount != null) {
                    computed = (long) amount.intValue();
                }
            }
            if (computed != null) {
                discountAmount = computed;
            } else {
                discountAmount = 0L;
            }
        } else {
            discountAmount = 0L;
        }
        // A discount counts only if it is at least 1 and below the current price; a discount equal
        // to or above the current price is ignored.
        if (1L <= discountAmount && discountAmount < current) {
            return new PriceBreakdown(current - discountAmount, current, discountAmount);
        }
        long regular = price.value.regular;
        // Without a usable discount, a positive current price below the regular one shows as a
        // sale. Example: current 800 and regular 1000 give 800, with 1000 crossed out and 200
        // saved.
        if (1L <= current && current < regular) {
            return new PriceBreakdown(current, regular, regular - current);
        }
        // In every other case the regular price is charged with nothing crossed out, even when the
        // current price was 0.
        return new PriceBreakdown(regular, null, 0L);
    }

    public static final Variant cheapestVariant(Catalog catalog, int productId) {
        Product product = (Product) catalog.productsById().get(productId);
        Object cheapest = null;
        Iterable variants;
        if (product != null) {
            variants = product.variants;
        } else {
            variants = null;
        }
        Iterable allVariants = variants == null ? EmptyListHolder.INSTANCE : variants;
        ArrayList active = new ArrayList<>();
        for (Object variant : allVariants) {
            if (((Variant) variant).active) {
                active.add(variant);
            }
        }
        // The variants are sorted with VariantComparator(15) first. Because only a strictly
        // smaller amount replaces the current pick, that order decides which variant wins a tie.
        Iterator iterator = CollectionsKt.sortedWith(active, new VariantComparator(15)).iterator();
        if (iterator.hasNext()) {
            cheapest = iterator.next();
            if (iterator.hasNext()) {
                long cheapestAmount = computePrice((Variant) cheapest, null).amount;
                do {
                    Object candidate = iterator.next();
                    long amount = computePrice((Variant) candidate, null).amount;
                    if (cheapestAmount > amount) {
                        cheapest = candidate;
                        cheapestAmount = amount;
                    }
                } while (iterator.hasNext());
            }
        }
        return (Variant) cheapest;
    }

    public static void checkRangeIndexes(int startIndex, int endIndex, int size) {
        // The bounds check comes before the order check. Example: (2, 5, 4) fails as out of range,
        // while (3, 2, 5) fails with "startIndex: 3 > endIndex: 2".
        if (startIndex >= 0 && endIndex <= size) {
            if (startIndex <= endIndex) {
                return;
            }
            Failures.throwIllegalArgument(RangeMessages.comparison("startIndex: ", startIndex, endIndex, " > endIndex: "));
            return;
        }
        RangeFailures.throwOutOfRange(size,
                MessageBuilders.rangeMessage(startIndex, endIndex, "startIndex: ", ", endIndex: ", ", size: "));
    }

    public static void checkFromToIndexes(int fromIndex, int toIndex, int size) {
        // The same checks as checkRangeIndexes, with from/to wording in the messages.
        if (fromIndex >= 0 && toIndex <= size) {
            if (fromIndex <= toIndex) {
                return;
            }
            Failures.throwIllegalArgument(RangeMessages.comparison("fromIndex: ", fromIndex, toIndex, " > toIndex: "));
            return;
        }
        RangeFailures.throwOutOfRange(size,
                MessageBuilders.rangeMessage(fromIndex, toIndex, "fromIndex: ", ", toIndex: ", ", size: "));
    }

    /**
     * Checks only the upper bound, so a negative toIndex passes.
     */
    public static final void checkToIndex(int toIndex, int size) {
        if (toIndex <= size) {
            return;
        }
        Failures.throwIndexOutOfBounds(
                MessageBuilders.boundMessage(toIndex, size, "toIndex (", ") is greater than size (", ")."));
    }

    /**
     * Returns the first active variant flagged as default, falling back to the first active
     * variant. It returns null when the product is missing or has no active variants.
     */
    public static final Variant defaultVariant(Catalog catalog, int productId) {
        Product product = (Product) catalog.productsById().get(productId);
        Object found = null;
        Iterable variants;
        if (product != null) {
            variants = product.variants;
        } else {
            variants = null;
        }
        Iterable allVariants = variants == null ? EmptyListHolder.INSTANCE : variants;
        ArrayList active = new ArrayList<>();
        for (Object variant : allVariants) {
            if (((Variant) variant).active) {
                active.add(variant);
            }
        }
        Iterator iterator = active.iterator();
        while (iterator.hasNext()) {
            Object variant = iterator.next();
            if (((Variant) variant).isDefault) {
                found = variant;
                break;
            }
        }
        Variant variant = (Variant) found;
        if (variant == null) {
            return (Variant) CollectionsKt.firstOrNull(active);
        }
        return variant;
    }

    public static boolean deleteRecursively(File file) {
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            // listFiles returns null when the directory cannot be listed; this is reported as
            // false without trying to delete anything.
            if (files == null) {
                return false;
            }
            boolean allDeleted = true;
            // Each child is still attempted after an earlier failure; a single failure only makes
            // the final result false.
            for (File child : files) {
                if (deleteRecursively(child) && allDeleted) {
                    allDeleted = true;
                } else {
                    allDeleted = false;
                }
            }
            return allDeleted;
        }
        file.delete();
        return true;
    }

    /**
     * Produces one assignment per config, in config order, holding the config key, the chosen
     * group, and whether an override decided it.
     */
    public static final ArrayList assignExperiments(String subjectId, List configs, Map overrides) {
        ArrayList assignments = new ArrayList<>(CollectionSizes.sizeOrDefault(configs, 10));
        for (ExperimentConfig config : (List<ExperimentConfig>) configs) {
            ExperimentGroup override = (ExperimentGroup) overrides.get(config.key);
            String salt = config.salt;
            // The hash input is salt, ":" and subject id encoded as UTF-8, so a given subject
            // always lands in the same bucket for a given salt.
            byte[] hash = CoreOps.digest(TextBytes.utf8Bytes(salt + ":" + subjectId));
            // the first four hash bytes as an unsigned number pick a bucket from 0 to 99
            ExperimentGroup computed = (int) (((hash[0] & 0xffL) << 24 | (hash[1] & 0xffL) << 16
                    | (hash[2] & 0xffL) << 8 | 0xffL & hash[3]) % 100L) < config.rolloutPercent
                            ? ExperimentGroup.TREATMENT : ExperimentGroup.CONTROL;
            // rolloutPercent 0 puts everyone in control and 100 puts everyone in treatment. A
            // non-null override replaces the computed group, and the third argument records that
            // it did.
            assignments.add(new ExperimentAssignment(config.key, override != null ? override : computed, override != null));
        }
        return assignments;
    }

    /**
     * Returns the application context adjusted to match the given context: the same device id on
     * API 34 and up, and the same attribution tag on API 30 and up.
     */
    public static Context applicationContextMatching(Context context) {
        Context applicationContext = context.getApplicationContext();
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= 34) {
            int deviceId = DeviceContexts.deviceId(context);
            if (deviceId != DeviceContexts.deviceId(applicationContext)) {
                applicationContext = DeviceContexts.createDeviceContext(applicationContext, deviceId);
            }
        }
        if (sdk >= 30) {
            String tag = AttributionContexts.attributionTag(context);
            if (!Objects.equals(tag, AttributionContexts.attributionTag(applicationContext))) {
                // The attribution context is built on the context that may already have been moved
                // to the device, so both adjustments can apply.
                return AttributionContexts.createAttributionContext(applicationContext, tag);
            }
        }
        return applicationContext;
    }

    /**
     * Only left-to-right, ellipsized lines whose text starts left of 0 return a shift. The shift
     * is the visible text plus an ellipsis, aligned within the layout width, plus the overflow.
     * Example: width 100, lineLeft -20, ellipsis start at 50 and an ellipsis of width 10 give 80,
     * then 20 + 20 = 40, or 10 + 20 = 30 when centered.
     */
    public static final float ellipsizedLeftPadding(Layout layout, int line, Paint paint) {
        float lineLeft = layout.getLineLeft(line);
        if (layout.getEllipsisCount(line) > 0 && layout.getParagraphDirection(line) == 1 && lineLeft < 0.0F) {
            int lineStart = layout.getLineStart(line);
            float visibleWidth = layout.getPrimaryHorizontal(layout.getEllipsisStart(line) + lineStart) - lineLeft;
            float ellipsizedWidth = paint.measureText("\u2026") + visibleWidth;
            Layout.Alignment paragraphAlignment = layout.getParagraphAlignment(line);
            float abs;
            float offset;
            if (paragraphAlignment == Layout.Alignment.ALIGN_CENTER) {
                abs = Math.abs(lineLeft);
                offset = (layout.getWidth() - ellipsizedWidth) / 2.0F;
            } else {
                abs = Math.abs(lineLeft);
                offset = layout.getWidth() - ellipsizedWidth;
            }
            return offset + abs;
        }
        return 0.0F;
    }

    /**
     * The mirror case for right-to-left lines whose right edge passes the layout width. Example:
     * width 100, lineRight 120, ellipsis start at 60 and an ellipsis of width 10 give 70; the
     * result is -20 - 30 = -50, or -20 - 15 = -35 when centered.
     */
    public static final float ellipsizedRightPadding(Layout layout, int line, Paint paint) {
        if (layout.getEllipsisCount(line) > 0) {
            int paragraphDirection = layout.getParagraphDirection(line);
            if (paragraphDirection == -1 && layout.getWidth() < layout.getLineRight(line)) {
                int lineStart = layout.getLineStart(line);
                float primaryHorizontal = layout.getPrimaryHorizontal(layout.getEllipsisStart(line) + lineStart);
                float visibleWidth = layout.getLineRight(line) - primaryHorizontal;
                float ellipsizedWidth = paint.measureText("\u2026") + visibleWidth;
                Layout.Alignment paragraphAlignment = layout.getParagraphAlignment(line);
                float overflow;
                float offset;
                if (paragraphAlignment == Layout.Alignment.ALIGN_CENTER) {
                    overflow = layout.getWidth() - layout.getLineRight(line);
                    offset = (layout.getWidth() - ellipsizedWidth) / 2.0F;
                } else {
                    overflow = layout.getWidth() - layout.getLineRight(line);
                    offset = layout.getWidth() - ellipsizedWidth;
                }
                return overflow - offset;
            }
        }
        return 0.0F;
    }

    public static Set emojiConsistencySet() {
        try {
            // The class and method are looked up by reflection. A missing class or method, or any
            // other failure, ends in the catch and returns an empty set.
            Object result = Class.forName("android.text.EmojiConsistency").getMethod("getEmojiConsistencySet", null)
                    .invoke(null, null);
            if (result == null) {
                return Collections.EMPTY_SET;
            }
            Set set = (Set) result;
            Iterator iterator = set.iterator();
            // The set is returned only if every element is an int array; one element of another
            // type makes the result empty.
            do {
                if (!iterator.hasNext()) {
                    return set;
                }
            } while (iterator.next() instanceof int[]);
            set = Collections.EMPTY_SET;
            return set;
        } catch (Throwable e) {
            return Collections.EMPTY_SET;
        }
    }

    /**
     * Builds the 24 by 24 rounded heart path once with a black solid fill and keeps it in
     * favoriteIconCache.
     */
    public static final VectorIcon favoriteIcon() {
        VectorIcon cached = favoriteIconCache;
        if (cached != null) {
            return cached;
        }
        VectorIconBuilder builder = new VectorIconBuilder("Rounded.Favorite", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
        SolidFill fill = new SolidFill(ColorPalette.BLACK);
        PathCommands path = new PathCommands(3);
        path.moveTo(13.35F, 20.13F);
        path.curveToRelative(-0.76F, 0.69F, -1.93F, 0.69F, -2.69F, -0.01F);
        path.lineToRelative(-0.11F, -0.1F);
        path.curveTo(5.3F, 15.27F, 1.87F, 12.16F, 2.0F, 8.28F);
        path.curveToRelative(0.06F, -1.7F, 0.93F, -3.33F, 2.34F, -4.29F);
        path.curveToRelative(2.64F, -1.8F, 5.9F, -0.96F, 7.66F, 1.1F);
        path.curveToRelative(1.76F, -2.06F, 5.02F, -2.91F, 7.66F, -1.1F);
        path.curveToRelative(1.41F, 0.96F, 2.28F, 2.59F, 2.34F, 4.29F);
        path.curveToRelative(0.14F, 3.88F, -3.3F, 6.99F, -8.55F, 11.76F);
        path.lineToRelative(-0.1F, 0.09F);
        path.close();
        VectorIconBuilder.addPath(builder, path.nodes, fill, null, 1.0F, 0, 2, 1.0F);
        // The assignment and the return happen in one step, so every later call returns the same
        // built icon.
        return favoriteIconCache = builder.build();
    }
}
