/*
 * Compose's callbacks, split off DispatchingLambda (R8 had merged them there; ids kept):
 * 1 delivers a scroll delta, 3 moves a popup, 8 and 19 place children, 9, 10 and 18 draw
 * an outline, 11 starts an animation, 23 loads a font.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.os.SystemClock;

import java.nio.ByteBuffer;
import java.nio.channels.ReadableByteChannel;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;

// Runs one of several small callbacks, chosen by id, on the two captured values and the argument.
public final class ComposeDispatchingLambda implements Function1 {
    /**
     * Selects the case in invoke. first, second and the argument must have the types that case
     * casts to, or it throws ClassCastException.
     */
    public final int id;
    public final Object first;
    public final Object second;

    /**
     * This constructor always builds the id 19 callback, with layout as first and orientation as
     * second.
     */
    public ComposeDispatchingLambda(final Layout layout, final Constraints constraints, final Orientation orientation) {
        this.id = 19;
        this.first = layout;
        this.second = orientation;
    }

    @Override
    public final Object invoke(final Object o) {
        // Everything runs inside try so that checked exceptions, such as a failed channel read,
        // reach the caller through rethrow unchanged.
        try {
            switch (this.id) {
                case 1: {
                    final OrientedLayoutNode orientedLayoutNode = (OrientedLayoutNode)this.first;
                    final Sink sink = (Sink)this.second;
                    final long timestamp = ((TimestampedFlag)o).timestamp;
                    float scale;
                    // A horizontal right-to-left node negates the value before the axis is picked,
                    // so a drag moves content the way the user sees it.
                    if (orientedLayoutNode.isRtlHorizontal()) {
                        scale = -1.0f;
                    }
                    else {
                        scale = 1.0f;
                    }
                    final long scaled = Duration.times(scale, timestamp);
                    // The packed long holds two float bit patterns: vertical reads the low 32
                    // bits, horizontal reads the high 32 bits. The int cast keeps only the low 32
                    // bits, so sign extension from the shift does not matter. For example,
                    // 0x40000000_3F800000 gives 1.0f when vertical and 2.0f when horizontal.
                    final float intBitsToFloat = Float.intBitsToFloat((int)(orientedLayoutNode.orientation == Orientation.Vertical ? scaled & 0xFFFFFFFFL
                            : scaled >> 32));
                    Sink.deliver(sink, orientedLayoutNode.deltaMapper.map(intBitsToFloat));
                    return Unit.INSTANCE;
                }
                case 3: {
                    final ComposeView composeView = (ComposeView)this.first;
                    final PositionProvider positionProvider = (PositionProvider)this.second;
                    final Event event = (Event)o;
                    // The provider is set before the refresh so the refresh uses it.
                    composeView.setPositionProvider(positionProvider);
                    composeView.refresh();
                    return new Sentinel(0);
                }
                case 8: {
                    final PositionedBox positionedBox = (PositionedBox)this.first;
                    final Spacing spacing = (Spacing)this.second;
                    // The box is placed at the origin, offset by the spacing's padding.
                    PlaceableScope.place((PlaceableScope)o, positionedBox, 0, 0, spacing.padding, 4);
                    return Unit.INSTANCE;
                }
                case 9: {
                    final Outline outline = (Outline)this.first;
                    final Path path = (Path)this.second;
                    final DrawContext drawContext = (DrawContext)o;
                    drawContext.prepare();
                    CardUtils.drawOutline(drawContext, outline, path, 0.0F, null, 60);
                    return Unit.INSTANCE;
                }
                case 10: {
                    final OutlineHolder outlineHolder = (OutlineHolder)this.first;
                    final Path path2 = (Path)this.second;
                    final DrawContext drawContext2 = (DrawContext)o;
                    drawContext2.prepare();
                    // The outline is read from the holder at draw time, so each draw uses the
                    // current outline.
                    CardUtils.drawOutline(drawContext2, outlineHolder.outline, path2, 0.0F, null, 60);
                    return Unit.INSTANCE;
                }
                case 11: {
                    final CoroutineScope scope = (CoroutineScope)this.first;
                    final Anim anim = (Anim)this.second;
                    final float floatValue = (Float)o;
                    // The float is captured when invoke is called. The animation runs later in the
                    // scope.
                    Coroutines.launch(scope, null, null, new AnimateLambda(anim, floatValue, null, 1), 3);
                    return Unit.INSTANCE;
                }
                case 18: {
                    final Flags flags = (Flags)this.first;
                    final Path path3 = (Path)this.second;
                    final DrawContext drawContext3 = (DrawContext)o;
                    drawContext3.prepare();
                    // prepare always runs, but the rectangle is drawn only while pressed or
                    // hovered.
                    if ((Boolean)flags.pressed.getValue() || (Boolean)flags.hovered.getValue()) {
                        CardUtils.drawRect(drawContext3, path3, 0L, 0L, 0.0F, null, 0, 126);
                    }
                    return Unit.INSTANCE;
                }
                case 19: {
                    final Layout layout = (Layout)this.first;
                    final Orientation orientation = (Orientation)this.second;
                    final long scaled = Duration.times(1.0f, ((TimestampedFlag)o).timestamp);
                    final Spec spec = Defaults.INSTANCE;
                    // Same axis choice as case 1: low half when vertical, high half otherwise,
                    // with no right-to-left flip because the scale is fixed at 1.
                    final float intBitsToFloat = Float.intBitsToFloat((int)(orientation == Orientation.Vertical ? scaled & 0xFFFFFFFFL
                            : scaled >> 32));
                    final Measurer measurer = layout.measurer;
                    Placement.place(measurer.node, measurer.measure(intBitsToFloat));
                    return Unit.INSTANCE;
                }
                case 23: {
                    final Plan plan = (Plan)this.first;
                    final Query query = (Query)this.second;
                    final Function1 floatSink = (Function1)o;
                    final Dep dep = plan.dep;
                    final Cache cache = plan.cache;
                    final MultiStateLambda fallback = plan.fallback;
                    dep.getClass();
                    final Source2 source = query.source;
                    Object result;
                    if (!(source instanceof ColorSet)) {
                        result = null;
                    } else {
                        List candidates = ((ColorSet)source).items;
                        final FontWeight weight = query.weight;
                        final int style = query.style;
                        final int size = candidates.size();
                        ArrayList matches = new ArrayList<>(size);
                        final int count = candidates.size();
                        for (int i = 0; i < count; i++) {
                            final Object element = candidates.get(i);
                            // An exact match needs an equal weight and a query style of 0. The
                            // candidate's own style is not checked.
                            if (Intrinsics.areEqual(((Candidate)element).weight, weight) && style == 0) {
                                matches.add(element);
                            }
                        }
                        if (matches.isEmpty()) {
                            final int styleSize = candidates.size();
                            final ArrayList styleMatches = new ArrayList<>(styleSize);
                            final int styleCount = candidates.size();
                            for (int i = 0; i < styleCount; i++) {
                                final Object element = candidates.get(i);
                                ((Candidate)element).getClass();
                                if (style == 0) {
                                    styleMatches.add(element);
                                }
                            }
                            // The style filter keeps every candidate or none. It replaces the list
                            // only when it kept some, so weight matching always has candidates to
                            // search.
                            if (!styleMatches.isEmpty()) {
                                candidates = styleMatches;
                            }
                            // The fallback depends on where the requested weight sits. Below
                            // normal, the nearest lighter weight wins. Above medium, the nearest
                            // heavier weight wins. From normal to medium, heavier weights up to
                            // medium are tried first.
                            final int order = weight.compareWeight(FontWeight.Normal);
                            final int target = weight.value;
                            if (order < 0) {
                                // Lighter than normal: prefer the closest lighter weight, else the closest heavier one.
                                final int candidateCount = candidates.size();
                                FontWeight lighter = null;
                                FontWeight heavier = null;
                                for (int i = 0; i < candidateCount; i++) {
                                    final FontWeight candidateWeight = ((Candidate)candidates.get(i)).weight;
                                    final int value = candidateWeight.value;
                                    if (Intrinsics.compare(value, target) < 0) {
                                        if (lighter == null || Intrinsics.compare(value, lighter.value) > 0) {
                                            lighter = candidateWeight;
                                        }
                                    } else {
                                        // This branch sees only weights at or above the target, so
                                        // "<= 0" means an exact match. That weight is taken and
                                        // the search stops.
                                        if (Intrinsics.compare(value, target) <= 0) {
                                            lighter = candidateWeight;
                                            heavier = lighter;
                                            break;
                                        }
                                        if (heavier == null || Intrinsics.compare(value, heavier.value) < 0) {
                                            heavier = candidateWeight;
                                        }
                                    }
                                }
                                // For example, with weights 200 and 600 and a target of 300 below
                                // normal, 200 wins. If only 600 is present, 600 wins.
                                if (lighter == null) {
                                    lighter = heavier;
                                }
                                final int filteredSize = candidates.size();
                                matches = new ArrayList<>(filteredSize);
                                final int filteredCount = candidates.size();
                                for (int i = 0; i < filteredCount; i++) {
                                    final Object element = candidates.get(i);
                                    if (Intrinsics.areEqual(((Candidate)element).weight, lighter)) {
                                        matches.add(element);
                                    }
                                }
                            } else {
                                final FontWeight medium = FontWeight.Medium;
                                if (weight.compareWeight(medium) > 0) {
                                    // Heavier than medium: prefer the closest heavier weight, else the closest lighter one.
                                    final int candidateCount = candidates.size();
                                    FontWeight lighter = null;
                                    FontWeight heavier = null;
                                    for (int i = 0; i < candidateCount; i++) {
                                        final FontWeight candidateWeight = ((Candidate)candidates.get(i)).weight;
                                        final int value = candidateWeight.value;
                                        if (Intrinsics.compare(value, target) < 0) {
                                            if (lighter == null || Intrinsics.compare(value, lighter.value) > 0) {
                                                lighter = candidateWeight;
                                            }
                                        } else {
                                            if (Intrinsics.compare(value, target) <= 0) {
                                                lighter = candidateWeight;
                                                heavier = lighter;
                                                break;
                                            }
                                            if (heavier == null || Intrinsics.compare(value, heavier.value) < 0) {
                                                heavier = candidateWeight;
                                            }
                                        }
                                    }
                                    // Above medium the roles swap: the nearest heavier weight wins
                                    // when there is one, and otherwise the nearest lighter one.
                                    if (heavier != null) {
                                        lighter = heavier;
                                    }
                                    final int filteredSize = candidates.size();
                                    matches = new ArrayList<>(filteredSize);
                                    final int filteredCount = candidates.size();
                                    for (int i = 0; i < filteredCount; i++) {
                                        final Object element = candidates.get(i);
                                        if (Intrinsics.areEqual(((Candidate)element).weight, lighter)) {
                                            matches.add(element);
                                        }
                                    }
                                } else {
                                    // Between normal and medium: look up to medium first.
                                    final int candidateCount = candidates.size();
                                    FontWeight lighter = null;
                                    FontWeight heavier = null;
                                    for (int i = 0; i < candidateCount; i++) {
                                        final FontWeight candidateWeight = ((Candidate)candidates.get(i)).weight;
                                        // Only weights up to medium are considered in this pass.
                                        if (Intrinsics.compare(candidateWeight.value, medium.value) <= 0) {
                                            final int value = candidateWeight.value;
                                            if (Intrinsics.compare(value, target) < 0) {
                                                if (lighter == null || Intrinsics.compare(value, lighter.value) > 0) {
                                                    lighter = candidateWeight;
                                                }
                                            } else {
                                                if (Intrinsics.compare(value, target) <= 0) {
                                                    lighter = candidateWeight;
                                                    heavier = lighter;
                                                    break;
                                                }
                                                if (heavier == null || Intrinsics.compare(value, heavier.value) < 0) {
                                                    heavier = candidateWeight;
                                                }
                                            }
                                        }
                                    }
                                    if (heavier != null) {
                                        lighter = heavier;
                                    }
                                    final int filteredSize = candidates.size();
                                    matches = new ArrayList<>(filteredSize);
                                    final int filteredCount = candidates.size();
                                    for (int i = 0; i < filteredCount; i++) {
                                        final Object element = candidates.get(i);
                                        if (Intrinsics.areEqual(((Candidate)element).weight, lighter)) {
                                            matches.add(element);
                                        }
                                    }
                                    // Nothing up to medium matched, so the search repeats over
                                    // weights at medium or heavier, again preferring the nearest
                                    // heavier one.
                                    if (matches.isEmpty()) {
                                        // Nothing up to medium: look from medium upwards.
                                        final FontWeight lowerBound = FontWeight.Medium;
                                        final int boundedCount = candidates.size();
                                        FontWeight boundedLighter = null;
                                        FontWeight boundedHeavier = null;
                                        for (int i = 0; i < boundedCount; i++) {
                                            final FontWeight candidateWeight = ((Candidate)candidates.get(i)).weight;
                                            if (lowerBound == null || Intrinsics.compare(candidateWeight.value, lowerBound.value) >= 0) {
                                                final int value = candidateWeight.value;
                                                if (Intrinsics.compare(value, target) < 0) {
                                                    if (boundedLighter == null || Intrinsics.compare(value, boundedLighter.value) > 0) {
                                                        boundedLighter = candidateWeight;
                                                    }
                                                } else {
                                                    if (Intrinsics.compare(value, target) <= 0) {
                                                        boundedLighter = candidateWeight;
                                                        boundedHeavier = boundedLighter;
                                                        break;
                                                    }
                                                    if (boundedHeavier == null || Intrinsics.compare(value, boundedHeavier.value) < 0) {
                                                        boundedHeavier = candidateWeight;
                                                    }
                                                }
                                            }
                                        }
                                        if (boundedHeavier != null) {
                                            boundedLighter = boundedHeavier;
                                        }
                                        final int boundedSize = candidates.size();
                                        matches = new ArrayList<>(boundedSize);
                                        final int boundedFilteredCount = candidates.size();
                                        for (int i = 0; i < boundedFilteredCount; i++) {
                                            final Object element = candidates.get(i);
                                            if (Intrinsics.areEqual(((Candidate)element).weight, boundedLighter)) {
                                                matches.add(element);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        final FontStore store = dep.store;
                        KeyRequest loaded;
                        if (matches.size() > 0) {
                            final Candidate candidate = (Candidate)matches.get(0);
                            candidate.getClass();
                            final Lock lock = (Lock)store.lock;
                            Object typeface;
                            // The cache is checked under the lock, in the loaded LRU first and
                            // then in the failed map. A hit in the failed map gives a null
                            // typeface, which skips loading and goes straight to the fallback
                            // below.
                            cached: {
                                synchronized (lock) {
                                    cache.getClass();
                                    final CacheKey key = new CacheKey(candidate);
                                    Value entry = (Value)((LruCache)store.loaded).get(key);
                                    if (entry == null) {
                                        entry = (Value)((MultiMap)store.failed).get(key);
                                    }
                                    if (entry != null) {
                                        typeface = entry.value;
                                        break cached;
                                    }
                                }
                                // The load runs outside the lock, so it does not hold up other
                                // lookups. Misses on the same key at the same time each load it,
                                // and the last put stays.
                                try {
                                    typeface = cache.load(candidate);
                                } catch (Exception e) {
                                    // When the load throws, the fallback's result is stored below
                                    // under this candidate's key. Later lookups of that candidate
                                    // get it without trying the load again.
                                    typeface = fallback.fallback(query);
                                }
                                store.getClass();
                                cache.getClass();
                                final CacheKey key = new CacheKey(candidate);
                                synchronized ((Lock)store.lock) {
                                    // A null result goes into the failed map, so later lookups of
                                    // this candidate stop calling load.
                                    if (typeface == null) {
                                        ((MultiMap)store.failed).put(key, new Value(null));
                                    } else {
                                        ((LruCache)store.loaded).put(key, new Value(typeface));
                                    }
                                }
                            }
                            // A null typeface, from the failed map or a null load, is replaced by
                            // the fallback before synthesis is applied.
                            final Object resolved = typeface == null ? fallback.fallback(query) : typeface;
                            final Object synthesized = FontSynthesis.synthesize(query.synthesis, resolved, candidate, query.weight, query.style);
                            loaded = new KeyRequest(null, synthesized);
                        } else {
                            final Object resolved = fallback.fallback(query);
                            loaded = new KeyRequest(null, resolved);
                        }
                        final List pending = (List)loaded.first;
                        final Object value = loaded.second;
                        // Without a pending list the value is final. With one, an async load is
                        // launched and a Fetched handle is returned that delivers through
                        // floatSink.
                        if (pending == null) {
                            result = new Loaded(value, true);
                        } else {
                            final FontStore asyncStore = dep.store;
                            final AsyncFontLoad load = new AsyncFontLoad(pending, value, query, asyncStore, floatSink, cache);
                            Coroutines.launch(dep.scope, null, CoroutineStart.UNDISPATCHED, new SuspendLambda(load, null, 8), 1);
                            result = new Fetched(load);
                        }
                    }
                    // Null here means the source was not a ColorSet. The platform loader then
                    // handles null and FontSource sources as the default family and FileFont
                    // sources from their file. Any other source logs an error and yields null.
                    if (result == null) {
                        final Object platformState = plan.platform.state;
                        final Source2 fontSource = query.source;
                        final int fontStyle = query.style;
                        final FontWeight fontWeight = query.weight;
                        Loaded platformFont;
                        resolved: {
                            Typeface typeface;
                            if (fontSource != null && !(fontSource instanceof FontSource)) {
                                if (!(fontSource instanceof FileFont)) {
                                    platformFont = null;
                                    break resolved;
                                }
                                typeface = FontLoader.load(((FileFont)fontSource).file, fontWeight, fontStyle);
                            } else {
                                typeface = FontLoader.load(null, fontWeight, fontStyle);
                            }
                            platformFont = new Loaded(typeface, true);
                        }
                        if (platformFont != null) {
                            result = platformFont;
                        } else {
                            ErrorLog.error("Could not load font");
                            result = null;
                        }
                    }
                    return result;
                }
                default:
                    throw new IllegalArgumentException("Unknown id " + this.id);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The id must match the types of first and second expected by that case.
     */
    public ComposeDispatchingLambda(final int id, final Object first, final Object second) {
        this.id = id;
        this.first = first;
        this.second = second;
    }

    // Rethrows checked exceptions (such as a failed channel read) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        // The unchecked cast is erased, so the original throwable is thrown. The return type only
        // lets callers write "throw rethrow(...)"; this method never returns.
        throw (T) thrown;
    }
}
